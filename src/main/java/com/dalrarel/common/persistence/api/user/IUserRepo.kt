/*
 * Declares the contract for user account operations: sign-up, profile, email and password changes,
 * avatar handling, a linked Strava account, sessions, account deletion and legal content. Every
 * method is suspending, so callers must invoke it from a coroutine or another suspend function.
 * The @Throws annotations only tell Java callers which repository exceptions a method may raise;
 * getSession and deleteAllLocally declare none. Several calls, such as unlinking Strava, updating
 * the avatar by default or deleting the avatar, take no user identifier, so which user they affect
 * is left to the implementation.
 */
package com.dalrarel.common.persistence.api.user

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.models.user.AuthenticatedUser
import com.dalrarel.common.models.user.UpdateUserProfile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserGenderEnum
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import java.util.Date

interface IUserRepo {
    @Throws(RepoErrorException::class)
    suspend fun create(
        firstName: String? = null,
        surName: String? = null,
        gender: UserGenderEnum? = null,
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
    @Throws(RepoErrorException::class)
    suspend fun update(updateUser: UpdateUserProfile): User
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun updateEmail(password: String, email: String): User
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun updatePassword(oldPassword: String, password: String, repeatPassword: String): User
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun linkStravaAccountForCurrentUser(authCode: String): User
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun unlinkStravaAccountFromCurrentUser(): User
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun resetPassword(email: String): Boolean
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun sendEmailActivate(email: String): Boolean
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun getDetails(publicId: String): User
    @Throws(RepoErrorException::class)
    suspend fun authenticate(email: String, password: String, contentIds: List<String>? = null): AuthenticatedUser
    @Throws(RepoErrorException::class)
    suspend fun refreshSession(contentIds: List<String> = arrayListOf()): AuthenticatedUser
    suspend fun getSession(): UserSession
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun updateAvatar(fileUri: String, mimeType: String): User
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun updateAvatarByDefault(): User
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun deleteAvatar(): User
    suspend fun deleteAllLocally()
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun delete(password: String? = null): User
    @Throws(RepoErrorException::class)
    suspend fun changeUser(userId: Int): AuthenticatedUser
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun getLegalContents(): List<LegalContent>
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun validatePasswordFormat(password: String): Boolean
}
