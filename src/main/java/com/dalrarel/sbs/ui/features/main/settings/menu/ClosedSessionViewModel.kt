/*
 * Stops any playing or paused route and its scheduled alerts, then asks whether routes still need
 * syncing, or syncs them on request. Each outcome is written as a PendingRoutesState into one
 * LiveData for the UI to observe. Both operations run in viewModelScope, and each result or error
 * arrives through the callbacks passed to the interactor singletons.
 */
package com.dalrarel.sbs.ui.features.main.settings.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalrarel.sbs.managers.alerts.ActivityAlertSchedulerManager
import com.dalrarel.sbs.managers.route.RouteManager
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.route.CheckPendingRoutesToBeSyncsInteract
import com.dalrarel.sbs.ui.interactor.route.SyncPendingRoutesInteract
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ClosedSessionViewModel : ViewModel() {

    private val _pendingRoutesState: MutableLiveData<PendingRoutesState> by lazy {
        MutableLiveData<PendingRoutesState>()
    }
    /**
     * Read-only view for observers. Only this class sets the value, and only from the interactor
     * callbacks.
     */
    val pendingRoutesState: LiveData<PendingRoutesState> = _pendingRoutesState

    /**
     * The active route is stopped before the check runs. The result then maps as follows: true
     * becomes OnHasRoutesToBeSyncs, false becomes OnAllRoutesHasBeenSynced, and a failure becomes
     * the check-error state.
     */
    fun checkPendingRoutesToBeSyncs(): Job = viewModelScope.launch {
        stopCurrentRouteIfIsNecessary()
        val checkPendingRoutesToBeSyncInteract = CheckPendingRoutesToBeSyncsInteract
            .getInstance(DalrarelOneApp.INSTANCE)
        checkPendingRoutesToBeSyncInteract.execute(
            { hasRoutes ->
                _pendingRoutesState.value = if (hasRoutes) {
                    PendingRoutesState.OnHasRoutesToBeSyncs
                } else {
                    PendingRoutesState.OnAllRoutesHasBeenSynced
                }
            },
            { ex ->
                _pendingRoutesState.value = PendingRoutesState.OnErrorOccurredWhenCheckPendingRoutes(ex)
            }
        )
    }

    /**
     * Unlike the check, this does not stop an active route. On success the count is passed along
     * as it comes, so 3 becomes OnRoutesHaveBeenSynced(3).
     */
    fun tryToSyncRoutes(): Job = viewModelScope.launch {
        val syncRoutesInteract = SyncPendingRoutesInteract
            .getInstance(DalrarelOneApp.INSTANCE)
        syncRoutesInteract.execute(
            { routesCount ->
                _pendingRoutesState.value = PendingRoutesState.OnRoutesHaveBeenSynced(routesCount)
            },
            { ex ->
                _pendingRoutesState.value = PendingRoutesState.OnErrorOccurredWhenSyncRoutes(ex)
            }
        )
    }

    // Stops an active (playing or paused) route along with its scheduled alerts
    private fun stopCurrentRouteIfIsNecessary() {
        if (RouteManager.isPlaying() || RouteManager.isPaused()) {
            RouteManager.stopRoute()
            ActivityAlertSchedulerManager.stop()
        }
    }

}
