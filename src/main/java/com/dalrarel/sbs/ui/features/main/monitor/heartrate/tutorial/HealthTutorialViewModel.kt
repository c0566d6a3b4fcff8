/*
 * Sends single-field profile edits from the tutorial to the user repository and reports the
 * outcome through a LiveData. Each update method fills a fresh UpdateUserProfile with one value
 * and passes it to updateUserProfile. That method runs UpdateProfileInteract in viewModelScope and
 * posts a success or error state from its callbacks.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial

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

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HealthTutorialViewModel : ViewModel() {
    /**
     * Has no initial value, so observers receive nothing until the first update's callback sets a
     * state. The state property reads it at construction, so despite lazy it is created at once.
     */
    private val _state: MutableLiveData<UpdateProfileOperationState> by lazy { MutableLiveData() }
    val state: LiveData<UpdateProfileOperationState> = _state

    fun updateGender(userGender: String) {
        UpdateUserProfile().also {
            it.gender = userGender
        }.also(::updateUserProfile)
    }

    fun updateBirthday(userBirthday: Date) {
        UpdateUserProfile().also {
            it.birthday = userBirthday
        }.also(::updateUserProfile)
    }

    /**
     * The weight goes through MeasuresManager.transformToKg, which is built from the user and
     * preferences repos, so the value sent is in kilograms.
     */
    fun updateWeight(userWeight: Float) {
        UpdateUserProfile().also {
            it.weight =
                MeasuresManager.getInstance(
                    GetPreferencesInteract.getInstance(
                        DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                        DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE),
                    )
                ).transformToKg(userWeight)
        }.also(::updateUserProfile)
    }

    /**
     * Every call starts its own coroutine, which is cancelled when the ViewModel is cleared.
     * Overlapping updates are not ordered, so state holds whichever callback ran last. Callers
     * here ignore the returned Job.
     */
    private fun updateUserProfile(profile: UpdateUserProfile): Job = viewModelScope.launch {
        UpdateProfileInteract.getInstance(
            DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
        ).execute(
            profile,
            { onSuccess -> _state.value = UpdateProfileOperationState.UpdateProfileSuccessOperationState(onSuccess) },
            { onError -> _state.value = UpdateProfileOperationState.UpdateProfileErrorOperationState(onError) }
        )
    }

    /**
     * One of these is set for each finished update: the updated User on success, or the exception
     * on failure.
     */
    sealed class UpdateProfileOperationState {
        data class UpdateProfileSuccessOperationState(val data: User) : UpdateProfileOperationState()
        data class UpdateProfileErrorOperationState(val err: Exception) : UpdateProfileOperationState()
    }
}
