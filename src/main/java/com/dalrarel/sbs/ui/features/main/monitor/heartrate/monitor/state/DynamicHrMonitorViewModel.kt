/*
 * Saves the auto-assist on/off preference through a preferences interactor and publishes the
 * result as observable state. Each call launches a coroutine in the view model's scope, gets the
 * user and preferences repositories from the app instance, and sets either a success or a failure
 * state.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.interactor.preferences.UpdatePreferencesInteract
import com.dalrarel.common.models.user.HealthSensitivityEnum
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import kotlinx.coroutines.launch

class DynamicHrMonitorViewModel : ViewModel() {

    /**
     * Starts with no value, so observers get nothing until the first update finishes.
     */
    val state by lazy { MutableLiveData<AutoAssistState>() }

    /**
     * Returns the launched Job, so a caller can wait for or cancel the update.
     */
    fun updateAutoAssist(isEnable: Boolean) = viewModelScope.launch {
        val userRepo =
            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
        val preferencesRepo =
            DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
        UpdatePreferencesInteract.getInstance(
            userRepo,
            preferencesRepo,
            UpdatePreferencesInteract.Params(UpdateUserPreferences(healthEnableAutoAssist = isEnable))
        ).execute({
            // Reports the values the interactor returns, not the requested isEnable, along with
            // the current sensitivity.
            state.value = AutoAssistState.UpdateSuccess(
                it.healthEnableAutoAssist,
                it.healthSensitivity
            )
        }, {
            state.value = AutoAssistState.UpdateFailed(it)
        })
    }

    sealed class AutoAssistState {
        data class UpdateSuccess(val isEnable: Boolean, val sensitivityLevel: HealthSensitivityEnum): AutoAssistState()
        data class UpdateFailed(val ex: Exception): AutoAssistState()
    }
}
