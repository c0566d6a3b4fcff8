/*
 * Lists the outcomes ClosedSessionViewModel publishes for checking and syncing pending activities,
 * where error outcomes carry the exception.
 */
package com.dalrarel.sbs.ui.features.main.profile

sealed class PendingActivitiesState {

    object OnHasActivitiesToBeSyncs: PendingActivitiesState()

    object OnAllActivitiesHasBeenSynced: PendingActivitiesState()

    /**
     * Count defaults to 0 when the sync reports no number.
     */
    data class OnActivitiesHaveBeenSynced(val count: Int = 0): PendingActivitiesState()

    data class OnErrorOccurredWhenCheckPendingActivities(val ex: Exception): PendingActivitiesState()

    data class OnErrorOccurredWhenSyncActivities(val ex: Exception): PendingActivitiesState()

}
