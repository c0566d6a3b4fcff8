/*
 * Implements IActivityDB on a Room database, running each DAO call inside
 * withContext(Dispatchers.IO) so suspend callers do not do the database work on their own thread.
 * Writes first turn Activity models into Room rows through the mapper objects, and reads map the
 * rows back into Activity models. Most lookups that find nothing throw DBNoResultException, and
 * the two count queries turn any exception into DBErrorException. Methods that replace an
 * activity's child rows (instants, consumed batteries) delete the old rows and then insert the new
 * ones, keyed by the activity's local id.
 */
package com.dalrarel.sbs.persistence.db.repository.activity.impl

import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityBattConsumed
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.persistence.db.repository.activity.IActivityDB
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase
import com.dalrarel.sbs.persistence.db.room.mapper.ActivityBattConsumedMapper
import com.dalrarel.sbs.persistence.db.room.mapper.ActivityCompleteMapper
import com.dalrarel.sbs.persistence.db.room.mapper.ActivityInstantMapper
import com.dalrarel.sbs.persistence.db.room.mapper.ActivityRoomMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the database for the object's lifetime and calls activityDao() again inside each method.
 */
class ActivityDBRoomImpl(private val db: DalrarelOneRoomDatabase) : IActivityDB {


    override suspend fun updateActivity(activity: Activity) {
        return withContext(Dispatchers.IO) {
            // Only the activity row built by ActivityRoomMapper is passed here, while instants and
            // consumed batteries are written by the methods below.
            db.activityDao().update(ActivityRoomMapper.modelToRoom(activity))
        }
    }

    override suspend fun addActivityInstant(routeIdLocal: String, instant: ActivityInstant) {
        return withContext(Dispatchers.IO) {
            db.activityDao()
                .insertRouteInstant(ActivityInstantMapper.modelToRoom(routeIdLocal, instant))
        }
    }

    override suspend fun updateActivityInstant(routeIdLocal: String, instant: ActivityInstant) {
        return withContext(Dispatchers.IO) {
            // The update is a delete followed by an insert, matched on routeIdLocal and
            // instant.counter, so an instant whose counter was never stored is simply inserted.
            db.activityDao()
                .deleteRouteInstantByCounter(routeIdLocal, instant.counter)
            db.activityDao()
                .insertRouteInstant(ActivityInstantMapper.modelToRoom(routeIdLocal, instant))
        }
    }

    override suspend fun updateActivityBattsConsumed(
        routeIdLocal: String,
        activityBattsConsumed: List<ActivityBattConsumed>
    ) {
        return withContext(Dispatchers.IO) {
            // Clears every consumed-battery row of the route first, so the new list replaces the
            // stored set instead of adding to it.
            db.activityDao()
                .deleteRouteBattsConsumed(routeIdLocal)
            db.activityDao().insertRouteBattConsumedList(
                ActivityBattConsumedMapper.modelListToRoomList(
                    routeIdLocal,
                    activityBattsConsumed
                )
            )
        }
    }

    override suspend fun createActivity(activity: Activity): Activity {
        return withContext(Dispatchers.IO) {
            // An empty uuidLocal is rejected because the same id keys the activity row, its
            // instants and its battery rows.
            if (activity.uuidLocal.isNotEmpty()) {
                // The activity and both child lists go to a single DAO call, and each child row is
                // tagged with uuidLocal.
                db.activityDao().insertRoute(
                    ActivityRoomMapper.modelToRoom(activity),
                    ActivityInstantMapper.modelListToRoomList(
                        activity.uuidLocal,
                        activity.allActivityInstants
                    ),
                    ActivityBattConsumedMapper.modelListToRoomList(
                        activity.uuidLocal,
                        activity.batteries
                    )
                )
                // Reads the saved route back, so the caller gets what was stored. A null straight
                // after the insert is reported as DBErrorException, not as a missing result.
                return@withContext db.activityDao().findRouteWithInstantsById(activity.uuidLocal)
                    ?.let { ActivityCompleteMapper.roomToModel(it) }
                    ?: throw DBErrorException()
            } else {
                throw IllegalStateException("Id can not be null or empty")
            }
        }
    }

