/*
 * Exposes the progress of the pre-activity GPS QA dialog as LiveData.
 * DialogCheckingGpsQaStateInteract gets three private handlers as callbacks, and each posts the
 * matching PreActivityQaGpsCheckState. The is-flags read the current value. The view model
 * subscribes when it is built and unsubscribes in onCleared.
 */
package com.dalrarel.sbs.ui.viewmodels.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.sbs.ui.interactor.activity.DialogCheckingGpsQaStateInteract

class PreActivityQaGpsCheckingViewModel : ViewModel() {

    private val dialogCheckingGpsQaStateInteract by lazy {
        DialogCheckingGpsQaStateInteract(
            ::onStartCheckingGpsQa,
            ::onFinishedGpsQaSuccessfully,
            ::onCancelGpsQa
        )
    }

    // Subscribes to GPS QA dialog state the first time the live data is created
    private val mutableState by lazy {
        MutableLiveData<PreActivityQaGpsCheckState>().also {
            dialogCheckingGpsQaStateInteract.subscribe()
        }
    }

    /**
     * Initializing this property forces both lazy delegates, so the subscription starts during
     * construction.
     */
    val state: LiveData<PreActivityQaGpsCheckState> = mutableState

    /**
     * All three flags are false until a first value is delivered. They also lag a postValue until
     * the main thread dispatches it.
     */
    val isStarted get() = state.value is PreActivityQaGpsCheckState.OnStartedState

    val isSuccess get() = state.value is PreActivityQaGpsCheckState.OnSuccessState

    val isCancelled get() = state.value is PreActivityQaGpsCheckState.OnCancelledState

    override fun onCleared() {
        super.onCleared()
        dialogCheckingGpsQaStateInteract.unSubscribe()
    }

    private fun onStartCheckingGpsQa() {
        this.mutableState.postValue(PreActivityQaGpsCheckState.OnStartedState)
    }

    private fun onFinishedGpsQaSuccessfully() {
        this.mutableState.postValue(PreActivityQaGpsCheckState.OnSuccessState)
    }

    private fun onCancelGpsQa() {
        this.mutableState.postValue(PreActivityQaGpsCheckState.OnCancelledState)
    }
}
