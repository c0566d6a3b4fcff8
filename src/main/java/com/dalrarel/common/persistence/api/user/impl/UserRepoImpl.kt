/*
 * Keeps the user account in sync between a remote user service and the local store of sign-in
 * sessions. Each public method calls IUserNetwork first and only then, for the calls that change
 * who is signed in or the profile fields a session keeps, writes through ISessionDB. The class
 * caches the current UserSession in memory; it is filled by the first getSession, replaced by
 * every save or update, and cleared by deleteAllLocally. Failures come out as
 * RepoNoResultException when no result was found, and as RepoErrorException for everything else.
 */
package com.dalrarel.common.persistence.api.user.impl

import com.dalrarel.common.models.LegalContent
import com.dalrarel.common.models.user.AuthenticatedUser
import com.dalrarel.common.models.user.UpdateUserProfile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserGenderEnum
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.db.repository.session.ISessionDB
import com.dalrarel.common.persistence.network.deserializers.DateJsonAdapter
import com.dalrarel.common.persistence.network.repository.IUserNetwork
import java.util.Date

/**
 * One instance owns the cached session, so callers need to share the same instance to see a
 * consistent current session.
 */
class UserRepoImpl(private val userNetwork: IUserNetwork, private val sessionDB: ISessionDB) : IUserRepo {

    /**
     * The value is null until a session is read, saved or updated, and deleteAllLocally sets it
     * back to null. Nothing here synchronises access, so concurrent callers may race on it.
     */
    private var userSession: UserSession? = null

    /**
     * Authenticates user to the system
     */
    override suspend fun authenticate(email: String, password: String, contentIds: List<String>?): AuthenticatedUser {
        try {
            // The remote sign-in runs before any local write, so a failed sign-in leaves the
            // stored sessions untouched.
            val user = userNetwork.getAuthorizationToken(email, password, contentIds)
            // The public id of the signed-in user decides which stored session rows survive the
            // clean-up below.
            val userKey = user.user.publicId

            //clean up
            deleteResidualSessionsExceptFor(userKey)
            // Rows of other users are pruned before the new session is saved. The saved row is
            // also what getSession returns from then on.
            createOrUpdateSessionFor(user.session)

            return user
        } catch (e: Exception) {
            // Helper failures are already RepoErrorException, so catching Exception here wraps
            // them once more; the original cause sits two levels down.
            throw RepoErrorException(e)
        }
    }

