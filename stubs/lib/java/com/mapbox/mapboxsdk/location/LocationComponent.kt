/*
 * Stand-in for the legacy Mapbox Maps SDK 9.2.1's LocationComponent (it draws through the SDK's
 * native renderer; see com.mapbox.mapboxsdk.Mapbox), with only the members this app calls: it
 * draws no puck and keeps its options and modes.
 */
package com.mapbox.mapboxsdk.location

import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode

class LocationComponent internal constructor() {

    var activationOptions: LocationComponentActivationOptions? = null
        private set
    var isLocationComponentEnabled = false
    var cameraMode = CameraMode.NONE
    var renderMode = RenderMode.NORMAL

    fun activateLocationComponent(options: LocationComponentActivationOptions) {
        activationOptions = options
    }
}
