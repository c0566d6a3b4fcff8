/*
 * Four immutable route sync states; success holds a nullable numeric routeId, the others a local
 * string id.
 */
package com.dalrarel.sbs.ui.viewmodels.route

sealed class RouteSyncState {

    data class OnRouteSyncScheduledState(val routeLocalId: String) : RouteSyncState()
    data class OnRouteSyncedSuccessfullyState(val routeId: Int?) : RouteSyncState()
    data class OnRouteSyncFailedAndRetryState(val routeLocalId: String) : RouteSyncState()
    data class OnRouteSyncFailedState(val routeLocalId: String?) : RouteSyncState()

}
