/*
 * Loads the signed-in user's stored preferences. The public id comes from the session in the user
 * repo, and the preferences repo is queried with it. The plain suspend execute returns the result
 * and lets exceptions propagate, while the callback variant passes the result to onSuccess or any
 * Exception to onError. Instances are built through getInstance, since the constructor is private.
 */
package com.dalrarel.common.domain.interactor.preferences

import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo

class GetPreferencesInteract private constructor(
    private val userRepo: IUserRepo,
    private val preferencesRepo: IPreferencesRepo,
) {
    data class Params(
        val lastVersion: Boolean = false
    )

    suspend fun execute(params: Params? = null): UserPreference? {
        val userSession = userRepo.getSession()

        // Without params, or when the requested version is missing, the current preferences are loaded
        params?.run {
            return preferencesRepo.run {
                // For example, Params(lastVersion = true) calls getLast, and if that returns null
                // the elvis retries with get. A null result therefore means neither lookup found
                // preferences.
                if (!params.lastVersion) get(userSession.publicId) else getLast(userSession.publicId)
            } ?: preferencesRepo.get(userSession.publicId)
        }

        return preferencesRepo.get(userSession.publicId)
    }

    suspend fun execute(
        params: Params? = null,
        onSuccess: (UserPreference?) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            execute(params = params).also(onSuccess)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(userRepo: IUserRepo, preferencesRepo: IPreferencesRepo) =
            GetPreferencesInteract(userRepo, preferencesRepo)
    }
}
