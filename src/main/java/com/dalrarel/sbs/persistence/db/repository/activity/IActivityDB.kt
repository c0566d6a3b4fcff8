/*
 * Declares the suspend persistence operations for activities, their instants and their battery
 * consumption records, with no implementation here. Lookups and deletes declare
 * DBNoResultException, while inserts, updates and counts declare DBErrorException. @Throws only
 * adds these exceptions to the signature that Java callers see, so Kotlin callers are not forced
 * to catch them.
 */
package com.dalrarel.sbs.persistence.db.repository.activity

import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityBattConsumed
import com.dalrarel.sbs.models.activity.ActivityInstant

interface IActivityDB {

    @Throws(DBErrorException::class)
    suspend fun createActivity(activity: Activity): Activity

    @Throws(DBErrorException::class)
    suspend fun updateActivity(activity: Activity)

    @Throws(DBNoResultException::class)
    suspend fun deleteAllActivities(): Int

    @Throws(DBNoResultException::class)
    suspend fun deleteActivityById(routeId: String): Int

    @Throws(DBNoResultException::class)
    suspend fun findActivitiesByState(state: String): List<Activity>

    @Throws(DBNoResultException::class)
    suspend fun findActivitiesByState(state: List<String>): List<Activity>

    /**
     * The return type is non-null, so a missing activity can only be reported by throwing, and the
     * declared exception is DBNoResultException.
     */
    @Throws(DBNoResultException::class)
    suspend fun findLastActivityWithInstantsByStates(states: List<String>): Activity

    @Throws(DBNoResultException::class)
    suspend fun findActivityWithInstantsById(routeIdLocal: String): Activity

    /**
     * Instants are attached by the activity's routeIdLocal rather than by an Activity object, so
     * callers need only the id.
     */
    @Throws(DBErrorException::class)
    suspend fun addActivityInstant(routeIdLocal: String, instant: ActivityInstant)

    @Throws(DBErrorException::class)
    suspend fun updateActivityInstant(routeIdLocal: String, instant: ActivityInstant)

    @Throws(DBErrorException::class)
    suspend fun countLocationsWithHealthData(idRoute: String): Long

    @Throws(DBNoResultException::class)
    suspend fun deleteAllInstantsRoom(): Int

    /**
     * The battery records for one activity are passed as a list in a single call.
     */
    @Throws(DBErrorException::class)
    suspend fun updateActivityBattsConsumed(
        routeIdLocal: String,
        activityBattsConsumed: List<ActivityBattConsumed>
    )

    @Throws(DBNoResultException::class)
    suspend fun deleteAllActivitiesBattsConsumed(): Int

    @Throws(DBErrorException::class)
    suspend fun countActivitiesByUserAndState(stateList: List<String>): Long

    /**
     * Despite the plural name, this returns one non-null Activity, matched on both id and state.
     */
    @Throws(DBNoResultException::class)
    suspend fun findActivitiesByIdAndState(idRoute: String, state: String): Activity

}
