/*
 * Declares the Retrofit endpoints for objects that belong to the signed-in user. They page through
 * the objects, read one by serial along with its stats, patch its detail, alias or lock state, and
 * remove a user from it. Each call is a suspend function that returns an APIResponse wrapper.
 * Paths come from the constants below and are resolved against the Retrofit instance's base URL.
 * Several constants share one path, so the HTTP method alone decides which operation the server
 * runs.
 */
package com.dalrarel.sbs.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.ObjectDTO
import com.dalrarel.common.persistence.network.models.response.StatsDTO
import com.dalrarel.common.persistence.network.models.response.UserDTO
import com.dalrarel.sbs.persistence.network.models.request.UpdateObjectAliasDTO
import com.dalrarel.sbs.persistence.network.models.request.UpdateObjectDTO
import com.dalrarel.sbs.persistence.network.models.request.UpdateObjectLockDTO
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface IUserObjectsService {
    /**
     * Pages by offset: with the defaults the first call asks for five items starting at 0, and the
     * next page needs offset 5.
     */
    @GET(ALL_OBJECTS_FOR_AUTH_USER_SERVICE)
    suspend fun getMyObjects(
        @Query("limit") limit: Int = 5,
        @Query("offset") offset: Int = 0
    ): APIResponse<List<ObjectDTO>>

    /**
     * Both dataset parameters use the same key, so Retrofit sends dataset=totals&dataset=levels,
     * and the no-cache header asks any cache to revalidate.
     */
    @GET(OBJECT_STATS_SERVICE)
    suspend fun getObjectStatsBySerial(
        @Path("serial") serial: String,
        @Query("dataset") totals: String = "totals",
        @Query("dataset") levels: String = "levels",
        @Header("Cache-Control") cacheControl: String = "no-cache"
    ): APIResponse<StatsDTO>

    /**
     * A null isActivated leaves the activated query parameter out of the URL, while rootValues is
     * sent as true unless the caller overrides it.
     */
    @PATCH(OBJECT_DETAIL_SERVICE)
    suspend fun updateObjectDetail(
        @Path("serial") serial: String,
        @Query("root_values") rootValues: Boolean = true,
        @Query("activated") isActivated: Boolean?,
        @Body updateObject: UpdateObjectDTO?
    ): APIResponse<ObjectDTO>

    @PATCH(UPDATE_OBJECT_ALIAS_SERVICE)
    suspend fun updateObjectAlias(
        @Path("serial") serial: String,
        @Body updateObject: UpdateObjectAliasDTO
    ): APIResponse<ObjectDTO>

    @PATCH(OBJECT_LOCK_SERVICE)
    suspend fun updateObjectLockStatus(
        @Path("serial") serial: String,
        @Body updateObject: UpdateObjectLockDTO
    ): APIResponse<ObjectDTO>

    @GET(OBJECT_DETAIL_SERVICE)
    suspend fun getObjectDetail(
        @Path("serial") serial: String,
    ): APIResponse<ObjectDTO>

    /**
     * The user argument fills the {id} path segment, next to the object's serial.
     */
    @DELETE(DELETE_USER_FOR_OBJECT_SERVICE)
    suspend fun deleteUserFromUser(
        @Path("serial") serial: String,
        @Path("id") user: String
    ): APIResponse<UserDTO>
}

const val DELETE_USER_FOR_OBJECT_SERVICE = "objects/me/{serial}/users/{id}"
const val UPDATE_OBJECT_ALIAS_SERVICE = "objects/me/{serial}"
const val OBJECT_LOCK_SERVICE = "objects/lock/{serial}"
const val OBJECT_DETAIL_SERVICE = "objects/me/{serial}"

const val OBJECT_STATS_SERVICE = "objects/me/{serial}/stats"

const val UPDATE_OBJECT_SERVICE = "objects/me/{serial}"

const val ALL_OBJECTS_FOR_AUTH_USER_SERVICE = "objects/me"
