/*
 * Defines the repository contract for activities, with every operation a suspend function, so each
 * call must come from a coroutine or another suspend function. Two kinds of key appear. Local
 * activities (Activity) are addressed by String ids such as uuidLocal and idActivity. Processed
 * activities (ActivityProcessed) are mostly addressed by Int ids, though delete takes a String.
 * upload links the two: it takes a local String id and returns an ActivityProcessed. The six list
 * queries take the same seventeen optional filters, each defaulting to null. They differ in scope
 * (the user's activities, favourites, other users' activities) and in result type (Activities or
 * ActivitiesForMap).
 */
package com.dalrarel.sbs.persistence.api.activity

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.commons.exception.network.NetworkActivityExistsException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.sbs.models.activity.Activities
import com.dalrarel.sbs.models.activity.ActivitiesForMap
import com.dalrarel.sbs.models.activity.ActivitiesGroupByDay
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityBattConsumed
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.activity.ActivityProcessedLocation
import com.dalrarel.sbs.models.activity.ActivityStat
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.models.route.RouteDetailProcessed

interface IActivityRepo {

    /**
     * Answers whether anything matches the given states without returning the rows, which is
     * cheaper for a caller that only needs a yes or no.
     */
    @Throws(RepoErrorException::class)
    suspend fun hasActivitiesByState(state: List<ActivityState>): Boolean

    /**
     * This overload and the single-state overload below share a name. Kotlin chooses between them
     * by the argument type, a list of ActivityState or one ActivityState.
     */
    @Throws(RepoErrorException::class)
    suspend fun findActivitiesByState(state: List<ActivityState>): List<Activity>

    @Throws(RepoErrorException::class)
    suspend fun findActivitiesByState(state: ActivityState): List<Activity>

    /**
     * Throws RepoErrorException when no activity matches both the id and the state.
     */
    @Throws(RepoErrorException::class)
    suspend fun findActivitiesByIdAndState(idActivities: String, state: ActivityState): Activity

    /**
     * States are given as strings here rather than ActivityState values, so a misspelled name
     * cannot be caught at compile time. This method also declares RepoNoResultException, so
     * callers should handle the case where nothing matches.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun findLastActivityWithInstantsByStates(states: List<String>): Activity

    /**
     * Declares only RepoErrorException, so a lookup by uuidLocal has no separate no-result
     * exception in its signature.
     */
    @Throws(RepoErrorException::class)
    suspend fun findWithInstantsById(uuidLocal: String): Activity

    /**
     * The declared exceptions come from three packages (database, network, repository). A caller
     * can therefore tell a missing local record from an activity that already exists remotely and
     * from a general repository failure.
     */
    @Throws(DBNoResultException::class, NetworkActivityExistsException::class, RepoErrorException::class)
    suspend fun upload(uuidLocal: String): ActivityProcessed

    /**
     * Returns an Activity rather than Unit, so callers can keep the instance the repository hands
     * back instead of the one they passed in.
     */
    @Throws(RepoErrorException::class)
    suspend fun create(activity: Activity): Activity

    /**
     * Returns Unit, so failure can only show up as an exception.
     */
    @Throws(RepoErrorException::class)
    suspend fun update(activity: Activity)

    /**
     * Implementations must accept an empty list as well.
     */
    @Throws(RepoErrorException::class)
    suspend fun updateActivityBattsConsumed(activityId: String, activityBattConsumed: List<ActivityBattConsumed>)

    @Throws(RepoErrorException::class)
    suspend fun deleteAllLocally()

    /**
     * Returns an Int and takes a String id. In contrast, delete below takes a String and returns
     * an ActivityProcessed.
     */
    @Throws(RepoErrorException::class)
    suspend fun discardActivity(idActivity: String): Int

