/*
 * Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps, not served here; a renderer that can't
 * be had), with only the members this app calls: a plain View that draws no map, only a plain
 * background, and keeps its camera, so that pixelForCoordinate places a coordinate on the view by
 * the Web Mercator projection of that camera.
 */
package com.mapbox.maps

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.tan

class MapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val mapboxMap = MapboxMap(this)
    internal val gesturesPlugin = GesturesPlugin()
    internal val compassPlugin = CompassPlugin()
    internal val locationPlugin = LocationComponentPlugin(context)

    init {
        setBackgroundColor(Color.rgb(232, 228, 216))
    }

    fun getMapboxMap(): MapboxMap = mapboxMap
}

class MapboxMap internal constructor(private val view: MapView) {

    private var center: Point = Point.fromLngLat(0.0, 0.0)
    private var zoom = 0.0
    private var bearing = 0.0

    /** Moves the camera to the options that are set; the others stay. */
    fun setCamera(options: CameraOptions) {
        options.center?.let { center = it }
        options.zoom?.let { zoom = it }
        options.bearing?.let { bearing = it }
        view.invalidate()
    }

    /** There are no styles to load here: the style counts as loaded on the main thread's next turn. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded) {
        Handler(Looper.getMainLooper()).post { onStyleLoaded.onStyleLoaded(Style()) }
    }

    /** The view's pixel for a coordinate, with 512 pixels to the world at zoom 0. */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val scale = 512.0 * 2.0.pow(zoom)
        val dx = (mercatorX(coordinate.longitude()) - mercatorX(center.longitude())) * scale
        val dy = (mercatorY(coordinate.latitude()) - mercatorY(center.latitude())) * scale
        val angle = Math.toRadians(-bearing)
        return ScreenCoordinate(
            view.width / 2.0 + dx * cos(angle) - dy * sin(angle),
            view.height / 2.0 + dx * sin(angle) + dy * cos(angle)
        )
    }

    private fun mercatorX(longitude: Double) = (longitude + 180.0) / 360.0

    private fun mercatorY(latitude: Double) = (1 - ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / PI) / 2
}

class Style internal constructor() {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}

class CameraOptions private constructor(val center: Point?, val zoom: Double?, val bearing: Double?) {

    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null

        fun center(center: Point?) = apply { this.center = center }

        fun zoom(zoom: Double?) = apply { this.zoom = zoom }

        fun bearing(bearing: Double?) = apply { this.bearing = bearing }

        fun build() = CameraOptions(center, zoom, bearing)
    }
}

data class ScreenCoordinate(val x: Double, val y: Double)
