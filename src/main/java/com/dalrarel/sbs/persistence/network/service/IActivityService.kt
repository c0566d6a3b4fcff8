/*
 * Declares the Retrofit calls for activities: the caller's own ones under activities/me, other
 * users' ones under activities, favourites, per-day counts, stats, and saving an activity as a
 * route. Retrofit builds the implementation at runtime, and each suspend method becomes one HTTP
 * request. Paths come from the constants in IActivityServiceKt.kt, and a nullable query argument
 * that is null is left out of the URL. Several methods share one path and differ only in HTTP
 * verb, in which parameters they send, or in the list_mode value.
 */
package com.dalrarel.sbs.persistence.network.service

import com.dalrarel.common.models.enums.ActivityModeDisplayEnum
import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.sbs.persistence.network.models.request.UpdateActivityToRouteDTO
import com.dalrarel.sbs.persistence.network.models.request.UpdateRouteDTO
import com.dalrarel.sbs.persistence.network.models.request.UploadActivityDTO
import com.dalrarel.sbs.persistence.network.models.response.ActivitiesGroupByDayDTO
import com.dalrarel.sbs.persistence.network.models.response.ActivityProcessedDTO
import com.dalrarel.sbs.persistence.network.models.response.ActivityProcessedLocationDTO
import com.dalrarel.sbs.persistence.network.models.response.ActivityStatListWrapperDTO
import com.dalrarel.sbs.persistence.network.models.response.RouteDetailProcessedDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IActivityService {

    /**
     * Every filter defaults to null, so getActivitiesOfOtherUsers(limit = 20, offset = 40)
     * requests activities?limit=20&offset=40, with the query pairs in parameter order and nothing
     * else appended.
     */
    @GET(OTHERS_ACTIVITIES_SERVICE)
    suspend fun getActivitiesOfOtherUsers(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("criteria") criteria: String? = null,
        @Query("activity_type") activityType: String? = null,
        @Query("activity_difficulty") difficulty: String? = null,
        @Query("terrain_type") terrainType: String? = null,
        @Query("ride_time") rideTime: Int? = null,
        @Query("ride_distance") rideDistance: String? = null,
        @Query("start_mindate") startMindate: String? = null,
        @Query("start_maxdate") startMaxdate: String? = null,
        @Query("start_date") startDate: String? = null,
        @Query("year") year: Int? = null,
        @Query("month") month: Int? = null,
        @Query("latitude") latitude: Int? = null,
        @Query("longitude") longitude: Int? = null,
        @Query("radius") radius: Int? = null
    ): APIResponse<List<ActivityProcessedDTO>>

    /**
     * Same path and filters as getActivitiesOfOtherUsers, but list_mode defaults to the MAP enum's
     * name, so map mode is requested unless a caller overrides it. The result is Array<Any>, so
     * callers must inspect or convert each element themselves. Passing listMode = null drops the
     * parameter, which makes the URL identical to the list call while the result stays untyped.
     */
    @GET(OTHERS_ACTIVITIES_SERVICE)
    suspend fun getActivitiesOfOtherUsersForMap(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("criteria") criteria: String? = null,
        @Query("activity_type") activityType: String? = null,
        @Query("activity_difficulty") difficulty: String? = null,
        @Query("terrain_type") terrainType: String? = null,
        @Query("ride_time") rideTime: Int? = null,
        @Query("ride_distance") rideDistance: String? = null,
        @Query("start_mindate") startMindate: String? = null,
        @Query("start_maxdate") startMaxdate: String? = null,
        @Query("start_date") startDate: String? = null,
        @Query("year") year: Int? = null,
        @Query("month") month: Int? = null,
        @Query("latitude") latitude: Int? = null,
        @Query("longitude") longitude: Int? = null,
        @Query("radius") radius: Int? = null,
        @Query("list_mode") listMode: String? = ActivityModeDisplayEnum.MAP.name
    ): APIResponse<Array<Any>>

    /**
     * Reads one activity from activities/{id} with no me segment, so id 7 gives activities/7;
     * getMeActivityById is the own-activity counterpart.
     */
    @GET(ACTIVITY_BY_ID_SERVICE)
    suspend fun getActivitiesOfOtherUsersById(@Path("id") id: Int): APIResponse<ActivityProcessedDTO>

    @GET(LOCATIONS_FOR_OTHERS_ACTIVITIES)
    suspend fun getLocationsOfOtherUsers(@Path("id") id: Int): APIResponse<List<ActivityProcessedLocationDTO>>

    /**
     * Own activities with the same filter set as the other-user list. The same path also takes the
     * POST from upload.
     */
    @GET(ME_ACTIVITIES_SERVICE)
    suspend fun getMeActivities(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("criteria") criteria: String? = null,
        @Query("activity_type") activityType: String? = null,
        @Query("activity_difficulty") difficulty: String? = null,
        @Query("terrain_type") terrainType: String? = null,
        @Query("ride_time") rideTime: Int? = null,
        @Query("ride_distance") rideDistance: String? = null,
        @Query("start_mindate") startMindate: String? = null,
        @Query("start_maxdate") startMaxdate: String? = null,
        @Query("start_date") startDate: String? = null,
        @Query("year") year: Int? = null,
        @Query("month") month: Int? = null,
        @Query("latitude") latitude: Int? = null,
        @Query("longitude") longitude: Int? = null,
        @Query("radius") radius: Int? = null
    ): APIResponse<List<ActivityProcessedDTO>>

    /**
     * start_date is non-null here, so it is always sent. The three filters are dropped when null,
     * and no paging parameters exist.
     */
    @GET(ME_ACTIVITIES_SERVICE)
    suspend fun getMeActivitiesByStartDate(
        @Query("start_date") startDate: String,
        @Query("activity_type") activityType: String? = null,
        @Query("activity_difficulty") difficulty: String? = null,
        @Query("terrain_type") terrainType: String? = null
    ): APIResponse<List<ActivityProcessedDTO>>

    /**
     * Map-mode counterpart of getMeActivities, with the same MAP default and untyped elements as
     * getActivitiesOfOtherUsersForMap.
     */
    @GET(ME_ACTIVITIES_SERVICE)
    suspend fun getMeActivitiesForMap(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("criteria") criteria: String? = null,
        @Query("activity_type") activityType: String? = null,
        @Query("activity_difficulty") difficulty: String? = null,
        @Query("terrain_type") terrainType: String? = null,
        @Query("ride_time") rideTime: Int? = null,
        @Query("ride_distance") rideDistance: String? = null,
        @Query("start_mindate") startMindate: String? = null,
        @Query("start_maxdate") startMaxdate: String? = null,
        @Query("start_date") startDate: String? = null,
        @Query("year") year: Int? = null,
        @Query("month") month: Int? = null,
        @Query("latitude") latitude: Int? = null,
        @Query("longitude") longitude: Int? = null,
        @Query("radius") radius: Int? = null,
        @Query("list_mode") listMode: String? = ActivityModeDisplayEnum.MAP.name
    ): APIResponse<Array<Any>>

    /**
     * activities/me/{id} is shared with update (PATCH) and deleteMeActivityById (DELETE); only the
     * verb differs.
     */
    @GET(ME_ACTIVITY_BY_ID_SERVICE)
    suspend fun getMeActivityById(@Path("id") id: Int): APIResponse<ActivityProcessedDTO>

    /**
     * The defaults are non-null, so limit=1&offset=0 are always sent. Which activity comes back
     * first is decided by the server's ordering, not here.
     */
    @GET(ME_ACTIVITIES_SERVICE)
    suspend fun getMeLastRoutes(
        @Query("limit") limit: Int = 1,
        @Query("offset") offset: Int = 0
    ): APIResponse<List<ActivityProcessedDTO>>

    @GET(LOCATIONS_FOR_ACTIVITY)
    suspend fun getMeLocationsForActivity(@Path("id") id: Int): APIResponse<List<ActivityProcessedLocationDTO>>

    /**
     * POSTs the UploadActivityDTO, serialized by the Retrofit instance's converter, to
     * activities/me.
     */
    @POST(ME_ACTIVITIES_SERVICE)
    suspend fun upload(@Body uploadActivity: UploadActivityDTO): APIResponse<ActivityProcessedDTO>

    /**
     * id is a String here and in deleteMeActivityById, while the read calls take Int, so a caller
     * holding an Int must convert it first.
     */
    @PATCH(ME_ACTIVITY_BY_ID_SERVICE)
    suspend fun update(@Path("id") id: String, @Body updateRoute: UpdateRouteDTO): APIResponse<ActivityProcessedDTO>

    @DELETE(ME_ACTIVITY_BY_ID_SERVICE)
    suspend fun deleteMeActivityById(@Path("id") id: String): APIResponse<ActivityProcessedDTO>

    /**
     * Unlike the other list calls, list_mode defaults to null here, so it is omitted unless a
     * caller sets it; the result stays typed as a DTO list either way.
     */
    @GET(FAVOURITES_ACTIVITIES_SERVICE)
    suspend fun getFavouritesActivities(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("criteria") criteria: String? = null,
        @Query("activity_type") activityType: String? = null,
        @Query("activity_difficulty") difficulty: String? = null,
        @Query("terrain_type") terrainType: String? = null,
        @Query("ride_time") rideTime: Int? = null,
        @Query("ride_distance") rideDistance: String? = null,
        @Query("start_mindate") startMindate: String? = null,
        @Query("start_maxdate") startMaxdate: String? = null,
        @Query("start_date") startDate: String? = null,
        @Query("year") year: Int? = null,
        @Query("month") month: Int? = null,
        @Query("latitude") latitude: Int? = null,
        @Query("longitude") longitude: Int? = null,
        @Query("radius") radius: Int? = null,
        @Query("list_mode") listMode: String? = null
    ): APIResponse<List<ActivityProcessedDTO>>

    @GET(FAVOURITES_ACTIVITIES_SERVICE)
    suspend fun getFavouritesActivitiesForMap(
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
        @Query("criteria") criteria: String? = null,
        @Query("activity_type") activityType: String? = null,
        @Query("activity_difficulty") difficulty: String? = null,
        @Query("terrain_type") terrainType: String? = null,
        @Query("ride_time") rideTime: Int? = null,
        @Query("ride_distance") rideDistance: String? = null,
        @Query("start_mindate") startMindate: String? = null,
        @Query("start_maxdate") startMaxdate: String? = null,
        @Query("start_date") startDate: String? = null,
        @Query("year") year: Int? = null,
        @Query("month") month: Int? = null,
        @Query("latitude") latitude: Int? = null,
        @Query("longitude") longitude: Int? = null,
        @Query("radius") radius: Int? = null,
        @Query("list_mode") listMode: String? = ActivityModeDisplayEnum.MAP.name
    ): APIResponse<Array<Any>>

    /**
     * Adding and removing a favourite use the same path, activities/me/{id}/favourites; POST here
     * adds and DELETE in removeFromMeFavourites removes.
     */
    @POST(ADD_TO_FAVOURITES_SERVICE)
    suspend fun addToMeFavourites(@Path("id") id: Int): APIResponse<ActivityProcessedDTO>

    @DELETE(REMOVE_FROM_FAVOURITES_SERVICE)
    suspend fun removeFromMeFavourites(@Path("id") id: Int): APIResponse<ActivityProcessedDTO>

    /**
     * month and year are non-null, so both are always sent; the reply is grouped by day.
     */
    @GET(ME_ACTIVITIES_COUNT_SERVICE)
    suspend fun countMeRoutes(
        @Query("month") month: Int,
        @Query("year") year: Int,
    ): APIResponse<List<ActivitiesGroupByDayDTO>>

    /**
     * The Kotlin name startDate is sent as start_mindate, not start_date. dataset defaults to the
     * literal "dates", so a call with only a start still sends both parameters.
     */
    @GET(ME_ACTIVITIES_STATS_SERVICE)
    suspend fun getMyActivitiesStatsByStartDate(
        @Query("start_mindate") startDate: String,
        @Query("dataset") dates: String = "dates"
    ): APIResponse<ActivityStatListWrapperDTO>

    /**
     * POSTs the UpdateActivityToRouteDTO body to activities/{id}/save-route, a path without the me
     * segment. It returns the same RouteDetailProcessedDTO type as IRouteService.getMeRouteById
     * and createMeRoute.
     */
    @POST(CREATE_ROUTE_FROM_ACTIVITY)
    suspend fun createRouteFromActivity(
        @Path("id") activityId: Int,
        @Body uploadActivityToRoute: UpdateActivityToRouteDTO,
    ): APIResponse<RouteDetailProcessedDTO>

}
