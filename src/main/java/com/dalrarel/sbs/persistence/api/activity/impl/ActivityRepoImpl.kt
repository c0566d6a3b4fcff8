/*
 * Implements IActivityRepo over two sources: activityNetwork for activities held on the server and
 * activityDB for activities recorded on the device. Most methods forward their arguments unchanged
 * and convert failures. NetworkNoResultException becomes RepoNoResultException where a method
 * catches it, and any other Exception becomes RepoErrorException. upload is the one path that uses
 * both sources: it reads a local activity with its instants, sends it to the network, and then
 * deletes the local copy. Apart from that order, the class holds no mutable state.
 */
package com.dalrarel.sbs.persistence.api.activity.impl

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.persistence.commons.exception.network.NetworkActivityExistsException
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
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
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.db.repository.activity.IActivityDB
import com.dalrarel.sbs.persistence.network.repository.IActivityNetwork
import retrofit2.HttpException

/**
 * Both dependencies are injected, and the class keeps no cache of its own, so every call goes
 * straight through to the DB or the network.
 */
class ActivityRepoImpl(
        private val activityDB: IActivityDB,
        private val activityNetwork: IActivityNetwork
) : IActivityRepo {

    /**
     * The HTTP status that upload treats as "this activity already exists on the server". It is
     * compared against HttpException.code(), so it must stay a plain status number.
     */
    private val REUPLOADING_EXISTING_ACTIVITY_ERROR_CODE = 409

    /**
     * Unlike most lookups below, there is no no-result branch here, so every Exception from the
     * network call, whatever its kind, reaches callers as RepoErrorException. The id is a String
     * here, while the other network methods take an Int.
     */
    override suspend fun delete(id: String): ActivityProcessed {
        try {
            return activityNetwork.deleteUserActivityById(id)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findUserActivities(
        limit: Int?,
        offset: Int?,
        criteria: String?,
        activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?,
        visibility: ActivityVisibilityEnum?,
        terrainType: ActivityTerrainTypeEnum?,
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
    ): Activities {
        // The NetworkNoResultException catch must stay above the generic Exception catch. If it
        // came second, it would never be reached and empty results would arrive as
        // RepoErrorException. The first five filters are passed by position; from terrainType on,
        // arguments are named so they bind to the matching network parameters.
        try {
            // visibility is left to the network layer's default
            return activityNetwork.findUserActivities(
                limit, offset, criteria, activityTypeEnum, difficulty,
                terrainType = terrainType, rideTime = rideTime, rideDistance = rideDistance,
                startMindate = startMindate, startMaxdate = startMaxdate, startDate = startDate,
                year = year, month = month, latitude = latitude, longitude = longitude, radius = radius
            )
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findUserActivitiesForMap(
        limit: Int?,
        offset: Int?,
        criteria: String?,
        activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?,
        visibility: ActivityVisibilityEnum?,
        terrainType: ActivityTerrainTypeEnum?,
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
    ): ActivitiesForMap {
        // Same argument forwarding and exception mapping as findUserActivities, but the result is
        // the map-oriented ActivitiesForMap.
        try {
            // visibility is left to the network layer's default
            return activityNetwork.findUserActivitiesForMap(
                limit, offset, criteria, activityTypeEnum, difficulty,
                terrainType = terrainType, rideTime = rideTime, rideDistance = rideDistance,
                startMindate = startMindate, startMaxdate = startMaxdate, startDate = startDate,
                year = year, month = month, latitude = latitude, longitude = longitude, radius = radius
            )
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Lookup by numeric server id. A missing result is reported separately from other failures so
     * callers can tell "not found" from "failed".
     */
    override suspend fun getUserActivityById(id: Int): ActivityProcessed {
        try {
            return activityNetwork.getUserActivityById(id)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }
    /**
     * name and description are nullable and are passed through as given; this layer does no
     * validation or trimming.
     */
    override suspend fun updateUserActivity(id: Int, name: String?, description: String?): ActivityProcessed {
        try {
            return activityNetwork.updateUserActivity(id, name, description)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }
    /**
     * The id passed here selects which activity's locations are fetched; the same mapping applies:
     * no result becomes RepoNoResultException, anything else becomes RepoErrorException.
     */
    override suspend fun getLocationsForUserActivities(id: Int): List<ActivityProcessedLocation>  {
        try {
            return activityNetwork.getLocationsForUserActivities(id)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findUserActivitiesByDate(day: Int, month: Int, year: Int): List<ActivityProcessed> {
        try {
            // Builds the date string with the year left unpadded and month and day padded to two
            // digits. For example, day 5 and month 3 produce "-03-05" after the year. No range
            // check is done, so month 13 is sent as "13".
            val date = String.format("%s-%s-%s", year, month.toString().padStart(2, '0'), day.toString().padStart(2, '0'))
            return activityNetwork.getUserActivitiesByStartDate(date)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun getUserActivitiesStatsByStartDate(day: Int, month: Int, year: Int): List<ActivityStat> {
        try {
            // Uses the same year-month-day string as findUserActivitiesByDate, so both calls query
            // the server with the same key for a given day.
            val date = String.format("%s-%s-%s", year, month.toString().padStart(2, '0'), day.toString().padStart(2, '0'))
            return activityNetwork.getUserActivitiesStatsByStartDate(date)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun countUserActivities(month: Int, year: Int): List<ActivitiesGroupByDay> {
        try {
            // Unlike the date-based calls, month and year go to the network as separate integers,
            // not as a formatted string.
            return activityNetwork.countUserActivities(month, year)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Takes no arguments; which activity counts as "last" is decided entirely by
     * activityNetwork.getLastUserActivity.
     */
    override suspend fun getLastUserActivity(): ActivityProcessed {
        try {
            return activityNetwork.getLastUserActivity()
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Only the generic catch is present, so a no-result failure while adding a favourite also
     * surfaces as RepoErrorException.
     */
    override suspend fun addToFavourites(id: Int): ActivityProcessed {
        try {
            return activityNetwork.addToUserFavourites(id)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Mirrors addToFavourites, with the same single-catch mapping.
     */
    override suspend fun removeFromFavourites(id: Int): ActivityProcessed {
        try {
            return activityNetwork.removeFromUserFavourites(id)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findFavouritesActivitiesForMap(
        limit: Int?,
        offset: Int?,
        criteria: String?,
        activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?,
        visibility: ActivityVisibilityEnum?,
        terrainType: ActivityTerrainTypeEnum?,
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
    ): ActivitiesForMap {
        // Delegates to findFavouritesActivitiesByMap; the repo method name ends in "ForMap" while
        // the network one ends in "ByMap".
        try {
            // visibility is left to the network layer's default
            return activityNetwork.findFavouritesActivitiesByMap(
                limit, offset, criteria, activityTypeEnum, difficulty, terrainType = terrainType, rideTime = rideTime,
                rideDistance = rideDistance, startMindate = startMindate, startMaxdate = startMaxdate,
                startDate = startDate, year = year, month = month,
                latitude = latitude, longitude = longitude, radius = radius
            )
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findFavouritesActivities(
        limit: Int?,
        offset: Int?,
        criteria: String?,
        activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?,
        visibility: ActivityVisibilityEnum?,
        terrainType: ActivityTerrainTypeEnum?,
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
    ): Activities {
        // Same forwarding as findFavouritesActivitiesForMap, but the result type is the
        // list-oriented Activities.
        try {
            // visibility is left to the network layer's default
            return activityNetwork.findFavouritesActivities(
                limit, offset, criteria, activityTypeEnum, difficulty, terrainType = terrainType, rideTime = rideTime,
                rideDistance = rideDistance, startMindate = startMindate, startMaxdate = startMaxdate,
                startDate = startDate, year = year, month = month,
                latitude = latitude, longitude = longitude, radius = radius
            )
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findActivitiesOfOtherUsersForMap(
        limit: Int?,
        offset: Int?,
        criteria: String?,
        activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?,
        visibility: ActivityVisibilityEnum?,
        terrainType: ActivityTerrainTypeEnum?,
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
    ): ActivitiesForMap {
        // Delegates to findActivitiesOfOtherUsersByMap; filters are forwarded exactly as for the
        // current user's queries.
        try {
            // visibility is left to the network layer's default
            return activityNetwork.findActivitiesOfOtherUsersByMap(
                limit, offset, criteria, activityTypeEnum, difficulty, terrainType = terrainType, rideTime = rideTime,
                rideDistance = rideDistance, startMindate = startMindate, startMaxdate = startMaxdate,
                startDate = startDate, year = year, month = month,
                latitude = latitude, longitude = longitude, radius = radius
            )
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findActivitiesOfOtherUsers(
        limit: Int?,
        offset: Int?,
        criteria: String?,
        activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?,
        visibility: ActivityVisibilityEnum?,
        terrainType: ActivityTerrainTypeEnum?,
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
    ): Activities {
        // Same pattern as findActivitiesOfOtherUsersForMap, returning Activities instead of
        // ActivitiesForMap.
        try {
            // visibility is left to the network layer's default
            return activityNetwork.findActivitiesOfOtherUsers(
                limit, offset, criteria, activityTypeEnum, difficulty, terrainType = terrainType, rideTime = rideTime,
                rideDistance = rideDistance, startMindate = startMindate, startMaxdate = startMaxdate,
                startDate = startDate, year = year, month = month,
                latitude = latitude, longitude = longitude, radius = radius
            )
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun getActivityOfOtherUsersById(id: Int): ActivityProcessed {
        try {
            // A separate network call from getUserActivityById, so lookups of other users'
            // activities never go through the current user's endpoint.
            return activityNetwork.getActivityOfOtherUsersById(id)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun getLocationsOfOtherUsersActivities(id: Int): List<ActivityProcessedLocation> {
        try {
            // Counterpart of getLocationsForUserActivities for another user's activity, with the
            // same exception mapping.
            return activityNetwork.getLocationsOfOtherUsersActivities(id)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun createRouteFromActivity(activityId: Int, name: String, type: String): RouteDetailProcessed {
        try {
            // activityId, name and type are forwarded unchanged, and the new route comes back as
            // RouteDetailProcessed; type is a free String with no check at this layer.
            return activityNetwork.createRouteFromActivity(activityId, name, type)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * The order matters. The local copy is deleted only after create returns, so if the send fails
     * the activity stays in the DB for another attempt. The exceptions are the 400 and 409 cases
     * handled in the catch below. A failure in the local read before sending is also caught and
     * goes through the same checks.
     */
    override suspend fun upload(uuidLocal: String): ActivityProcessed {
        try {
            val activity = activityDB.findActivityWithInstantsById(uuidLocal)
            val response = activityNetwork.create(activity)
            activityDB.deleteActivityById(uuidLocal)
            return response
        }
        catch (e: Exception) {
            // After the local delete, this case goes on to the 409 test, and if that does not
            // match it ends in RepoErrorException below.
            if (e is NetworkBadRequestException) {
                //400, we remove the activity from database
                activityDB.deleteActivityById(uuidLocal)
            }

            // Two forms mean "already uploaded": a raw retrofit HttpException whose code equals
            // REUPLOADING_EXISTING_ACTIVITY_ERROR_CODE, or a NetworkActivityExistsException
            // already raised by the network layer. Both are rethrown as
            // NetworkActivityExistsException with the original as the cause. Callers therefore get
            // one exception type, a network-layer one rather than a Repo one.
            if ((e is HttpException && e.code() == REUPLOADING_EXISTING_ACTIVITY_ERROR_CODE) || e is NetworkActivityExistsException) {
                //409, we remove the activity from database
                activityDB.deleteActivityById(uuidLocal)
                throw NetworkActivityExistsException(cause = e)
            }

            // Any other failure keeps the local activity and is wrapped; callers can retry upload
            // with the same uuidLocal.
            throw RepoErrorException(e)
        }

    }

    /**
     * Clears battery-consumed records, then instants, then activities, in that order. The three
     * calls are separate and this method opens no transaction around them. If one throws, the
     * earlier deletions stay done and the failure is wrapped in RepoErrorException.
     */
    override suspend fun deleteAllLocally() {
        try {
            activityDB.deleteAllActivitiesBattsConsumed()
            activityDB.deleteAllInstantsRoom()
            activityDB.deleteAllActivities()
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun discardActivity(idActivity: String): Int {
        try {
            // The DB result is converted with toInt() before it is returned to the caller.
            return activityDB.deleteActivityById(idActivity).toInt()
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findWithInstantsById(uuidLocal: String): Activity {
        try {
            // Works on the local id (uuidLocal), not the numeric server id. upload calls the same
            // DB method to build what it sends.
            return activityDB.findActivityWithInstantsById(uuidLocal)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findLastActivityWithInstantsByStates(states: List<String>): Activity {
        try {
            // states are raw strings here, unlike the findActivitiesByState overloads, which
            // convert ActivityState values themselves. A NetworkNoResultException from this lookup
            // maps to RepoNoResultException; any other failure maps to RepoErrorException.
            return activityDB.findLastActivityWithInstantsByStates(states)
        }
        catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun create(activity: Activity): Activity {
        try {
            // Returns the Activity that activityDB.createActivity hands back, not the argument
            // that was passed in.
            return activityDB.createActivity(activity)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun update(activity: Activity) {
        try {
            // Has no return value; the only signal of failure is the RepoErrorException thrown
            // from the catch.
            activityDB.updateActivity(activity)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findActivitiesByState(state: ActivityState): List<Activity> {
        try {
            // The DB is queried by the enum constant's name. Renaming an ActivityState constant
            // would stop it matching states that were stored under the old name.
            return activityDB.findActivitiesByState(state.name)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findActivitiesByState(state: List<ActivityState>): List<Activity> {
        try {
            // Each state is converted to its enum name, so the DB receives one string per element.
            // An empty list is passed through as an empty list of names.
            val stateList = state.map { it.name }
            return activityDB.findActivitiesByState(stateList)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun hasActivitiesByState(state: List<ActivityState>): Boolean {
        try {
            val stateList = state.map { it.name }
            // Reduces the DB count to a yes/no answer: for example, a count of 3 gives true and a
            // count of 0 gives false.
            return activityDB.countActivitiesByUserAndState(stateList) > 0
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun isActivityHealthData(idActivity: String): Boolean {
        try {
            // true as soon as at least one location of the given activity has health data; how
            // such locations are counted is left to countLocationsWithHealthData.
            return activityDB.countLocationsWithHealthData(idActivity) > 0
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun addActivityInstant(routeId: String, instant: ActivityInstant) {
        try {
            // routeId is passed as the first argument to addActivityInstant alongside the instant.
            activityDB.addActivityInstant(routeId, instant)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun updateActivityInstant(routeId: String, instant: ActivityInstant) {
        try {
            // Takes the same arguments as addActivityInstant but calls updateActivityInstant; DB
            // failures are wrapped the same way.
            activityDB.updateActivityInstant(routeId, instant)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun updateActivityBattsConsumed(
        routeId: String,
        activityBattConsumed: List<ActivityBattConsumed>
    ) {
        try {
            // The whole list is handed to the DB in one call; an empty list is forwarded as is.
            activityDB.updateActivityBattsConsumed(routeId, activityBattConsumed)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun findActivitiesByIdAndState(idRoute: String, state: ActivityState): Activity {
        try {
            // Combines an id with a single state, sent by enum name as in findActivitiesByState; a
            // lookup failure surfaces only as RepoErrorException.
            return activityDB.findActivitiesByIdAndState(idRoute, state.name)
        }
        catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }


}
