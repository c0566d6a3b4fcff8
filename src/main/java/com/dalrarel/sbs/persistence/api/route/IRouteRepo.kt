/*
 * Declares the contract for a user's routes: a search with many optional filters, fetching one
 * processed route by id, and creating a route from a GPX file.
 */
package com.dalrarel.sbs.persistence.api.route

import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.models.route.RouteType
import com.dalrarel.sbs.models.route.Routes
import java.io.File

interface IRouteRepo {

    /**
     * Every parameter defaults to null, so callers name only the filters they use.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun findUserRoutes(
        limit: Int? = null,
        offset: Int? = null,
        criteria: String? = null,
        rideTime: Int? = null,
        rideDistance: String? = null,
        startMindate: String? = null,
        startMaxdate: String? = null,
        startDate: String? = null,
        year: Int? = null,
        month: Int? = null,
        latitude: Int? = null,
        longitude: Int? = null,
        radius: Int? = null
    ): Routes

    suspend fun getUserRouteById(id: Int): RouteDetailProcessed

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun createRoute(routeName: String, routeType: RouteType, routeGpxFile: File): RouteDetailProcessed

}
