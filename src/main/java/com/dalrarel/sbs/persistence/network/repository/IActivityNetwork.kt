/*
 * Declares the suspend calls the app uses to reach activity data over the network, each marked as
 * throwing NetworkException. Six search calls share one list of seventeen optional filters and
 * come in three pairs: a list form returning Activities and a map form returning ActivitiesForMap,
 * for other users' activities, the user's own, and favourites. Other calls fetch, update, delete
 * or favourite one activity by id, read its locations, list activities or stats for a start date,
 * get the last activity, count activities for a month, and turn an activity into a route.
 */
package com.dalrarel.sbs.persistence.network.repository

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.persistence.commons.exception.network.NetworkException
import com.dalrarel.sbs.models.activity.Activities
import com.dalrarel.sbs.models.activity.ActivitiesForMap
import com.dalrarel.sbs.models.activity.ActivitiesGroupByDay
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.activity.ActivityProcessedLocation
import com.dalrarel.sbs.models.activity.ActivityStat
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.models.route.RouteDetailProcessed

interface IActivityNetwork {
    /**
     * Takes a new Activity and returns it as an ActivityProcessed.
     */
    @Throws(NetworkException::class)
    suspend fun create(activity: Activity): ActivityProcessed

    /**
     * Every filter defaults to null, so callers name only those they need; latitude, longitude and
     * radius are Int, rideDistance is a String while rideTime is an Int, and the date filters are
     * plain Strings.
     */
    @Throws(NetworkException::class)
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

    /**
     * Takes the same filters as findActivitiesOfOtherUsers but returns ActivitiesForMap instead of
     * Activities.
     */
    @Throws(NetworkException::class)
    suspend fun findActivitiesOfOtherUsersByMap(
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
     * Looks up one other user's activity by its Int id.
     */
    @Throws(NetworkException::class)
    suspend fun getActivityOfOtherUsersById(id: Int): ActivityProcessed

    /**
     * The id selects the activity whose location entries are returned as a list.
     */
    @Throws(NetworkException::class)
    suspend fun getLocationsOfOtherUsersActivities(id: Int): List<ActivityProcessedLocation>

    /**
     * Uses the same filter set as the other searches, applied to the user's own activities.
     */
    @Throws(NetworkException::class)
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

    /**
     * Map form of findUserActivities, with identical parameters.
     */
    @Throws(NetworkException::class)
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
     * Takes no arguments and returns a single ActivityProcessed, not a list.
     */
    @Throws(NetworkException::class)
    suspend fun getLastUserActivity(): ActivityProcessed

    /**
     * Own-activity counterpart of getActivityOfOtherUsersById.
     */
    @Throws(NetworkException::class)
    suspend fun getUserActivityById(id: Int): ActivityProcessed

    /**
     * A null name or description is left out of the request, so the stored value is kept.
     */
    @Throws(NetworkException::class)
    suspend fun updateUserActivity(id: Int, name: String?, description: String?): ActivityProcessed

    /**
     * Returns a plain list for one start date, with no limit or offset.
     */
    @Throws(NetworkException::class)
    suspend fun getUserActivitiesByStartDate(startDate: String): List<ActivityProcessed>

    /**
     * Takes the same date argument as getUserActivitiesByStartDate, but yields ActivityStat
     * entries.
     */
    @Throws(NetworkException::class)
    suspend fun getUserActivitiesStatsByStartDate(startDate: String): List<ActivityStat>

    /**
     * Own-activity counterpart of getLocationsOfOtherUsersActivities.
     */
    @Throws(NetworkException::class)
    suspend fun getLocationsForUserActivities(id: Int): List<ActivityProcessedLocation>

    /**
     * Unlike the other by-id calls, this one takes the id as a String, and it still returns an
     * ActivityProcessed.
     */
    @Throws(NetworkException::class)
    suspend fun deleteUserActivityById(id: String): ActivityProcessed

    /**
     * Both favourite toggles take the activity's Int id and return an ActivityProcessed.
     */
    @Throws(NetworkException::class)
    suspend fun addToUserFavourites(id: Int): ActivityProcessed

    /**
     * Reverse of addToUserFavourites, with the same signature.
     */
    @Throws(NetworkException::class)
    suspend fun removeFromUserFavourites(id: Int): ActivityProcessed

    /**
     * Searches favourite activities with the shared seventeen optional filters.
     */
    @Throws(NetworkException::class)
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
     * Map form of findFavouritesActivities.
     */
    @Throws(NetworkException::class)
    suspend fun findFavouritesActivitiesByMap(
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
     * Both name and type are required Strings, and the result is a RouteDetailProcessed rather
     * than an activity.
     */
    @Throws(NetworkException::class)
    suspend fun createRouteFromActivity(activityId: Int, name: String, type: String): RouteDetailProcessed

    /**
     * Month comes before year, and both are plain Ints, so positional callers can swap them
     * without a compile error.
     */
    @Throws(NetworkException::class)
    suspend fun countUserActivities(month: Int, year: Int): List<ActivitiesGroupByDay>
}
