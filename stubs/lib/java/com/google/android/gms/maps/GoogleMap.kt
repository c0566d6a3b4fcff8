/*
 * Stand-in for Google Maps' GoogleMap, CameraUpdateFactory and CameraUpdate (the map is drawn by
 * Google Play services' maps module, which this host doesn't have; see SupportMapFragment), with
 * only the members this app and the served android-maps-utils call: a map that draws no tiles and
 * keeps what it is given (its style, camera, zoom range, markers, polylines and listeners). Its
 * view is plain; it shows the info window of a marker that asks for one, and a tap on that window
 * goes to the info-window listener, as on the real map.
 */
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.tan

class GoogleMap internal constructor(private val view: View) {

    /** The map's view: a plain background, and the info window of one marker at a time. */
    class View internal constructor(context: Context) : FrameLayout(context) {
        internal val map = GoogleMap(this)
        internal val infoWindow = TextView(context).apply {
            setBackgroundColor(Color.WHITE)
            setTextColor(Color.BLACK)
            visibility = GONE
        }

        init {
            setBackgroundColor(Color.rgb(229, 227, 223))
            addView(infoWindow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    val markers = mutableListOf<Marker>()
    val polylines = mutableListOf<Polyline>()
    var mapStyle: MapStyleOptions? = null
        private set
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
        private set
    private var minZoom = 2f
    private var maxZoom = 21f
    private var onInfoWindowClickListener: OnInfoWindowClickListener? = null
    private var infoWindowMarker: Marker? = null

    fun setMapStyle(style: MapStyleOptions?): Boolean {
        mapStyle = style
        view.setBackgroundColor(if (style == null) Color.rgb(229, 227, 223) else Color.rgb(36, 47, 62))
        return true
    }

    /** The map counts as loaded once its view has been laid out. */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        view.post { callback?.onMapLoaded() }
    }

    fun setMinZoomPreference(zoom: Float) {
        minZoom = zoom
    }

    fun setMaxZoomPreference(zoom: Float) {
        maxZoom = zoom
    }

    fun moveCamera(update: CameraUpdate) {
        val position = update.position(this)
        cameraPosition = CameraPosition(position.target, position.zoom.coerceIn(minZoom, maxZoom), position.tilt, position.bearing)
    }

    fun addMarker(options: MarkerOptions): Marker = Marker(this, options).also { markers.add(it) }

    fun addPolyline(options: PolylineOptions): Polyline = Polyline(this, options).also { polylines.add(it) }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener?) {
        onInfoWindowClickListener = listener
    }

    fun setOnInfoWindowLongClickListener(listener: OnInfoWindowLongClickListener?) = Unit
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) = Unit
    fun setOnMarkerDragListener(listener: OnMarkerDragListener?) = Unit
    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) = Unit
    fun setOnPolylineClickListener(listener: OnPolylineClickListener?) = Unit
    fun setOnPolygonClickListener(listener: OnPolygonClickListener?) = Unit
    fun setOnCircleClickListener(listener: OnCircleClickListener?) = Unit
    fun setOnGroundOverlayClickListener(listener: OnGroundOverlayClickListener?) = Unit
    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) = Unit

    internal fun showInfoWindow(marker: Marker?) {
        infoWindowMarker = marker
        view.infoWindow.text = listOfNotNull(marker?.title, marker?.snippet).joinToString("\n")
        view.infoWindow.visibility = if (marker == null) android.view.View.GONE else android.view.View.VISIBLE
        view.infoWindow.setOnClickListener { marker?.let { onInfoWindowClickListener?.onInfoWindowClick(it) } }
    }

    internal fun remove(item: Any) {
        if (item == infoWindowMarker) showInfoWindow(null)
        markers.remove(item)
        polylines.remove(item)
    }

    /** The camera that shows the bounds inside the view, less the padding on each side. */
    internal fun cameraFor(bounds: LatLngBounds, padding: Int): CameraPosition {
        val world = 256 * view.resources.displayMetrics.density
        val width = (view.width - 2 * padding).coerceAtLeast(1) / world
        val height = (view.height - 2 * padding).coerceAtLeast(1) / world
        val spanX = ((bounds.northeast.longitude - bounds.southwest.longitude + 360) % 360 / 360).coerceAtLeast(1e-9)
        val spanY = (mercatorY(bounds.southwest.latitude) - mercatorY(bounds.northeast.latitude)).coerceAtLeast(1e-9)
        return CameraPosition(bounds.center, log2(min(width / spanX, height / spanY)).toFloat(), 0f, 0f)
    }

    private fun mercatorY(latitude: Double) = (1 - ln(tan(PI / 4 + Math.toRadians(latitude) / 2)) / PI) / 2

    fun interface OnMapLoadedCallback { fun onMapLoaded() }
    fun interface OnInfoWindowClickListener { fun onInfoWindowClick(marker: Marker) }
    fun interface OnInfoWindowLongClickListener { fun onInfoWindowLongClick(marker: Marker) }
    fun interface OnMarkerClickListener { fun onMarkerClick(marker: Marker): Boolean }
    fun interface OnPolylineClickListener { fun onPolylineClick(polyline: Polyline) }
    fun interface OnPolygonClickListener { fun onPolygonClick(polygon: com.google.android.gms.maps.model.Polygon) }
    fun interface OnCircleClickListener { fun onCircleClick(circle: com.google.android.gms.maps.model.Circle) }
    fun interface OnGroundOverlayClickListener { fun onGroundOverlayClick(overlay: com.google.android.gms.maps.model.GroundOverlay) }
    fun interface OnCameraIdleListener { fun onCameraIdle() }

    interface OnMarkerDragListener {
        fun onMarkerDragStart(marker: Marker)
        fun onMarkerDrag(marker: Marker)
        fun onMarkerDragEnd(marker: Marker)
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): android.view.View?
        fun getInfoContents(marker: Marker): android.view.View?
    }
}

class CameraUpdate internal constructor(internal val position: (GoogleMap) -> CameraPosition)

object CameraUpdateFactory {

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom, 0f, 0f) }

    /** As on the real map, this needs the map's view laid out: its size decides the zoom. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate { it.cameraFor(bounds, padding) }
}
