/*
 * Declares the suspending network calls for the user account: reading, creating, updating and
 * deleting the current user, changing its email, password and avatar, opening, refreshing,
 * switching and closing authorized sessions, linking Strava, and fetching legal contents. Each
 * method is marked with @Throws(NetworkException::class), so Java callers see the exception in the
 * signature. Most calls return the resulting User. Login, refresh and user switching return an
 * AuthenticatedUser instead, and the email and password-format checks return a Boolean.
 */
package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.models.user.AuthenticatedUser
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserGenderEnum
import com.dalrarel.common.persistence.commons.exception.network.NetworkException
import java.util.Date

interface IUserNetwork {

    @Throws(NetworkException::class)
    suspend fun getSelf(): User

    /**
     * The password defaults to null.
     */
    @Throws(NetworkException::class)
    suspend fun deleteSelf(password: String? = null): User

    /**
     * Only email, password and repeatPassword are required. The other profile fields default to
     * null and the four consent flags default to false. Here gender is typed as UserGenderEnum and
     * birthday as Date.
     */
    @Throws(NetworkException::class)
    suspend fun create(
        firstName: String?,
        surName: String?,
        gender: UserGenderEnum?,
        email: String,
        password: String,
        repeatPassword: String,
        birthday: Date? = null,
        phonePrefix: String? = null,
        phoneNumber: String? = null,
        userLanguage: String? = null,
        countryCode: String? = null,
        weight: Float? = null,
        height: Float? = null,
        acceptConditions: Boolean = false,
        acceptMail: Boolean = false,
        acceptMailBrands: Boolean = false,
        acceptShare: Boolean = false
    ): User

    /**
     * Every parameter defaults to null, so a caller can name just the arguments it sets. Unlike
     * create, gender and birthday are passed as String, and the consent flags are nullable
     * Booleans. acceptHealth exists only here and not in create.
     */
    @Throws(NetworkException::class)
    suspend fun update(
        firstName: String? = null,
        surName: String? = null,
        gender: String? = null,
        birthday: String? = null,
        phonePrefix: String? = null,
        phoneNumber: String? = null,
        userLanguage: String? = null,
        countryCode: String? = null,
        weight: Float? = null,
        height: Float? = null,
        acceptMail: Boolean? = null,
        acceptMailBrands: Boolean? = null,
        acceptShare: Boolean? = null,
        acceptHealth: Boolean? = null
    ): User

    @Throws(NetworkException::class)
    suspend fun updateEmailForSelf(password: String, email: String): User

    @Throws(NetworkException::class)
    suspend fun updatePasswordForSelf(oldPassword: String, password: String, repeatPassword: String): User

    /**
     * Returns a Boolean result rather than a User, as does resetPassword.
     */
    @Throws(NetworkException::class)
    suspend fun sendEmailActivate(email: String): Boolean

    @Throws(NetworkException::class)
    suspend fun resetPassword(email: String): Boolean

    @Throws(NetworkException::class)
    suspend fun updateAvatar(fileUri: String, mimeType: String): User

    @Throws(NetworkException::class)
    suspend fun updateAvatarByDefault(): User

    @Throws(NetworkException::class)
    suspend fun deleteAvatar(): User

    /**
     * contentIds defaults to null, whereas refreshAuthorizationToken defaults its contentIds to an
     * empty list.
     */
    @Throws(NetworkException::class)
    suspend fun getAuthorizationToken(email: String, password: String, contentIds: List<String>? = null): AuthenticatedUser

    /**
     * The result type is nullable, unlike the other User-returning calls.
     */
    @Throws(NetworkException::class)
    suspend fun closeSession(): User?

    @Throws(NetworkException::class)
    suspend fun refreshAuthorizationToken(contentIds: List<String> = arrayListOf()): AuthenticatedUser

    @Throws(NetworkException::class)
    suspend fun linkStravaAccountForCurrentUser(authCode: String): User

    @Throws(NetworkException::class)
    suspend fun unlinkStravaAccountFromCurrentUser(): User

    /**
     * Takes a numeric userId and returns an AuthenticatedUser, the same type returned by login and
     * refresh.
     */
    @Throws(NetworkException::class)
    suspend fun changeUser(userId: Int): AuthenticatedUser

    @Throws(NetworkException::class)
    suspend fun getLegalContents(): List<LegalContent>

    /**
     * Checks a candidate password's format and returns a Boolean.
     */
    @Throws(NetworkException::class)
    suspend fun validatePasswordFormat(password: String): Boolean
}
