/*
 * Adapts the activity remote service to the IActivityNetwork repository by calling one service
 * method per operation and converting the DTOs it returns into app models. Each method runs its
 * service call inside wrapNetworkCall from AbstractNetworkRepository and returns whatever that
 * block produces. The list searches come in three scopes (the user's own, favourites and other
 * users' activities), and each scope has a list form and a map form. List forms convert each item
 * with toListActivityProcessed, while map forms use ActivityMapMapper. Both forms pair the
 * converted items with the server-reported total.
 */
package com.dalrarel.sbs.persistence.network.repository.impl

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.sbs.models.activity.Activities
import com.dalrarel.sbs.models.activity.ActivitiesForMap
import com.dalrarel.sbs.models.activity.ActivitiesGroupByDay
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.models.activity.ActivityProcessedLocation
import com.dalrarel.sbs.models.activity.ActivityStat
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.persistence.network.mappers.toListActivitiesGroupByDay
import com.dalrarel.sbs.persistence.network.mappers.toActivityProcessed
import com.dalrarel.sbs.persistence.network.mappers.toListActivityProcessed
import com.dalrarel.sbs.persistence.network.mappers.toActivitiesStats
import com.dalrarel.sbs.persistence.network.mappers.toListActivityProcessedLocation
import com.dalrarel.sbs.persistence.network.mappers.toUploadActivityDTO
import com.dalrarel.sbs.persistence.network.mappers.toRouteDetailProcessed
import com.dalrarel.sbs.persistence.network.mappers.ActivityMapMapper
import com.dalrarel.sbs.persistence.network.models.request.UpdateActivityToRouteDTO
import com.dalrarel.sbs.persistence.network.models.request.UpdateRouteDTO
import com.dalrarel.sbs.persistence.network.repository.IActivityNetwork
import com.dalrarel.sbs.persistence.network.service.IActivityService
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is only handed to the base class, and every method here goes through
 * activityService alone, so the class keeps no state of its own.
 */
