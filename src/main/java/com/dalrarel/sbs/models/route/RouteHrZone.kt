/*
 * Holds one zone's average bpm, percentage and time, each null until assigned.
 */
package com.dalrarel.sbs.models.route

data class RouteHrZone(
    var avgBpm: Int? = null,
    var percentage: Float? = null,
    var time: Int? = null
)
