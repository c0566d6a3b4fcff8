/*
 * Turns the user-account operations of IUserService into domain results. Most methods build a
 * request DTO from their arguments, await the matching service call and map the response's data
 * field with toUser, toAuthenticatedUser or LegalContentMapper. The rest either send no body or
 * discard the response and return true. Every method runs its body inside wrapNetworkCall from
 * AbstractNetworkRepository, so how exceptions and failures become results is decided there. The
 * class keeps no state of its own besides the service reference, so methods can be called in any
 * order.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.user.UserGenderEnum
import com.dalrarel.common.persistence.network.mappers.LegalContentMapper
import com.dalrarel.common.persistence.network.mappers.toAuthenticatedUser
import com.dalrarel.common.persistence.network.mappers.toUser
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
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.IUserNetwork
import com.dalrarel.common.persistence.network.service.IUserService
import com.squareup.moshi.Moshi

import java.io.File
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * moshi is not stored here; it only reaches the base class, which wrapNetworkCall belongs to.
 */
class UserNetworkImpl(private val userService: IUserService, moshi: Moshi) :
    AbstractNetworkRepository(moshi),
    IUserNetwork {
    override suspend fun create(
        firstName: String?,
        surName: String?,
        gender: UserGenderEnum?,
        email: String,
        password: String,
        repeatPassword: String,
        birthday: Date?,
        phonePrefix: String?,
        phoneNumber: String?,
        userLanguage: String?,
        countryCode: String?,
        weight: Float?,
        height: Float?,
        acceptConditions: Boolean,
        acceptMail: Boolean,
        acceptMailBrands: Boolean,
        acceptShare: Boolean
    ) = wrapNetworkCall {
        // gender is sent as the enum constant's name, or null when absent, and the acceptMail
        // argument fills the DTO's acceptEmail field.
        userService.register(
            UserRegistrationDTO(
                firstName = firstName,
                surName = surName,
                email = email,
                password = password,
                repeatPassword = repeatPassword,
                birthday = birthday,
                weight = weight,
                height = height,
                gender = gender?.name,
                phonePrefix = phonePrefix,
                phoneNumber = phoneNumber,
                userLanguage = userLanguage,
                countryCode = countryCode,
                acceptConditions = acceptConditions,
                acceptShare = acceptShare,
                acceptMailBrands = acceptMailBrands,
                acceptEmail = acceptMail
            )
        ).data.toUser()
    }

    /**
     * Sends no body; the service call alone identifies the user whose data is returned.
     */
    override suspend fun getSelf() = wrapNetworkCall {
        userService.me().data.toUser()
    }

    override suspend fun updatePasswordForSelf(oldPassword: String, password: String, repeatPassword: String) = wrapNetworkCall {
        userService.password(
            UpdatePasswordDTO(
                oldPassword = oldPassword,
                password = password,
                repeatPassword = repeatPassword
            )
        ).data.toUser()
    }

    override suspend fun updateEmailForSelf(password: String, email: String) = wrapNetworkCall {
        userService.email(
            UpdateEmailDTO(
                password = password,
                email = email
            )
        ).data.toUser()
    }

    /**
     * The nullable password is passed through unchanged, so a null still produces a
     * DeleteAccountDTO.
     */
    override suspend fun deleteSelf(password: String?) = wrapNetworkCall {
        userService.deleteMe(DeleteAccountDTO(password)).data.toUser()
    }

    /**
     * Makes the same service call as deleteAvatar, so both return the user in the same way.
     */
    override suspend fun updateAvatarByDefault() = wrapNetworkCall {
        userService.deleteAvatar().data.toUser()
    }

    override suspend fun updateAvatar(fileUri: String, mimeType: String) = wrapNetworkCall {
        val file = File(fileUri)
        // toMediaTypeOrNull yields null for a malformed mime type, and the body is then sent
        // without a content type.
        val requestFile = file.asRequestBody(mimeType.toMediaTypeOrNull())
        // The part is sent under the form field "photo" with the file's own name as filename. The
        // file's bytes are only read when the request body is written, so a missing file fails
        // during the service call, inside wrapNetworkCall.
        val avatarFile = MultipartBody.Part.createFormData("photo", file.name, requestFile)
        userService.avatar(avatarFile).data.toUser()
    }

    /**
     * contentIds may be null here, while refreshAuthorizationToken requires a list.
     */
    override suspend fun getAuthorizationToken(email: String, password: String, contentIds: List<String>?) =
        wrapNetworkCall {
            userService.login(
                UserLoginDTO(
                    email = email,
                    password = password,
                    contents = contentIds
                )
            ).data.toAuthenticatedUser()
        }

    /**
     * Like login and refresh, the response is mapped with toAuthenticatedUser rather than toUser.
     */
    override suspend fun changeUser(userId: Int) = wrapNetworkCall {
        val dto = ChangeUserDTO(userId)
        userService.changeUser(dto).data.toAuthenticatedUser()
    }

    override suspend fun refreshAuthorizationToken(contentIds: List<String>) = wrapNetworkCall {
        userService.refresh(
            UserRefreshTokenDTO(
                contents = contentIds
            )
        ).data.toAuthenticatedUser()
    }

    /**
     * Unlike create, every field is optional, and gender and birthday arrive as strings that are
     * forwarded unconverted.
     */
    override suspend fun update(
        firstName: String?,
        surName: String?,
        gender: String?,
        birthday: String?,
        phonePrefix: String?,
        phoneNumber: String?,
        userLanguage: String?,
        countryCode: String?,
        weight: Float?,
        height: Float?,
        acceptMail: Boolean?,
        acceptMailBrands: Boolean?,
        acceptShare: Boolean?,
        acceptHealth: Boolean?
    ) =
        wrapNetworkCall {
            // Weight and height go through Float.toString: 72.5f becomes "72.5" and 70f becomes
            // "70.0".
            userService.updateSelfUser(
                UpdateUserDTO(
                    firstName = firstName,
                    surName = surName,
                    birthdate = birthday,
                    weight = weight?.toString(),
                    height = height?.toString(),
                    gender = gender,
                    phoneNumber = phoneNumber,
                    phonePrefix = phonePrefix,
                    acceptMail = acceptMail,
                    acceptMailBrands = acceptMailBrands,
                    acceptShare = acceptShare,
                    acceptHealth = acceptHealth,
                    userLanguage = userLanguage,
                    countryCode = countryCode
                )
            )
                .data
                .toUser()
        }

    /**
     * Same request as updateAvatarByDefault.
     */
    override suspend fun deleteAvatar() = wrapNetworkCall {
        userService.deleteAvatar().data.toUser()
    }

    override suspend fun closeSession() = wrapNetworkCall {
        userService.logout().data.toUser()
    }

    /**
     * The response body is ignored; true is reached only if the service call returns without
     * throwing.
     */
    override suspend fun resetPassword(email: String) = wrapNetworkCall {
        userService.resetPassword(ResetPasswordDTO(email))
        return@wrapNetworkCall true
    }

    override suspend fun validatePasswordFormat(password: String) = wrapNetworkCall {
        // The password is sent as a multipart form field named "password" rather than in a JSON
        // DTO; as with resetPassword, only normal completion yields true.
        userService.validatePassword(MultipartBody.Part.createFormData(name = "password", value = password))
        return@wrapNetworkCall true
    }

    override suspend fun unlinkStravaAccountFromCurrentUser() = wrapNetworkCall {
        // Unlink and link both return the updated user mapped with toUser.
        val dto = userService.unlinkStravaAccountFromCurrentUser().data.toUser()
        return@wrapNetworkCall dto
    }

    override suspend fun linkStravaAccountForCurrentUser(authCode: String) = wrapNetworkCall {
        // authCode is handed to the service as given, with no DTO wrapper.
        val dto = userService.linkStravaAccountForCurrentUser(authCode).data.toUser()
        return@wrapNetworkCall dto
    }

    override suspend fun getLegalContents() = wrapNetworkCall {
        // Legal contents are mapped with LegalContentMapper.dtoToModel rather than an extension
        // function.
        LegalContentMapper.dtoToModel(userService.legalContents().data)
    }

    override suspend fun sendEmailActivate(email: String) = wrapNetworkCall {
        // Follows the resetPassword pattern: the reply is discarded and true means the call
        // completed.
        userService.sendEmailActivate(SendEmailActivateDTO(email))
        return@wrapNetworkCall true
    }
}
