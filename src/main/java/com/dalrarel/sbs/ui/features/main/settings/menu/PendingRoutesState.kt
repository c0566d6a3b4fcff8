/*
 * Outcomes that ClosedSessionViewModel publishes: two plain signals, one synced-route count, and
 * two errors keeping the exception of the failing step.
 */
package com.dalrarel.sbs.ui.features.main.settings.menu

sealed class PendingRoutesState {
    object OnHasRoutesToBeSyncs: PendingRoutesState()
    object OnAllRoutesHasBeenSynced: PendingRoutesState()
    data class OnRoutesHaveBeenSynced(val count: Int): PendingRoutesState()
    data class OnErrorOccurredWhenSyncRoutes(val ex: Exception): PendingRoutesState()
    data class OnErrorOccurredWhenCheckPendingRoutes(val ex: Exception): PendingRoutesState()

}
