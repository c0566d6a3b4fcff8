/*
 * Applies a preference change for the signed-in user and announces it. The update payload is
 * supplied in Params when the instance is built. Execute resolves the session, updates through the
 * preferences repo with its public id, then publishes NEW_VALUE on RxBus. The callback variant
 * routes the updated preferences or any Exception to the given handlers.
 */
package com.dalrarel.common.domain.interactor.preferences

import com.dalrarel.common.models.user.PreferenceEvents
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.utils.RxBus

class UpdatePreferencesInteract private constructor(
    private val userRepo: IUserRepo,
    private val preferencesRepo: IPreferencesRepo,
    private val params: Params
) {

    data class Params(
        var updatePreferences: UpdateUserPreferences
    )

    suspend fun execute(): UserPreference {
        val userSession = userRepo.getSession()

        val preferences = preferencesRepo.update(userSession.publicId, params.updatePreferences)
        /**
         * The event is published only after update returns, so a failing update throws before any
         * subscriber is notified.
         */
        RxBus.publish(PreferenceEvents.NEW_VALUE)
        return preferences
    }

    suspend fun execute(
        onSuccess: (UserPreference) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            execute().also(onSuccess)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(
            userRepo: IUserRepo,
            preferencesRepo: IPreferencesRepo,
            params: Params
        ) =
            UpdatePreferencesInteract(userRepo, preferencesRepo, params)
    }
}
