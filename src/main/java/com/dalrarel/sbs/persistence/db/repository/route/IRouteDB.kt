/*
 * Declares the suspending route storage contract: creating and updating routes, adding or updating
 * their instants and battery consumption, searching routes by user and state, counting, and single
 * or bulk deletes. Each method is a suspend function, so callers must run it from a coroutine. The
 * @Throws annotations name DBErrorException for writes and counts and DBNoResultException for
 * lookups and deletes.
 */
package com.dalrarel.sbs.persistence.db.repository.route

import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteBattConsumed
import com.dalrarel.sbs.models.route.RouteInstant

interface IRouteDB {

    @Throws(DBErrorException::class)
    suspend fun createRoute(route: Route): Route
    @Throws(DBErrorException::class)
    suspend fun updateRoute(route: Route)
    @Throws(DBErrorException::class)
    suspend fun updateRouteInstant(routeIdLocal: String, instant: RouteInstant)
    /**
     * Keyed by routeIdLocal, the same id string that the instant and battery update methods take,
     * and may return null.
     */
    @Throws(DBNoResultException::class)
    suspend fun findRouteWithInstantsById(routeIdLocal: String): Route?
    @Throws(DBErrorException::class)
    suspend fun updateRouteBattsConsumed(routeIdLocal: String, routeBattsConsumed: List<RouteBattConsumed>)
    @Throws(DBErrorException::class)
    suspend fun addRouteInstant(routeIdLocal: String, instant: RouteInstant)
    /**
     * Two overloads: this one matches a single state string, the next matches any state in a list.
     */
    @Throws(DBNoResultException::class)
    suspend fun findRoutesByState(idUser: String, state: String): List<Route>
    @Throws(DBNoResultException::class)
    suspend fun findRoutesByState(idUser: String, state: List<String>): List<Route>
    @Throws(DBNoResultException::class)
    suspend fun findRoutesByIdAndState(idRoute: String, state: String): Route?
    @Throws(DBNoResultException::class)
    suspend fun deleteAllRoutes(): Int
    /**
     * Instants and battery records are cleared by their own methods, separately from the routes,
     * and each returns an Int.
     */
    @Throws(DBNoResultException::class)
    suspend fun deleteAllInstantsRoom(): Int
    @Throws(DBNoResultException::class)
    suspend fun deleteAllRouteBattsConsumed(): Int
    @Throws(DBNoResultException::class)
    suspend fun deleteRouteById(routeId: String): Int
    @Throws(DBErrorException::class)
    suspend fun countRoutesByUserAndState(idUser: String, stateList: List<String>): Long

    /**
     * Takes a list of states and returns a nullable Route, so callers must handle the case where
     * no route matches.
     */
    @Throws(DBNoResultException::class)
    suspend fun findLastRouteWithInstantsByStates(idUser: String, states: List<String>): Route?
    @Throws(DBErrorException::class)
    suspend fun countLocationsWithHealthData(idRoute: String): Long
}
