/*
 * Stand-in for the legacy Mapbox Maps SDK 9.2.1's MapboxMap, Style and UiSettings (its renderer is
 * a native library built only for Android's CPUs; see com.mapbox.mapboxsdk.Mapbox), with only the
 * members this app calls: a map that draws nothing and keeps what it is given (its style with the
 * sources and layers added to it, its camera, its polylines, its settings).
 */
package com.mapbox.mapboxsdk.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.mapboxsdk.annotations.Polyline
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source

class MapboxMap internal constructor() {

    val uiSettings = UiSettings()
    val locationComponent = LocationComponent()
    val polylines = mutableListOf<Polyline>()

    var cameraPosition: CameraPosition = CameraPosition.DEFAULT
        private set
    var style: Style? = null
        private set

    /** There is no style to fetch here: it counts as loaded on the main thread's next turn. */
    fun setStyle(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        Handler(Looper.getMainLooper()).post {
            style = Style(styleUri).also { onStyleLoaded.onStyleLoaded(it) }
        }
    }

    /** The camera goes where the update says at once; there is nothing to animate. */
    fun animateCamera(update: CameraUpdate, durationMs: Int) {
        cameraPosition = update.getCameraPosition(this) ?: cameraPosition
    }

    fun addPolyline(options: PolylineOptions): Polyline = options.polyline.also { polylines.add(it) }
}

class Style internal constructor(val uri: String) {

    val sources = mutableMapOf<String, Source>()
    val layers = mutableMapOf<String, Layer>()

    val isFullyLoaded: Boolean
        get() = true

    fun addSource(source: Source) {
        sources[source.id] = source
    }

    fun addLayer(layer: Layer) {
        layers[layer.id] = layer
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

class UiSettings internal constructor() {
    var isZoomGesturesEnabled = true
    var isQuickZoomGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isScrollGesturesEnabled = true
    var compassMargins = IntArray(4)
        private set
    var isCompassFadeWhenFacingNorth = true
        private set

    fun setCompassMargins(left: Int, top: Int, right: Int, bottom: Int) {
        compassMargins = intArrayOf(left, top, right, bottom)
    }

    fun setCompassFadeFacingNorth(compassFadeFacingNorth: Boolean) {
        isCompassFadeWhenFacingNorth = compassFadeFacingNorth
    }
}
