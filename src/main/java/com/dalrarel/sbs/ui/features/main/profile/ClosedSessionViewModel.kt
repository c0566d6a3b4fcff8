/*
 * Checks whether activities are still waiting to be synced, syncs them, and publishes each outcome
 * as a PendingActivitiesState through read-only LiveData. Both public calls launch in
 * viewModelScope, so their work ends when the ViewModel is cleared. Interactor callbacks write the
 * result straight into the shared state. Before checking, any playing or paused activity is
 * stopped together with its alert scheduler.
 */
package com.dalrarel.sbs.ui.features.main.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.persistence.commons.exception.network.NetworkActivityExistsException
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.alerts.ActivityAlertSchedulerManager
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.CheckPendingActivitiesToBeSyncsInteract
import com.dalrarel.sbs.ui.interactor.activity.SyncPendingActivitiesInteract

import kotlinx.coroutines.launch

class ClosedSessionViewModel : ViewModel() {
    /**
     * Only this class writes the backing field; observers read it through pendingActivitiesState.
     */
    private val _pendingActivitiesState: MutableLiveData<PendingActivitiesState> by lazy {
        MutableLiveData<PendingActivitiesState>()
    }

    val pendingActivitiesState: LiveData<PendingActivitiesState> = _pendingActivitiesState

    fun checkPendingActivitiesToBeSyncs() = viewModelScope.launch {
        // Runs before the check starts, so a playing or paused activity is stopped before pending
        // activities are looked up.
        this@ClosedSessionViewModel.stopCurrentActivityIfIsNecessary()

        CheckPendingActivitiesToBeSyncsInteract.getInstance(DalrarelOneApp.INSTANCE)
            .execute(
                onSuccess = { hasActivities ->
                    _pendingActivitiesState.value = if (hasActivities) {
                        PendingActivitiesState.OnHasActivitiesToBeSyncs
                    } else {
                        PendingActivitiesState.OnAllActivitiesHasBeenSynced
                    }
                },
                onError = { ex ->
                    _pendingActivitiesState.value =
                        PendingActivitiesState.OnErrorOccurredWhenCheckPendingActivities(ex)
                }
            )
    }

    fun tryToSyncActivities() = viewModelScope.launch {
        SyncPendingActivitiesInteract.getInstance(DalrarelOneApp.INSTANCE)
            .execute(
                onSuccess = { count ->
                    _pendingActivitiesState.value =
                        PendingActivitiesState.OnActivitiesHaveBeenSynced(count)
                },
                onError = { ex ->
                    // An activity that already exists remotely is treated as synced
                    if (ex is NetworkActivityExistsException) {
                        // The default count of 0 is used here, so observers get no number of
                        // synced activities in this case.
                        _pendingActivitiesState.value =
                            PendingActivitiesState.OnActivitiesHaveBeenSynced()
                    } else {
                        _pendingActivitiesState.value =
                            PendingActivitiesState.OnErrorOccurredWhenSyncActivities(ex)
                    }
                }
            )
    }

    private fun stopCurrentActivityIfIsNecessary() {
        // Either a playing or a paused activity triggers the stop; otherwise neither the activity
        // nor the alert scheduler is touched.
        if (ActivityManager.isPlaying() || ActivityManager.isPaused()) {
            ActivityManager.stopActivity()
            ActivityAlertSchedulerManager.stop()
        }
    }
}
