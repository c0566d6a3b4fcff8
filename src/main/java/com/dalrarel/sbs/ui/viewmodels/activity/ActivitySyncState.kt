/*
 * Models the four outcomes that a background activity sync reports to the UI: scheduled, succeeded
 * with a nullable id, failed with retry, or failed.
 */
package com.dalrarel.sbs.ui.viewmodels.activity

sealed class ActivitySyncState {
    data class OnActivitySyncScheduledState(val activityLocalId: String) : ActivitySyncState()
    data class OnActivitySyncedSuccessfullyState(val activityId: Int?) : ActivitySyncState()
    data class OnActivitySyncFailedAndRetryState(val activityLocalId: String) : ActivitySyncState()
    data class OnActivitySyncFailedState(val activityLocalId: String?) : ActivitySyncState()
}
