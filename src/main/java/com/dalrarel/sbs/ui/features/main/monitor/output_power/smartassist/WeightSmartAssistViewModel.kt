/*
 * Converts a weight the user enters to kilograms, saves it to the user's profile and publishes the
 * result through LiveData. updateWeight builds an UpdateUserProfile, fills its weight and passes
 * it to updateUserProfile. updateUserProfile starts a coroutine that runs the profile update
 * interactor. The interactor's success and error callbacks each overwrite the one state value, so
 * observers see only the latest outcome.
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power.smartassist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.profile.UpdateProfileInteract
import com.dalrarel.common.models.user.UpdateUserProfile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

import kotlinx.coroutines.launch

class WeightSmartAssistViewModel : ViewModel() {
    /**
     * state reads _state while the object is being constructed, so this lazy value is created
     * along with the view model rather than on first observation.
     */
    private val _state: MutableLiveData<UpdateProfileOperationState> by lazy { MutableLiveData() }
    val state: LiveData<UpdateProfileOperationState> = _state

    /**
     * Sealed, so an observer's when over the state can cover both outcomes without an else branch.
     */
    sealed class UpdateProfileOperationState {
        data class UpdateProfileSuccessOperationState(val data : User) : UpdateProfileOperationState()
        data class UpdateProfileErrorOperationState(val err : Exception) : UpdateProfileOperationState()
    }

    fun updateWeight(userWeight : Float){
        var updateUserProfile = UpdateUserProfile()
        updateUserProfile.apply {
            // Weight is stored in kilograms regardless of the user's measurement preference
            weight = MeasuresManager.getInstance(GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))
            ).transformToKg(userWeight)
        }
        updateUserProfile(updateUserProfile)
    }

    /**
     * The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared. The
     * function returns its Job.
     */
    private fun updateUserProfile(user: UpdateUserProfile) = viewModelScope.launch {
        UpdateProfileInteract.getInstance(
            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE)
        ).apply {
            // The User from onSuccess and the Exception from onError are wrapped unchanged into
            // the matching state.
            execute(user, onSuccess = {
                _state.value =
                    UpdateProfileOperationState.UpdateProfileSuccessOperationState(
                        data = it
                    )
            }, onError = {
                _state.value = UpdateProfileOperationState.UpdateProfileErrorOperationState(
                    err = it
                )
            })
        }
    }
}
