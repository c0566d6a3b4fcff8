/*
 * Room data access for the route, routeInstant and routeBattConsumed tables. Insert methods
 * replace rows on a key conflict, and queries filter routes by user id and state. The
 * transactional insertRoute writes a route together with its instants and battery records. Lookups
 * that return RouteCompleteRoom let Room load the matching instants and batteries by id_route
 * alongside the route row.
 */
package com.dalrarel.sbs.persistence.db.room.dao.route

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dalrarel.sbs.persistence.db.room.entity.RouteBattConsumedRoom
import com.dalrarel.sbs.persistence.db.room.entity.RouteCompleteRoom
import com.dalrarel.sbs.persistence.db.room.entity.RouteInstantRoom
import com.dalrarel.sbs.persistence.db.room.entity.RouteRoom

@Dao
abstract class IRouteRoomDAO {

    /**
     * Runs in one transaction, so a failing child insert rolls back the route as well. The route
     * row goes in first because routeBattConsumed rows reference it through a foreign key, and a
     * null list is skipped.
     */
    @Transaction
    fun insertRoute(routeRoom: RouteRoom, routeInstants: List<RouteInstantRoom>?, routeBatteries: List<RouteBattConsumedRoom>?) {
        insertRoute(routeRoom)
        routeInstants?.let { insertRouteInstantList(it) }
        routeBatteries?.let { insertRouteBattConsumedList(it) }
    }

    @Query("SELECT * FROM route WHERE id_user = :idUser AND state = :state")
    abstract fun findAllRoutesByState(idUser: String, state: String): List<RouteRoom>

    /**
     * Matches any state in stateList; an empty list makes the IN clause match nothing, giving an
     * empty result.
     */
    @Query("SELECT * FROM route WHERE id_user = :idUser AND state IN (:stateList)")
    abstract fun findAllRoutesByState(idUser: String, stateList: List<String>): List<RouteRoom>

    /**
     * Returns null when no route has both this id and this state.
     */
    @Transaction
    @Query("SELECT * FROM route WHERE id_route = :routeId AND state = :state")
    abstract fun findRouteByIAndStatus(routeId: String, state: String): RouteRoom?

    @Transaction
    @Query("SELECT * FROM route WHERE id_route = :routeId")
    abstract fun findRouteWithInstantsById(routeId: String): RouteCompleteRoom?

    @Query("SELECT * FROM route WHERE id_user = :idUser AND state IN (:states) ORDER BY date DESC LIMIT 1")
    abstract fun findLastRouteWithInstantsByStates(idUser: String, states: List<String>): RouteCompleteRoom?


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRouteInstantList(routeInstantList: List<RouteInstantRoom>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRouteBattConsumedList(routeBatteriesList: List<RouteBattConsumedRoom>)

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRoute(route: RouteRoom)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRouteInstant(routeInstant: RouteInstantRoom)

    /**
     * Matches by primary key, so a route that is not yet stored is left absent, unlike
     * insertRoute.
     */
    @Update
    abstract fun update(routeRoom: RouteRoom)

    /**
     * Removes only instants whose routine column is 0, so rows with any other routine value for
     * the same route and counter stay.
     */
    @Query("DELETE FROM routeInstant WHERE routine = 0 AND id_route = :routeId AND counter = :counter")
    abstract fun deleteRouteInstantByCounter(routeId: String, counter: Int)

    /**
     * Returns the number of deleted rows.
     */
    @Query("DELETE FROM routeInstant")
    abstract fun deleteAllInstantsRoom(): Int

    @Query("DELETE FROM routeBattConsumed")
    abstract fun deleteAllRouteBattsConsumed(): Int

    @Query("DELETE FROM routeBattConsumed WHERE id_route = :routeId")
    abstract fun deleteRouteBattsConsumed(routeId: String)

    /**
     * Also removes every routeBattConsumed row through that entity's CASCADE foreign key.
     */
    @Query("DELETE FROM route")
    abstract fun deleteAllRoutes(): Int


    /**
     * Returns the deleted row count, which is 0 when the id is absent; the route's battery records
     * cascade with it.
     */
    @Query("DELETE FROM route WHERE id_route = :routeId")
    abstract fun deleteRouteById(routeId: String): Int

    /**
     * Uses the same filter as the list overload of findAllRoutesByState, so an empty stateList
     * gives 0.
     */
    @Query("SELECT COUNT(*) FROM route WHERE id_user = :idUser AND state IN (:stateList)")
    abstract fun countRoutesByUserAndState(idUser: String, stateList: List<String>): Long

    /**
     * Counts only this route's instants whose health_status is set.
     */
    @Query("SELECT COUNT(*) FROM routeInstant WHERE id_route = :idRoute AND health_status IS NOT NULL")
    abstract fun countHealthData(idRoute: String): Long


}
