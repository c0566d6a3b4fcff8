/*
 * Wraps a RouteState in a mutable holder, so the state can be replaced in place.
 */
package com.dalrarel.sbs.models.route

data class RouteStateData(
    var state: RouteState
)
