/*
 * Stand-in for the Mapbox Maps SDK v10 compass plugin (not served here), with only the members
 * this app calls. The stand-in map draws no compass; it keeps the compass's settings.
 */
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassSettings internal constructor() {
    var marginTop = 0f
    var marginRight = 0f
}

class CompassPlugin internal constructor() {
    private val settings = CompassSettings()

    fun updateSettings(block: CompassSettings.() -> Unit) = settings.block()
}

val MapView.compass: CompassPlugin
    get() = compassPlugin
