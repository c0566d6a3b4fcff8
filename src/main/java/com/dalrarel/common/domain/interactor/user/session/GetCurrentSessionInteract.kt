/*
 * Loads the stored user session, records its token through UserSessionAwareImpl, then fetches the
 * preferences stored under the session's publicId and returns both as a pair. The callback
 * overload runs the same steps and sends any Exception to onError after printing it.
 */
package com.dalrarel.common.domain.interactor.user.session

import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo

class GetCurrentSessionInteract private constructor(
    private val userRepo: IUserRepo,
    private val preferencesRepo: IPreferencesRepo
) {
    companion object {

        @JvmStatic
        fun getInstance(userRepo: IUserRepo, preferenceRepo: IPreferencesRepo): GetCurrentSessionInteract {
            return GetCurrentSessionInteract(userRepo, preferenceRepo)
        }
    }

    suspend fun execute(): Pair<UserSession, UserPreference> {
        val currentSession: UserSession = userRepo.getSession()
        // The token is recorded before the preferences lookup, so it stays set even if that lookup
        // throws.
        UserSessionAwareImpl.setSessionToken(currentSession.token)

        val preferences = preferencesRepo.get(currentSession.publicId)

        return Pair(currentSession, preferences)
    }

    suspend fun execute(onSuccess: ((UserSession, UserPreference) -> Unit), onError: ((Exception) -> Unit)) {
        try {
            val (session, pres) = execute()
            onSuccess(session, pres)
        } catch (exception: Exception) {
            exception.printStackTrace()
            onError(exception)
        }
    }
}