    /**
     * month and year are plain Ints, and the interface sets no range for them. Results come back
     * grouped per day as ActivitiesGroupByDay.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun countUserActivities(month: Int, year: Int): List<ActivitiesGroupByDay>

    /**
     * "Nothing found" comes as RepoNoResultException.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun getLastUserActivity(): ActivityProcessed

    /**
     * The date is passed as three separate Ints rather than one date value, so callers must keep
     * the order day, month, year.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun findUserActivitiesByDate(day: Int, month: Int, year: Int): List<ActivityProcessed>

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun getUserActivitiesStatsByStartDate(day: Int, month: Int, year: Int): List<ActivityStat>

    /**
     * Named arguments are advisable because many of the seventeen parameters share a type. limit,
     * offset, rideTime, year, month, latitude, longitude and radius are all Int, so a positional
     * call can swap them silently. rideDistance is a String even though rideTime is an Int.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun findUserActivities(
        limit: Int? = null,
        offset: Int? = null,
        criteria: String? = null,
        activityTypeEnum: ActivityTypeEnum? = null,
        difficulty: ActivityDifficultyEnum? = null,
        visibility: ActivityVisibilityEnum? = null,
        terrainType: ActivityTerrainTypeEnum? = null,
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
    ): Activities

    suspend fun findUserActivitiesForMap(
        limit: Int? = null,
        offset: Int? = null,
        criteria: String? = null,
        activityTypeEnum: ActivityTypeEnum? = null,
        difficulty: ActivityDifficultyEnum? = null,
        visibility: ActivityVisibilityEnum? = null,
        terrainType: ActivityTerrainTypeEnum? = null,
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
    ): ActivitiesForMap

    /**
     * Has the same filter list and defaults as findUserActivities, so changes to the filters need
     * to be made in all six query methods.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun findFavouritesActivities(
        limit: Int? = null,
        offset: Int? = null,
        criteria: String? = null,
        activityTypeEnum: ActivityTypeEnum? = null,
        difficulty: ActivityDifficultyEnum? = null,
        visibility: ActivityVisibilityEnum? = null,
        terrainType: ActivityTerrainTypeEnum? = null,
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
    ): Activities

    /**
     * Like the other map variants, this returns ActivitiesForMap and declares no exceptions.
     */
    suspend fun findFavouritesActivitiesForMap(
        limit: Int? = null,
        offset: Int? = null,
        criteria: String? = null,
        activityTypeEnum: ActivityTypeEnum? = null,
        difficulty: ActivityDifficultyEnum? = null,
        visibility: ActivityVisibilityEnum? = null,
        terrainType: ActivityTerrainTypeEnum? = null,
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
    ): ActivitiesForMap

    /**
     * Mirrors findUserActivities parameter for parameter, but returns other users' activities.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun findActivitiesOfOtherUsers(
        limit: Int? = null,
        offset: Int? = null,
        criteria: String? = null,
        activityTypeEnum: ActivityTypeEnum? = null,
        difficulty: ActivityDifficultyEnum? = null,
        visibility: ActivityVisibilityEnum? = null,
        terrainType: ActivityTerrainTypeEnum? = null,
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
    ): Activities

    suspend fun findActivitiesOfOtherUsersForMap(
        limit: Int? = null,
        offset: Int? = null,
        criteria: String? = null,
        activityTypeEnum: ActivityTypeEnum? = null,
        difficulty: ActivityDifficultyEnum? = null,
        visibility: ActivityVisibilityEnum? = null,
        terrainType: ActivityTerrainTypeEnum? = null,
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
    ): ActivitiesForMap

    /**
     * Takes an Int id, unlike the String ids used by the local-activity methods above.
     */
    suspend fun getLocationsForUserActivities(id: Int): List<ActivityProcessedLocation>

    suspend fun getLocationsOfOtherUsersActivities(id: Int): List<ActivityProcessedLocation>

    suspend fun getUserActivityById(id: Int): ActivityProcessed

    /**
     * name and description are nullable. Their meaning when null is left to the implementation.
     */
    suspend fun updateUserActivity(id: Int, name: String?, description: String?): ActivityProcessed

    suspend fun getActivityOfOtherUsersById(id: Int): ActivityProcessed

    /**
     * Takes a String id even though it sits among methods keyed by Int, and it returns the
     * affected ActivityProcessed.
     */
    @Throws(RepoErrorException::class)
    suspend fun delete(id: String): ActivityProcessed

    /**
     * Returns the updated ActivityProcessed, so callers can refresh their view without fetching it
     * again. The same holds for removeFromFavourites.
     */
    @Throws(RepoErrorException::class)
    suspend fun addToFavourites(id: Int): ActivityProcessed

    @Throws(RepoErrorException::class)
    suspend fun removeFromFavourites(id: Int): ActivityProcessed

    /**
     * Also declares RepoNoResultException, so callers should handle the case where no route is
     * produced for activityId.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun createRouteFromActivity(activityId: Int, name: String, type: String): RouteDetailProcessed

    /**
     * Keyed by a String id, like the other local-activity methods.
     */
    @Throws(RepoErrorException::class)
    suspend fun isActivityHealthData(idActivity: String): Boolean

    /**
     * The instant is added to the existing activity with this local id.
     */
    @Throws(RepoErrorException::class)
    suspend fun addActivityInstant(activityId: String, instant: ActivityInstant)

    /**
     * Like addActivityInstant, the activity is identified by its String id.
     */
    @Throws(RepoErrorException::class)
    suspend fun updateActivityInstant(activityId: String, instant: ActivityInstant)
}
