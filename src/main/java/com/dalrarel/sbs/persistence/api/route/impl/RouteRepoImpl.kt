/*
 * Adapts the route network client to the repository interface: each method forwards its arguments
 * to IRouteNetwork and returns that result unchanged. All three share one try/catch shape. A
 * NetworkNoResultException is rewrapped as RepoNoResultException, and any other exception is
 * rewrapped as RepoErrorException, so callers only deal with repository-level exception types.
 */
package com.dalrarel.sbs.persistence.api.route.impl

import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.models.route.RouteType
import com.dalrarel.sbs.models.route.Routes
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.network.repository.IRouteNetwork
import java.io.File

class RouteRepoImpl(
    private val routeNetwork: IRouteNetwork
) : IRouteRepo {

    /**
     * The route type goes to the network as its enum constant's declared name string, not as an
     * ordinal.
     */
    override suspend fun createRoute(
        routeName: String,
        routeType: RouteType,
        routeGpxFile: File
    ): RouteDetailProcessed {
        return try {
            return routeNetwork.createUserRoute(routeName, routeType.name, routeGpxFile)
        } catch (nre: NetworkNoResultException) {
            // This clause must stay ahead of the general Exception clause, since catch clauses are
            // tried in order and the broader one would otherwise absorb the no-result case.
            throw RepoNoResultException(nre)
        } catch (ex: Exception) {
            throw RepoErrorException(ex)
        }
    }

    /**
     * Every filter is nullable and forwarded unchanged. The first three go by position and the
     * rest by name, so skipping the network call's fourth parameter does not shift any value into
     * the wrong slot.
     */
    override suspend fun findUserRoutes(
        limit: Int?,
        offset: Int?,
        criteria: String?,
        rideTime: Int?,
        rideDistance: String?,
        startMindate: String?,
        startMaxdate: String?,
        startDate: String?,
        year: Int?,
        month: Int?,
        latitude: Int?,
        longitude: Int?,
        radius: Int?
    ): Routes {
        return try {
            // The network call's fourth parameter is left at its default value
            val userRoutes = routeNetwork.findUserRoutes(
                limit,
                offset,
                criteria,
                rideTime = rideTime,
                rideDistance = rideDistance,
                startMindate = startMindate,
                startMaxdate = startMaxdate,
                startDate = startDate,
                year = year,
                month = month,
                latitude = latitude,
                longitude = longitude,
                radius = radius
            )
            userRoutes
        } catch (nre: NetworkNoResultException) {
            throw RepoNoResultException(nre)
        } catch (ex: Exception) {
            throw RepoErrorException(ex)
        }
    }

    /**
     * Uses the same exception mapping as the other methods: a no-result failure for this id
     * becomes RepoNoResultException, and anything else becomes RepoErrorException.
     */
    override suspend fun getUserRouteById(id: Int): RouteDetailProcessed {
        return try {
            routeNetwork.getUserRouteById(id)
        } catch (nre: NetworkNoResultException) {
            throw RepoNoResultException(nre)
        } catch (ex: Exception) {
            throw RepoErrorException(ex)
        }
    }
}
