/*
 * Stand-in for the legacy Mapbox Maps SDK 9.2.1's MapView (its renderer is a native library built
 * only for Android's CPUs; see com.mapbox.mapboxsdk.Mapbox): a plain View that draws no map, only a
 * plain background, and hands its map to the callers once the view exists, as the SDK does once
 * its surface is ready.
 */
package com.mapbox.mapboxsdk.maps

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

class MapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val mapboxMap = MapboxMap()

    init {
        setBackgroundColor(Color.rgb(232, 228, 216))
    }

    /** The map arrives on the main thread's next turn. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post { callback.onMapReady(mapboxMap) }
    }

    /** The stand-in's map keeps nothing across a restart. */
    fun onSaveInstanceState(outState: Bundle) = Unit
}
