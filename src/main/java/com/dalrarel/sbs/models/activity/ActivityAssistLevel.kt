/*
 * Ride distance, time, elevation and calorie figures, each nullable and defaulting to null.
 */
package com.dalrarel.sbs.models.activity

data class ActivityAssistLevel(
    var rideDistance:Float? = null,
    var rideTime:Int? = null,
    var elevationGain:Float? = null,
    var elevationLoss:Float? = null,
    var calories:Float? = null,
)
