/*
 * IRouteSyncEvents case for a scheduled sync, keyed by a non-null local id.
 */
package com.dalrarel.sbs.models.route

data class RouteSyncScheduled(val routeLocalId: String) : IRouteSyncEvents
