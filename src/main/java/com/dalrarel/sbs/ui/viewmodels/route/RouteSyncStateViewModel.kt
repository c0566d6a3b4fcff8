/*
 * Turns route sync callbacks into observable LiveData. The interactor gets four method references,
 * each wrapping its id in the matching RouteSyncState and posting it. The lazy LiveData starts the
 * subscription on first read, which happens when routeSyncState is initialized, and onCleared ends
 * it.
 */
package com.dalrarel.sbs.ui.viewmodels.route

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.sbs.ui.interactor.route.RouteSyncStateInteractor

class RouteSyncStateViewModel : ViewModel() {

    val interactor = RouteSyncStateInteractor(
        ::onRouteSyncScheduled,
        ::onRouteSyncedSuccessfully,
        ::onRouteSyncFailedAndRetry,
        ::onRouteSyncFailed
    )

    override fun onCleared() {
        super.onCleared()
        interactor.unSubscribe()
    }

    private val mutableRouteSyncState by lazy {
        MutableLiveData<RouteSyncState>().also {
            interactor.subscribeToRouteSyncState()
        }
    }

    /**
     * Reading the lazy property subscribes during construction, so interactor must stay declared
     * above.
     */
    val routeSyncState: LiveData<RouteSyncState> = mutableRouteSyncState

    private fun onRouteSyncScheduled(routeLocalId: String) {
        // postValue works from any thread, but if several posts land before the main thread runs,
        // only the last is delivered.
        mutableRouteSyncState.postValue(RouteSyncState.OnRouteSyncScheduledState(routeLocalId))
    }

    private fun onRouteSyncedSuccessfully(routeId: Int?) {
        mutableRouteSyncState.postValue(RouteSyncState.OnRouteSyncedSuccessfullyState(routeId))
    }

    private fun onRouteSyncFailedAndRetry(routeLocalId: String) {
        mutableRouteSyncState.postValue(RouteSyncState.OnRouteSyncFailedAndRetryState(routeLocalId))
    }

    private fun onRouteSyncFailed(routeLocalId: String?) {
        mutableRouteSyncState.postValue(RouteSyncState.OnRouteSyncFailedState(routeLocalId))
    }

}
