/*
 * IRouteSyncEvents case for a failed sync, carrying a nullable local id.
 */
package com.dalrarel.sbs.models.route

data class RouteSyncFailed(val routeLocalId: String?) : IRouteSyncEvents
