/*
 * Relays sync events from ActivitySyncStateInteract to the UI as ActivitySyncState LiveData. The
 * interactor holds the four private handlers as callbacks, and each handler wraps its argument in
 * the matching state and posts it. onCleared ends the subscription.
 */
package com.dalrarel.sbs.ui.viewmodels.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.sbs.ui.interactor.activity.ActivitySyncStateInteract

class ActivitySyncStateViewModel : ViewModel() {

    /**
     * Declared before activitySyncState because initializing that property runs
     * subscribeToActivitySyncState on this field.
     */
    val interact = ActivitySyncStateInteract(
        ::onActivitySyncScheduled,
        ::onActivitySyncedSuccessfully,
        ::onActivitySyncFailedAndRetry,
        ::onActivitySyncFailed
    )

    // Subscribes to sync state updates the first time the live data is created
    private val mutableActivitySyncState by lazy {
        MutableLiveData<ActivitySyncState>().also {
            interact.subscribeToActivitySyncState()
        }
    }

    /**
     * Reading the lazy here creates it during construction, so the subscription starts when the
     * view model is built rather than on first observation.
     */
    val activitySyncState: LiveData<ActivitySyncState> = mutableActivitySyncState

    override fun onCleared() {
        super.onCleared()
        interact.unSubscribe()
    }

    /**
     * postValue lets these callbacks arrive on any thread, but several posts made before the main
     * thread runs reach observers as only the last one.
     */
    private fun onActivitySyncScheduled(activityLocalId: String) {
        this.mutableActivitySyncState.postValue(ActivitySyncState.OnActivitySyncScheduledState(activityLocalId))
    }

    private fun onActivitySyncedSuccessfully(activityId: Int?) {
        this.mutableActivitySyncState.postValue(ActivitySyncState.OnActivitySyncedSuccessfullyState(activityId))
    }

    private fun onActivitySyncFailedAndRetry(activityLocalId: String) {
        this.mutableActivitySyncState.postValue(ActivitySyncState.OnActivitySyncFailedAndRetryState(activityLocalId))
    }

    private fun onActivitySyncFailed(activityLocalId: String?) {
        this.mutableActivitySyncState.postValue(
            ActivitySyncState.OnActivitySyncFailedState(activityLocalId)
        )
    }
}