    override suspend fun deleteActivityById(routeId: String): Int {
        return withContext(Dispatchers.IO) {
            // Passes the DAO's Int result back unchanged.
            db.activityDao().deleteRouteById(routeId)
        }
    }

    /**
     * Retrieves a complete activity with its instants
     * @param routeIdLocal: String
     * @return Activity
     */
    override suspend fun findActivityWithInstantsById(routeIdLocal: String): Activity {
        return withContext(Dispatchers.IO) {
            // A null from the DAO becomes DBNoResultException, so callers always get a non-null
            // Activity or an exception.
            db.activityDao().findRouteWithInstantsById(routeIdLocal)
                ?.let { ActivityCompleteMapper.roomToModel(it) }
                ?: throw DBNoResultException("Not Found")
        }
    }

    override suspend fun findLastActivityWithInstantsByStates(states: List<String>): Activity {
        return withContext(Dispatchers.IO) {
            // Which route counts as last is decided by the DAO query. Here only a null result is
            // turned into DBNoResultException.
            db.activityDao().findLastRouteWithInstantsByStates(states)
                ?.let { ActivityCompleteMapper.roomToModel(it) }
                ?: throw DBNoResultException("Not Found")
        }
    }

    override suspend fun deleteAllActivities(): Int {
        return withContext(Dispatchers.IO) {
            // Like the two bulk deletes that follow, returns the DAO's Int as is and clears one
            // table only.
            db.activityDao().deleteAllRoutes()
        }
    }

    override suspend fun deleteAllActivitiesBattsConsumed(): Int {
        return withContext(Dispatchers.IO) {
            db.activityDao().deleteAllRouteBattsConsumed()
        }
    }

    override suspend fun deleteAllInstantsRoom(): Int {
        return withContext(Dispatchers.IO) {
            db.activityDao().deleteAllInstantsRoom()
        }
    }

    override suspend fun findActivitiesByState(state: String): List<Activity> {
        return withContext(Dispatchers.IO) {
            db.activityDao().findAllRoutesByState(state)?.let {
                // An empty list and a null are both reported as DBNoResultException, so a normal
                // return holds at least one activity.
                if (it.isEmpty()) throw DBNoResultException("Not Found")
                ActivityRoomMapper.roomListToModelList(it)
            }
                ?: throw DBNoResultException("Not Found")
        }
    }

    override suspend fun findActivitiesByState(state: List<String>): List<Activity> {
        return withContext(Dispatchers.IO) {
            // Same rule as the single-state overload, but rows may match any state in the list.
            db.activityDao().findAllRoutesByState(state)?.let {
                if (it.isEmpty()) throw DBNoResultException("Not Found")
                ActivityRoomMapper.roomListToModelList(it)
            } ?: throw DBNoResultException("Not Found")
        }

    }

    override suspend fun countActivitiesByUserAndState(stateList: List<String>): Long {
        return withContext(Dispatchers.IO) {
            try {
                // Any Exception from the query is replaced by DBErrorException without its cause.
                // A count of zero is returned normally, not treated as not found.
                db.activityDao().countRoutesByUserAndState(stateList)
            } catch (t: Exception) {
                throw DBErrorException()
            }
        }
    }

    override suspend fun findActivitiesByIdAndState(
        idRoute: String,
        state: String
    ): Activity {
        return withContext(Dispatchers.IO) {
            // Matches both id and state, so an activity stored under another state is reported as
            // not found.
            db.activityDao().findRouteByIAndStatus(idRoute, state)
                ?.let { ActivityRoomMapper.roomToModel(it) }
                ?: throw DBNoResultException("Not Found")
        }
    }

    override suspend fun countLocationsWithHealthData(idRoute: String): Long {
        return withContext(Dispatchers.IO) {
            try {
                // Uses the same error wrapping as the count above.
                db.activityDao().countHealthData(idRoute)
            } catch (t: Exception) {
                throw DBErrorException()
            }
        }
    }
}