    override suspend fun changeUser(userId: Int): AuthenticatedUser {
        try {
            val user = userNetwork.changeUser(userId)

            // This call differs from authenticate: every local session is removed, including any
            // row for the current user. The server's session is then saved as the only one.
            deleteAllLocally()
            createOrUpdateSessionFor(user.session)

            return user
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun refreshSession(contentIds: List<String>): AuthenticatedUser {
        try {
            val user = userNetwork.refreshAuthorizationToken(contentIds)
            // A refresh saves the new token over the session but prunes no other rows.
            createOrUpdateSessionFor(user.session)

            return user
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun getSession(): UserSession {
        // The store is read lazily, once; later calls return the cached value without touching the
        // database. Only DBNoResultException is translated here; any other exception from get
        // propagates as it is.
        if (userSession == null) {
            try {
                userSession = sessionDB.get()
            } catch (e: DBNoResultException) {
                throw RepoNoResultException(e)
            }
        }

        return userSession!!
    }

    override suspend fun deleteAllLocally() {
        try {
            // The cache is cleared only after the database delete succeeds, so a failed delete
            // leaves the in-memory session in place.
            sessionDB.deleteAll()
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }

        userSession = null
    }

    /**
     * Creates a new user in the system
     */
    override suspend fun create(
        firstName: String?, surName: String?, gender: UserGenderEnum?, email: String,
        password: String, repeatPassword: String, birthday: Date?,
        phonePrefix: String?, phoneNumber: String?, userLanguage: String?, countryCode: String?,
        weight: Float?, height: Float?, acceptConditions: Boolean,
        acceptMail: Boolean, acceptMailBrands: Boolean, acceptShare: Boolean
    ): User {

        try {
            // Every field is passed through unchanged; password and repeatPassword are not
            // compared here. No session is saved, so creating an account does not sign anyone in.
            val nUser = userNetwork.create(
                firstName = firstName, surName = surName, gender = gender, email = email,
                password = password, repeatPassword = repeatPassword, birthday = birthday,
                phonePrefix = phonePrefix, phoneNumber = phoneNumber,
                userLanguage = userLanguage,
                countryCode = countryCode,
                weight = weight, height = height,
                acceptConditions = acceptConditions,
                acceptMail = acceptMail, acceptMailBrands = acceptMailBrands,
                acceptShare = acceptShare
            )

            return nUser

        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Update self user info
     */
    override suspend fun update(
        updateUser: UpdateUserProfile
        ): User {

        try {
            // The profile is sent to the server first. The session row is then patched with
            // language, gender, weight, birthdate, health consent and Strava flag taken from the
            // server's reply, and the cache takes the updated row. If that local update throws,
            // the remote change has already been applied, yet the caller still gets
            // RepoErrorException.
            val nUser = userNetwork.update(
                firstName = updateUser.firstName,
                surName = updateUser.surName,
                gender = updateUser.gender,
                birthday = updateUser.birthday?.let { DateJsonAdapter().birthdayToJson(it) },
                phonePrefix = updateUser.phonePrefix,
                phoneNumber = updateUser.phoneNumber,
                userLanguage = updateUser.userLanguage,
                countryCode = updateUser.countryCode,
                weight = updateUser.weight,
                height = updateUser.height,
                acceptMail = updateUser.acceptMail,
                acceptMailBrands = updateUser.acceptMailBrands,
                acceptShare = updateUser.acceptShare,
                acceptHealth = updateUser.acceptHealth
            )

            // Update user row with profile patch info
            userSession = sessionDB.update(userPublicId = nUser.publicId, newLanguage = nUser.userLanguage, newGender = nUser.gender?.name, newWeight = nUser.weight, newBirthdate = nUser.birthdate, newAcceptHealth = nUser.acceptHealth, newStravaLinked = nUser.stravaLinked)

            return nUser
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Get detail info from self
     */
    override suspend fun getDetails(publicId: String): User {

        try {
            // The server returns the signed-in user's own record. The publicId argument plays no
            // part in the request.
            val nUser = userNetwork.getSelf()
            return nUser

        } catch (e: NetworkNoResultException) {
            // NetworkNoResultException is caught before the general Exception clause. With the
            // clauses swapped, this mapping would never be reached.
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Update password for self user
     */
    override suspend fun updatePassword(
        oldPassword: String,
        password: String,
        repeatPassword: String
    ): User {

        try {
            // Changing the password leaves the session row and the cache untouched; the token in
            // use stays as it was.
            val nUser = userNetwork.updatePasswordForSelf(
                oldPassword = oldPassword,
                password = password,
                repeatPassword = repeatPassword
            )

            return nUser

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Update email info for self user
     */
    override suspend fun updateEmail(
        password: String,
        email: String
    ): User {

        try {
            // The new email is sent along with the current password. Nothing stored locally is
            // changed.
            val nUser = userNetwork.updateEmailForSelf(
                password = password,
                email = email
            )

            return nUser

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Delete self user info
     */
    override suspend fun delete(password: String?): User {

        try {
            // The password may be null and is forwarded as given. The account is deleted remotely
            // only; clearing local data takes a separate deleteAllLocally call.
            val nUser = userNetwork.deleteSelf(
                password = password
            )

            return nUser

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Update avatar default for self user
     */
    override suspend fun updateAvatarByDefault(): User {

        try {
            // Avatar calls skip the session update, because none of the fields a session stores
            // come from the avatar.
            val nUser = userNetwork.updateAvatarByDefault()

            return nUser

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Update avatar for self user
     */
    override suspend fun updateAvatar(fileUri: String, mimeType: String): User {

        try {
            // fileUri and mimeType are forwarded unchanged; reading and uploading the file is left
            // to the network layer.
            val nUser = userNetwork.updateAvatar(
                fileUri = fileUri,
                mimeType = mimeType
            )

            return nUser

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Delete avatar for self user
     */
    override suspend fun deleteAvatar(): User {

        try {
            val nUser = userNetwork.deleteAvatar()

            return nUser

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Reset password
     */
    override suspend fun resetPassword(
        email: String
    ): Boolean {

        try {
            // The Boolean returned is the server's answer, passed through without change.
            val nResult = userNetwork.resetPassword(
                email = email
            )

            return nResult

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Validate format password
     */
    override suspend fun validatePasswordFormat (
        password: String
    ) : Boolean {

        try {
            // The password format is checked by the server, not locally. A false result is an
            // answer, not an error; only exceptions become repository exceptions.
            val nResult = userNetwork.validatePasswordFormat(
                password = password
            )

            return nResult

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Unlinking Strava account from current user
     */
    override suspend fun unlinkStravaAccountFromCurrentUser (): User {
        try {
            // After unlinking, the session is patched with the reply's stravaLinked value (and the
            // other profile fields), so cached readers see the new link state.
            val nUser = userNetwork.unlinkStravaAccountFromCurrentUser()

            // Update user row with profile patch info
            userSession = sessionDB.update(userPublicId = nUser.publicId, newLanguage = nUser.userLanguage, newGender = nUser.gender?.name, newWeight = nUser.weight, newBirthdate = nUser.birthdate, newAcceptHealth = nUser.acceptHealth, newStravaLinked = nUser.stravaLinked)

            return nUser

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Linking Strava account for current user
     */
    override suspend fun linkStravaAccountForCurrentUser(
        authCode: String
    ): User {
        try {
            // The auth code goes to the server to be exchanged. The session patch afterwards
            // records the linked state the server returns.
            val nUser = userNetwork.linkStravaAccountForCurrentUser(
                authCode = authCode
            )

            // Update user row with profile patch info
            userSession = sessionDB.update(userPublicId = nUser.publicId, newLanguage = nUser.userLanguage, newGender = nUser.gender?.name, newWeight = nUser.weight, newBirthdate = nUser.birthdate, newAcceptHealth = nUser.acceptHealth, newStravaLinked = nUser.stravaLinked)

            return nUser

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Get legal content
     */
    override suspend fun getLegalContents(
    ): List<LegalContent> {

        try {
            // The server's list is returned as is. Whether an empty list or
            // NetworkNoResultException stands for no content is up to the network layer.
            val nResult = userNetwork.getLegalContents()

            return nResult

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Send activation email for user
     */
    override suspend fun sendEmailActivate (
        email: String
    ) : Boolean {

        try {
            // This only asks the server to send the activation mail. The Boolean reports the
            // server's answer, and no local state changes.
            val nResult = userNetwork.sendEmailActivate(
                email = email
            )

            return nResult

        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }


    /*
     *** Helper
     */

    private suspend fun deleteResidualSessionsExceptFor(userPublicId: String) {
        try {
            // authenticate uses this to drop every stored session whose user differs from the one
            // just signed in. Rows for that user are kept for the save that follows.
            sessionDB.deleteAllExceptForUser(userPublicId)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    private suspend fun createOrUpdateSessionFor(remoteUserSession: UserSession): UserSession {
        try {
            // The remote session is saved field by field, with the gender enum stored by its name.
            // The row the database returns is kept rather than the remote object.
            val nSession = sessionDB.save(remoteUserSession.publicId, remoteUserSession.token, remoteUserSession.language,
                remoteUserSession.userId, remoteUserSession.gender?.name, remoteUserSession.weight, remoteUserSession.birthdate,
                remoteUserSession.acceptHealth, remoteUserSession.stravaLinked
            )

            // Storing the saved row in the cache lets getSession skip the database after a
            // sign-in, user change or refresh.
            userSession = nSession

            return nSession
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

}
