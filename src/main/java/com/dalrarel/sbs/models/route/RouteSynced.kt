/*
 * IRouteSyncEvents case for a completed sync, carrying a nullable Int routeId instead of a local
 * String id.
 */
package com.dalrarel.sbs.models.route

data class RouteSynced(val routeId: Int?) : IRouteSyncEvents
