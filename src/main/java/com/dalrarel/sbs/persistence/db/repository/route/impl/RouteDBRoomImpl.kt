/*
 * Implements the route repository on a Room database. Each method moves its work onto the IO
 * dispatcher, calls the single route DAO, and converts between domain models and Room rows through
 * the mapper objects. Lookups that return null raise DBNoResultException, while failures in create
 * and the count queries raise DBErrorException. Instants and battery lists are rewritten as a
 * delete followed by an insert rather than being merged.
 */
package com.dalrarel.sbs.persistence.db.repository.route.impl

import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteBattConsumed
import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.persistence.db.repository.route.IRouteDB
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase
import com.dalrarel.sbs.persistence.db.room.mapper.RouteBattConsumedMapper
import com.dalrarel.sbs.persistence.db.room.mapper.RouteCompleteMapper
import com.dalrarel.sbs.persistence.db.room.mapper.RouteInstantMapper
import com.dalrarel.sbs.persistence.db.room.mapper.RouteRoomMapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteDBRoomImpl(private val db: DalrarelOneRoomDatabase) : IRouteDB {

    override suspend fun updateRoute(route: Route) {
        withContext(Dispatchers.IO) {
            db.routeDao()
                .update(
                    RouteRoomMapper.modelToRoom(
                        route
                    )
                )
        }
    }

    override suspend fun addRouteInstant(routeIdLocal: String, instant: RouteInstant) {
        withContext(Dispatchers.IO) {
            db.routeDao()
                .insertRouteInstant(
                    RouteInstantMapper.modelToRoom(
                        routeIdLocal, instant
                    )
                )
        }
    }

    /**
     * Deletes the stored instant that has this route id and instant.counter, then inserts the
     * newly mapped one. The call therefore replaces an existing row, and acts as a plain insert
     * when no row matches.
     */
    override suspend fun updateRouteInstant(routeIdLocal: String, instant: RouteInstant) {
        withContext(Dispatchers.IO) {
            db.routeDao()
                .deleteRouteInstantByCounter(routeIdLocal, instant.counter)
            db.routeDao()
                .insertRouteInstant(
                    RouteInstantMapper.modelToRoom(
                        routeIdLocal, instant
                    )
                )
        }
    }

    /**
     * Replaces the whole battery list for the route: every existing row is deleted first, so
     * passing an empty list leaves the route with no battery rows.
     */
    override suspend fun updateRouteBattsConsumed(
        routeIdLocal: String, routeBattsConsumed: List<RouteBattConsumed>
    ) {
        withContext(Dispatchers.IO) {
            db.routeDao()
                .deleteRouteBattsConsumed(routeIdLocal)
            db.routeDao()
                .insertRouteBattConsumedList(
                    RouteBattConsumedMapper.modelListToRoomList(
                        routeIdLocal, routeBattsConsumed
                    )
                )
        }
    }

    override suspend fun createRoute(route: Route): Route = withContext(Dispatchers.IO) {
        // Fails with IllegalStateException before anything is written, because uuidLocal becomes
        // the key that ties the instant and battery rows to the route.
        check(route.uuidLocal.isNotEmpty()) { "Id can not be null or empty" }
        // The route row, its instants from allRouteInstants and its batteries are handed to one
        // DAO call together.
        db.routeDao()
            .insertRoute(
                RouteRoomMapper.modelToRoom(route),
                RouteInstantMapper.modelListToRoomList(route.uuidLocal, route.allRouteInstants),
                RouteBattConsumedMapper.modelListToRoomList(route.uuidLocal, route.batteries)
            )
        // Reads the route back so the caller gets the stored state with its instants. A null here
        // means the row just written can't be found, so it is reported as DBErrorException rather
        // than as no result.
        db.routeDao().findRouteWithInstantsById(route.uuidLocal)?.run {
            RouteCompleteMapper.roomToModel(this)
        } ?: throw DBErrorException()
    }

    override suspend fun deleteRouteById(routeId: String) = withContext(Dispatchers.IO) {
        db.routeDao()
            .deleteRouteById(routeId)
    }

    /**
     * Maps with RouteCompleteMapper, the same path createRoute uses to return its result, and
     * turns a missing route into DBNoResultException.
     */
    override suspend fun findRouteWithInstantsById(routeIdLocal: String): Route =
        withContext(Dispatchers.IO) {
            db.routeDao()
                .findRouteWithInstantsById(routeIdLocal)?.run {
                    RouteCompleteMapper.roomToModel(this)
                } ?: throw DBNoResultException("Not Found")
        }

    /**
     * Which route counts as last is decided by the DAO query; this method only maps the result or
     * throws when it is null.
     */
    override suspend fun findLastRouteWithInstantsByStates(
        idUser: String, states: List<String>
    ): Route {
        return withContext(Dispatchers.IO) {
            db.routeDao()
                .findLastRouteWithInstantsByStates(idUser, states)?.run {
                    RouteCompleteMapper.roomToModel(this)
                } ?: throw DBNoResultException("Not Found")
        }
    }

    /**
     * Returns the number of rows the DAO reports as deleted.
     */
    override suspend fun deleteAllRoutes(): Int = withContext(Dispatchers.IO) {
        db.routeDao().deleteAllRoutes()
    }

    override suspend fun deleteAllRouteBattsConsumed(): Int = withContext(Dispatchers.IO) {
        db.routeDao().deleteAllRouteBattsConsumed()
    }

    override suspend fun deleteAllInstantsRoom() = withContext(Dispatchers.IO) {
        db.routeDao().deleteAllInstantsRoom()
    }

    /**
     * A null result and an empty list both throw DBNoResultException, so callers never receive an
     * empty list and must catch the exception to handle the case where no route matches.
     */
    override suspend fun findRoutesByState(idUser: String, state: String): List<Route> =
        withContext(Dispatchers.IO) {
            db.routeDao()
                .findAllRoutesByState(idUser, state)?.run {
                    takeIf { it.isNotEmpty() }?.let { item ->
                        RouteRoomMapper.roomListToModelList(item)
                    } ?: throw DBNoResultException("Not Found")
                } ?: throw DBNoResultException("Not Found")
        }

    /**
     * Overload that matches any of several states, with the same rule that an empty result throws.
     */
    override suspend fun findRoutesByState(idUser: String, state: List<String>): List<Route> =
        withContext(Dispatchers.IO) {
            db.routeDao()
                .findAllRoutesByState(idUser, state)?.run {
                    takeIf { it.isNotEmpty() }?.let { item ->
                        RouteRoomMapper.roomListToModelList(item)
                    } ?: throw DBNoResultException("Not Found")
                } ?: throw DBNoResultException("Not Found")
        }

    override suspend fun countRoutesByUserAndState(
        idUser: String, stateList: List<String>
    ): Long = withContext(Dispatchers.IO) {
        // Any exception from the count query is replaced by DBErrorException, and the original
        // cause is not attached.
        try {
            db.routeDao()
                .countRoutesByUserAndState(idUser, stateList)
        } catch (ex: Exception) {
            throw DBErrorException()
        }
    }

    /**
     * Uses RouteRoomMapper rather than RouteCompleteMapper to build the result, unlike the lookups
     * above.
     */
    override suspend fun findRoutesByIdAndState(idRoute: String, state: String): Route {
        return withContext(Dispatchers.IO) {
            db.routeDao()
                .findRouteByIAndStatus(idRoute, state)?.run {
                    RouteRoomMapper.roomToModel(this)
                } ?: throw DBNoResultException("Not Found")
        }
    }

    /**
     * Wraps a DAO failure in DBErrorException in the same way as countRoutesByUserAndState.
     */
    override suspend fun countLocationsWithHealthData(idRoute: String): Long {
        return withContext(Dispatchers.IO) {
            try {
                db.routeDao()
                    .countHealthData(idRoute)
            } catch (ex: Exception) {
                throw DBErrorException()
            }
        }
    }

}
