/*
 * Declares the network contract for searching, uploading and reading a user's routes. Each method
 * is a suspend call annotated with @Throws(NetworkException), so Java callers see the checked
 * exception.
 */
package com.dalrarel.sbs.persistence.network.repository

import com.dalrarel.common.persistence.commons.exception.network.NetworkException
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.models.route.Routes

import java.io.File

interface IRouteNetwork {
    /**
     * Every paging and filter argument defaults to null, so a caller names only the filters it
     * needs. The result bundles the matching routes as Routes.
     */
    @Throws(NetworkException::class)
    suspend fun findUserRoutes(
        limit: Int? = null,
        offset: Int? = null,
        criteria: String? = null,
        activityTypeEnum: ActivityTypeEnum? = null,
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

    /**
     * Creates a user route from the given GPX file
     */
    @Throws(NetworkException::class)
    suspend fun createUserRoute(
        routeName: String,
        routeType: String,
        routeGpxFile: File
        ): RouteDetailProcessed

    /**
     * returns the user saved route with the given id
     */
    @Throws(NetworkException::class)
    suspend fun getUserRouteById(
        id: Int
    ): RouteDetailProcessed
}
