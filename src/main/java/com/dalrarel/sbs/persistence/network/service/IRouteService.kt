/*
 * Declares the Retrofit calls for the caller's own routes: a filtered, paged list from routes/me,
 * one route's detail by id, and an import that posts a raw body. Paths come from
 * IRouteServiceKt.kt, and null query arguments are left out of the URL.
 */
package com.dalrarel.sbs.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.sbs.persistence.network.models.response.RouteDetailProcessedDTO
import com.dalrarel.sbs.persistence.network.models.response.RouteProcessedDTO
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IRouteService {

    @GET(ME_ROUTES_SERVICE)
    suspend fun getMeRoutes(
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
    ): APIResponse<List<RouteProcessedDTO>>

    @GET(ME_ROUTES_BY_ID_SERVICE)
    suspend fun getMeRouteById(@Path("id") id: Int): APIResponse<RouteDetailProcessedDTO>

    /**
     * The RequestBody is sent unchanged, bypassing any converter, so the caller chooses its bytes
     * and content type. The result has the same type as getMeRouteById.
     */
    @POST(ME_ROUTES_IMPORT)
    suspend fun createMeRoute(@Body requestBody: RequestBody): APIResponse<RouteDetailProcessedDTO>
}
