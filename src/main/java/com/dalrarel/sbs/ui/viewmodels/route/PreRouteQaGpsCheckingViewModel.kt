/*
 * Mirrors a GPS QA checking dialog's progress into LiveData: each of the interactor's three
 * callbacks posts its matching state, and the isStarted, isSuccess and isCancelled flags read the
 * latest applied value. Subscription starts when the lazy _state is first read, which the state
 * field does at construction, and ends in onCleared.
 */
package com.dalrarel.sbs.ui.viewmodels.route

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.sbs.ui.interactor.route.DialogCheckingGpsQaStateInteract

class PreRouteQaGpsCheckingViewModel : ViewModel() {

    /**
     * The lambdas are positional, so their order must match the interactor's constructor
     * parameters.
     */
    private val dialogCheckingGpsQaStateInteract: DialogCheckingGpsQaStateInteract by lazy {
        DialogCheckingGpsQaStateInteract(
            {
                onStartCheckingGpsQa()
            },
            {
                onFinishedGpsQaSuccessfully()
            },
            {
                onCancelGpsQa()
            }
        )
    }

    private val _state: MutableLiveData<PreRouteQaGpsCheckState> by lazy {
        MutableLiveData<PreRouteQaGpsCheckState>().also {
            dialogCheckingGpsQaStateInteract.subscribe()
        }
    }
    val state: LiveData<PreRouteQaGpsCheckState> = _state

    /**
     * Reads value, so a state posted but not yet dispatched to the main thread is not reflected
     * here.
     */
    val isStarted get() = state.value is PreRouteQaGpsCheckState.OnStartedState

    val isSuccess get() = state.value is PreRouteQaGpsCheckState.OnSuccessState

    val isCancelled get() = state.value is PreRouteQaGpsCheckState.OnCancelledState

    override fun onCleared() {
        super.onCleared()
        dialogCheckingGpsQaStateInteract.unSubscribe()
    }

    internal fun onStartCheckingGpsQa() {
        _state.postValue(PreRouteQaGpsCheckState.OnStartedState)
    }

    internal fun onFinishedGpsQaSuccessfully() {
        _state.postValue(PreRouteQaGpsCheckState.OnSuccessState)
    }

    internal fun onCancelGpsQa() {
        _state.postValue(PreRouteQaGpsCheckState.OnCancelledState)
    }
}
