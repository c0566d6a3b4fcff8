/*
 * Retrofit endpoints for user accounts: registration, login, token refresh and account reset, then
 * operations on the authenticated user's profile, password, email, avatar and Strava link. Paths
 * come from the constants in IUserServiceKt, and several methods share one path under different
 * HTTP methods, such as users/me and users/me/avatar. Calls that return tokens yield
 * AuthenticatedUserDTO, and most profile calls return the updated UserDTO.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.request.ChangeUserDTO
import com.dalrarel.common.persistence.network.models.request.DeleteAccountDTO
import com.dalrarel.common.persistence.network.models.request.ResetPasswordDTO
import com.dalrarel.common.persistence.network.models.request.SendEmailActivateDTO
import com.dalrarel.common.persistence.network.models.request.UpdateEmailDTO
import com.dalrarel.common.persistence.network.models.request.UpdatePasswordDTO
import com.dalrarel.common.persistence.network.models.request.UpdateUserDTO
import com.dalrarel.common.persistence.network.models.request.UserLoginDTO
import com.dalrarel.common.persistence.network.models.request.UserRefreshTokenDTO
import com.dalrarel.common.persistence.network.models.request.UserRegistrationDTO
import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.AuthenticatedUserDTO
import com.dalrarel.common.persistence.network.models.response.ContentDTO
import com.dalrarel.common.persistence.network.models.response.UserDTO
import com.dalrarel.common.persistence.network.models.response.VoidDTO
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

interface IUserService {
    @POST(USER_REGISTRATION_SERVICE)
    suspend fun register(@Body userRegistrationDTO: UserRegistrationDTO): APIResponse<UserDTO>

    /**
     * Login, changeUser and refresh all return AuthenticatedUserDTO, while register returns a
     * plain UserDTO.
     */
    @POST(USER_LOGIN_SERVICE)
    suspend fun login(@Body userLoginDTO: UserLoginDTO): APIResponse<AuthenticatedUserDTO>

    @POST(CHANGE_USER_SERVICE)
    suspend fun changeUser(@Body changeUserDTO: ChangeUserDTO): APIResponse<AuthenticatedUserDTO>

    @POST(REFRESH_USER_TOKEN)
    suspend fun refresh(@Body userRefreshToken: UserRefreshTokenDTO): APIResponse<AuthenticatedUserDTO>

    /**
     * Both this call and sendEmailActivate return VoidDTO, so only the APIResponse wrapper carries
     * information.
     */
    @POST(RESET_USER_PASSWORD_SERVICE)
    suspend fun resetPassword(@Body resetPassword: ResetPasswordDTO): APIResponse<VoidDTO>

    @POST(SEND_EMAIL_ACTIVATE)
    suspend fun sendEmailActivate(@Body sendEmailActivateDTO: SendEmailActivateDTO): APIResponse<VoidDTO>

    /**
     * The password is sent as a multipart part rather than as a JSON body, so the caller must
     * build a MultipartBody.Part.
     */
    @Multipart
    @POST(VALIDATE_PASSWORD_SERVICE)
    suspend fun validatePassword(@Part password: MultipartBody.Part): APIResponse<List<VoidDTO>>


    @HTTP(method = "DELETE", path = AUTHENTICATED_USER_PROFILE_SERVICE, hasBody = true)
    suspend fun deleteMe(@Body deleteAccountDTO: DeleteAccountDTO): APIResponse<UserDTO>

    @DELETE(LOGOUT_USER_SERVICE)
    suspend fun logout(): APIResponse<UserDTO>

    @GET(AUTHENTICATED_USER_PROFILE_SERVICE)
    suspend fun me(): APIResponse<UserDTO>

    @GET(USER_LEGAL_CONTENTS)
    suspend fun legalContents(): APIResponse<List<ContentDTO>>

    @PATCH(UPDATE_PASSWORD_FOR_CURRENT_USER_SERVICE)
    suspend fun password(@Body updatePasswordDTO: UpdatePasswordDTO): APIResponse<UserDTO>

    /**
     * Same path as me() and deleteMe(); only the HTTP method selects the operation.
     */
    @PATCH(AUTHENTICATED_USER_PROFILE_SERVICE)
    suspend fun updateSelfUser(@Body updateUser: UpdateUserDTO): APIResponse<UserDTO>

    @POST(UPDATE_EMAIL_OF_CURRENT_USER_SERVICE)
    suspend fun email(@Body updateEmailDTO: UpdateEmailDTO): APIResponse<UserDTO>

    /**
     * Uploads the avatar as a multipart part with PUT; it shares its name with the no-argument
     * avatar() overload below.
     */
    @Multipart
    @PUT(AUTHENTICATED_USER_AVATAR_SERVICE)
    suspend fun avatar(@Part avatar: MultipartBody.Part): APIResponse<UserDTO>

    @DELETE(AUTHENTICATED_USER_AVATAR_SERVICE)
    suspend fun deleteAvatar(): APIResponse<UserDTO>

    /**
     * Unlike the other calls, the response is returned as a raw ByteArray with no APIResponse
     * wrapper.
     */
    @GET(AUTHENTICATED_USER_AVATAR_SERVICE)
    suspend fun avatar(): ByteArray



    /**
     * Sends the Strava authorization code as the code query parameter to link the account.
     */
    @GET(STRAVA_OAUTH2_CALLBACK)
    suspend fun linkStravaAccountForCurrentUser(@Query("code") authCode: String) : APIResponse<UserDTO>

    /**
     * Unlinks the account with DELETE on the Strava path that is the prefix of the callback path.
     */
    @DELETE(UNLINK_USER_FROM_STRAVA)
    suspend fun unlinkStravaAccountFromCurrentUser() : APIResponse<UserDTO>


}
