/*
 * IRouteSyncEvents case for a failed sync to retry, keyed by a non-null local id.
 */
package com.dalrarel.sbs.models.route

data class RouteSyncFailedAndRetry(val routeLocalId: String) : IRouteSyncEvents
