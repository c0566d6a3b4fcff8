/*
 * Defines Room's queries and inserts for activity sessions, their instant samples and their
 * battery consumption rows, all keyed by idRoute. A session is written first, then its child rows.
 * Reads come back either as bare ActivityRoom rows or as ActivityCompleteRoom with both child
 * lists attached. Deletions can target one route, instants from a counter onward, or whole tables.
 */
package com.dalrarel.sbs.persistence.db.room.dao.activity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dalrarel.sbs.persistence.db.room.entity.ActivityBattConsumedRoom
import com.dalrarel.sbs.persistence.db.room.entity.ActivityCompleteRoom
import com.dalrarel.sbs.persistence.db.room.entity.ActivityInstantRoom
import com.dalrarel.sbs.persistence.db.room.entity.ActivityRoom

@Dao
abstract class IActivityRoomDAO{

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRoute(activity: ActivityRoom)

    @Update
    abstract fun update(activityRoom: ActivityRoom)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRouteInstant(activityInstant: ActivityInstantRoom)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRouteInstantList(activityInstantList: List<ActivityInstantRoom>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRouteBattConsumedList(activityBatteriesList: List<ActivityBattConsumedRoom>)

    /**
     * Overloaded with the list form below, which matches any of several states through IN.
     */
    @Query("SELECT * FROM activity_session WHERE state=:state")
    abstract fun findAllRoutesByState(state: String): List<ActivityRoom>

    @Query("SELECT * FROM activity_session WHERE state IN (:stateList)")
    abstract fun findAllRoutesByState(stateList: List<String>): List<ActivityRoom>

    @Transaction
    @Query("SELECT * FROM activity_session WHERE idRoute=:routeId")
    abstract fun findRouteWithInstantsById(routeId: String): ActivityCompleteRoom?

    @Transaction
    @Query("SELECT * FROM activity_session WHERE idRoute=:routeId AND state=:state")
    abstract fun findRouteByIAndStatus(routeId: String, state: String): ActivityRoom?

    fun insertRoute(activityRoom: ActivityRoom, activityInstants: List<ActivityInstantRoom>?, activityBatteries: List<ActivityBattConsumedRoom>?) {
        // The session row goes in first because battery rows carry a foreign key to its idRoute. A
        // null list just skips that insert, and each insert runs as its own call.
        insertRoute(activityRoom)
        activityInstants?.let { insertRouteInstantList(it) }
        activityBatteries?.let { insertRouteBattConsumedList(it) }
    }

    /**
     * Filters only on state; no user column enters the query.
     */
    @Query("SELECT count(idRoute) FROM activity_session WHERE state IN (:stateList)")
    abstract fun countRoutesByUserAndState(stateList: List<String>): Long

    @Query("SELECT count(idRoute) FROM activity_session WHERE idRoute=:idRoute")
    abstract fun countHealthData(idRoute: String): Long

    /**
     * Max(idRoute) compares strings, so between ids "9" and "10" it picks "9". The joined instants
     * come sorted by counter, and an empty match returns null.
     */
    @Query("SELECT * FROM activity_session LEFT JOIN activity_instant_data ON activity_session.idRoute = activity_instant_data.idRoute WHERE activity_session.idRoute IN (SELECT Max(idRoute) FROM activity_session WHERE activity_session.state IN (:states)) ORDER BY counter ASC")
    abstract fun findLastRouteWithInstantsByStates(states: List<String>): ActivityCompleteRoom?

    @Transaction
    @Query("DELETE FROM activity_session WHERE idRoute=:routeId")
    abstract fun deleteRouteById(routeId: String): Int

    /**
     * Trims a route from a counter onward: counter 5 removes instants 5, 6 and up and keeps 0 to
     * 4.
     */
    @Transaction
    @Query("DELETE FROM activity_instant_data WHERE counter >= :counter AND idRoute=:routeId")
    abstract fun deleteRouteInstantByCounter(routeId: String, counter: Int)

    /**
     * Battery rows are also removed when their session is deleted, through the cascade on their
     * foreign key.
     */
    @Transaction
    @Query("DELETE FROM activity_battery_consumed WHERE idRoute=:routeId")
    abstract fun deleteRouteBattsConsumed(routeId: String)

    @Transaction
    @Query("DELETE FROM activity_instant_data")
    abstract fun deleteAllInstantsRoom(): Int

    @Transaction
    @Query("DELETE FROM activity_session")
    abstract fun deleteAllRoutes(): Int

    @Transaction
    @Query("DELETE FROM activity_battery_consumed")
    abstract fun deleteAllRouteBattsConsumed(): Int
}
