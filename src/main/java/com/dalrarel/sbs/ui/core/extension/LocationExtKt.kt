/*
 * Copies an Android Location into LocationData, keeping each has-flag beside its optional value.
 */
package com.dalrarel.sbs.ui.core.extension

import android.location.Location
import com.dalrarel.sbs.models.location.LocationData

/**
 * Accuracy is truncated to Int, so 7.9 becomes 7.
 */
fun Location.toLocationData(): LocationData = LocationData(
    this.latitude,
    this.longitude,
    this.time,
    this.hasAccuracy(),
    this.accuracy.toInt(),
    this.hasSpeed(),
    this.speed,
    this.hasAltitude(),
    this.altitude.toFloat()
)