class ActivityNetworkImpl(
    private val activityService: IActivityService,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), IActivityNetwork {

    /**
     * All filters are optional and are forwarded as they come. Enum filters are sent as their
     * constant names via name, and a null filter stays null.
     */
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
    ): ActivitiesForMap = wrapNetworkCall {
        // Arguments are positional, so their order must match the parameter order of
        // getMeActivitiesForMap exactly. Two adjacent values of the same type, such as year and
        // month or latitude and longitude, would compile if swapped but filter wrongly.
        val response = activityService.getMeActivitiesForMap(
            limit, offset, criteria, activityTypeEnum?.name, difficulty?.name, terrainType?.name,
            rideTime, rideDistance, startMindate, startMaxdate, startDate, year, month, latitude, longitude, radius
        )
        // total comes from the response, not from the size of data. A page fetched with limit 20
        // can therefore report a total of 135, which lets callers work out further offsets.
        ActivitiesForMap(
            ActivityMapMapper.dtoListToModelList(response.data),
            response.total
        )
    }

    /**
     * The result is the deleted activity as the server returns it in the delete response,
     * converted to ActivityProcessed.
     */
    override suspend fun deleteUserActivityById(id: String): ActivityProcessed = wrapNetworkCall {
        activityService.deleteMeActivityById(id).data.toActivityProcessed()
    }

    /**
     * Only the first element of the returned list is kept, so the server's ordering decides which
     * activity counts as last. first() throws NoSuchElementException when data is empty, and that
     * happens inside the wrapped block.
     */
    override suspend fun getLastUserActivity(): ActivityProcessed = wrapNetworkCall {
        activityService.getMeLastRoutes().data.first().toActivityProcessed()
    }

    /**
     * Uses the same filter set as the map search but returns fully processed activities rather
     * than map markers.
     */
    override suspend fun findUserActivities(
        limit: Int?, offset: Int?, criteria: String?, activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?, visibility: ActivityVisibilityEnum?, terrainType: ActivityTerrainTypeEnum?,
        rideTime: Int?, rideDistance: String?, startMindate: String?, startMaxdate: String?, startDate: String?,
        year: Int?, month: Int?, latitude: Int?, longitude: Int?, radius: Int?
    ): Activities = wrapNetworkCall {
        // Same positional argument order as the other search calls, so a change to the service
        // signature must be mirrored in all five search methods.
        val response = activityService.getMeActivities(
            limit, offset, criteria, activityTypeEnum?.name, difficulty?.name, terrainType?.name,
            rideTime, rideDistance, startMindate, startMaxdate, startDate, year, month, latitude, longitude, radius
        )
        Activities(
            listActivities = response.data.toListActivityProcessed(),
            total = response.total
        )
    }

    /**
     * The id is passed to the service as an Int here, unlike updateUserActivity.
     */
    override suspend fun getUserActivityById(id: Int): ActivityProcessed = wrapNetworkCall {
        activityService.getMeActivityById(id).data.toActivityProcessed()
    }

    /**
     * The Int id is sent as a string, for example 42 becomes "42". name is placed in the DTO's
     * activityName field, and null name or description values are passed into the DTO unchanged.
     */
    override suspend fun updateUserActivity(id: Int, name: String?, description: String?): ActivityProcessed = wrapNetworkCall {
        activityService.update(id.toString(), UpdateRouteDTO(activityName = name, description = description)).data.toActivityProcessed()
    }

    /**
     * The returned value is built from the server's response rather than from the input, so fields
     * filled in by the server appear in the result.
     */
    override suspend fun create(activity: Activity): ActivityProcessed = wrapNetworkCall {
        activityService.upload(activity.toUploadActivityDTO()).data.toActivityProcessed()
    }

    /**
     * startDate is forwarded as a raw string, and its format is whatever the service expects.
     */
    override suspend fun getUserActivitiesByStartDate(startDate: String): List<ActivityProcessed> = wrapNetworkCall {
        activityService.getMeActivitiesByStartDate(startDate).data.toListActivityProcessed()
    }

    /**
     * Month and year are passed in that order, and the per-day counts are converted with
     * toListActivitiesGroupByDay.
     */
    override suspend fun countUserActivities(month: Int, year: Int): List<ActivitiesGroupByDay> = wrapNetworkCall {
        activityService.countMeRoutes(month, year).data.toListActivitiesGroupByDay()
    }

    /**
     * Returns the statistics list converted by toActivitiesStats for the given start date.
     */
    override suspend fun getUserActivitiesStatsByStartDate(startDate: String): List<ActivityStat> = wrapNetworkCall {
        activityService.getMyActivitiesStatsByStartDate(startDate).data.toActivitiesStats()
    }

    /**
     * Fetches the location list for one of the user's own activities; the other users' version is
     * getLocationsOfOtherUsersActivities.
     */
    override suspend fun getLocationsForUserActivities(id: Int): List<ActivityProcessedLocation> = wrapNetworkCall {
        activityService.getMeLocationsForActivity(id).data.toListActivityProcessedLocation()
    }

    /**
     * Returns the activity as the server reports it after being added, so callers can refresh its
     * favourite state from the result.
     */
    override suspend fun addToUserFavourites(id: Int): ActivityProcessed = wrapNetworkCall {
        activityService.addToMeFavourites(id).data.toActivityProcessed()
    }

    /**
     * Mirrors addToUserFavourites and returns the activity from the removal response.
     */
    override suspend fun removeFromUserFavourites(id: Int): ActivityProcessed = wrapNetworkCall {
        activityService.removeFromMeFavourites(id).data.toActivityProcessed()
    }

    /**
     * This is the list form of the favourites search and converts each item with
     * toListActivityProcessed.
     */
    override suspend fun findFavouritesActivities(
        limit: Int?, offset: Int?, criteria: String?, activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?, visibility: ActivityVisibilityEnum?, terrainType: ActivityTerrainTypeEnum?,
        rideTime: Int?, rideDistance: String?, startMindate: String?, startMaxdate: String?, startDate: String?,
        year: Int?, month: Int?, latitude: Int?, longitude: Int?, radius: Int?
    ): Activities = wrapNetworkCall {
        val response = activityService.getFavouritesActivities(
            limit, offset, criteria, activityTypeEnum?.name, difficulty?.name, terrainType?.name,
            rideTime, rideDistance, startMindate, startMaxdate, startDate, year, month, latitude, longitude, radius
        )
        Activities(
            listActivities = response.data.toListActivityProcessed(),
            total = response.total
        )
    }

    /**
     * This is the map form of the favourites search, and its items go through ActivityMapMapper.
     */
    override suspend fun findFavouritesActivitiesByMap(
        limit: Int?, offset: Int?, criteria: String?, activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?, visibility: ActivityVisibilityEnum?, terrainType: ActivityTerrainTypeEnum?,
        rideTime: Int?, rideDistance: String?, startMindate: String?, startMaxdate: String?, startDate: String?,
        year: Int?, month: Int?, latitude: Int?, longitude: Int?, radius: Int?
    ): ActivitiesForMap = wrapNetworkCall {
        val response = activityService.getFavouritesActivitiesForMap(
            limit, offset, criteria, activityTypeEnum?.name, difficulty?.name, terrainType?.name,
            rideTime, rideDistance, startMindate, startMaxdate, startDate, year, month, latitude, longitude, radius
        )
        ActivitiesForMap(
            activities = ActivityMapMapper.dtoListToModelList(response.data),
            total = response.total
        )
    }

    /**
     * Searches other users' activities with the same filters and output shape as
     * findUserActivities.
     */
    override suspend fun findActivitiesOfOtherUsers(
        limit: Int?, offset: Int?, criteria: String?, activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?, visibility: ActivityVisibilityEnum?, terrainType: ActivityTerrainTypeEnum?,
        rideTime: Int?, rideDistance: String?, startMindate: String?, startMaxdate: String?, startDate: String?,
        year: Int?, month: Int?, latitude: Int?, longitude: Int?, radius: Int?
    ): Activities = wrapNetworkCall {
        val response = activityService.getActivitiesOfOtherUsers(
            limit, offset, criteria, activityTypeEnum?.name, difficulty?.name, terrainType?.name,
            rideTime, rideDistance, startMindate, startMaxdate, startDate, year, month, latitude, longitude, radius
        )
        Activities(
            listActivities = response.data.toListActivityProcessed(),
            total = response.total
        )
    }

    /**
     * This is the map form of the other-users search, which returns markers plus the server total.
     */
    override suspend fun findActivitiesOfOtherUsersByMap(
        limit: Int?, offset: Int?, criteria: String?, activityTypeEnum: ActivityTypeEnum?,
        difficulty: ActivityDifficultyEnum?, visibility: ActivityVisibilityEnum?, terrainType: ActivityTerrainTypeEnum?,
        rideTime: Int?, rideDistance: String?, startMindate: String?, startMaxdate: String?, startDate: String?,
        year: Int?, month: Int?, latitude: Int?, longitude: Int?, radius: Int?
    ): ActivitiesForMap = wrapNetworkCall {
        val response = activityService.getActivitiesOfOtherUsersForMap(
            limit, offset, criteria, activityTypeEnum?.name, difficulty?.name, terrainType?.name,
            rideTime, rideDistance, startMindate, startMaxdate, startDate, year, month, latitude, longitude, radius
        )
        ActivitiesForMap(
            activities = ActivityMapMapper.dtoListToModelList(response.data),
            total = response.total
        )
    }

    /**
     * Reads a single activity through the other-users endpoint instead of getMeActivityById.
     */
    override suspend fun getActivityOfOtherUsersById(id: Int): ActivityProcessed = wrapNetworkCall {
        activityService.getActivitiesOfOtherUsersById(id).data.toActivityProcessed()
    }

    /**
     * Returns the locations of another user's activity, converted the same way as the user's own
     * locations.
     */
    override suspend fun getLocationsOfOtherUsersActivities(id: Int): List<ActivityProcessedLocation> = wrapNetworkCall {
        activityService.getLocationsOfOtherUsers(id).data.toListActivityProcessedLocation()
    }

    /**
     * name and type are placed positionally into UpdateActivityToRouteDTO, so their order must
     * match that DTO's constructor. The response is converted to a route model rather than an
     * activity model.
     */
    override suspend fun createRouteFromActivity(activityId: Int, name: String, type: String): RouteDetailProcessed = wrapNetworkCall {
        activityService.createRouteFromActivity(activityId, UpdateActivityToRouteDTO(name, type)).data.toRouteDetailProcessed()
    }
}
