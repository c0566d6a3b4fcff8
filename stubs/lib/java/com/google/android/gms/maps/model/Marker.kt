/*
 * Stand-in for Google Maps' Marker, Polyline, BitmapDescriptor and BitmapDescriptorFactory (the map
 * is drawn by Google Play services' maps module, which this host doesn't have; see
 * com.google.android.gms.maps.SupportMapFragment), with only the members this app and the served
 * android-maps-utils call: a marker or a polyline keeps what it is given, and a bitmap descriptor
 * keeps its bitmap or its resource.
 */
package com.google.android.gms.maps.model

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    val position: LatLng = options.position
    var title: String? = options.title
    var snippet: String? = options.snippet
    var tag: Any? = null
    var isVisible = options.isVisible
    var zIndex = options.zIndex

    private var icon: BitmapDescriptor? = options.icon

    fun setIcon(icon: BitmapDescriptor?) {
        this.icon = icon
    }

    fun showInfoWindow() = map.showInfoWindow(this)

    fun remove() = map.remove(this)
}

class Polyline internal constructor(private val map: GoogleMap, options: PolylineOptions) {
    val points: List<LatLng> = options.points.toList()
    val color = options.color
    var isClickable = options.isClickable
    var isVisible = options.isVisible
    var zIndex = options.zIndex

    fun remove() = map.remove(this)
}

class BitmapDescriptor internal constructor(val bitmap: Bitmap?, val resourceId: Int?)

object BitmapDescriptorFactory {

    @JvmStatic
    fun fromBitmap(image: Bitmap) = BitmapDescriptor(image, null)

    @JvmStatic
    fun fromResource(resourceId: Int) = BitmapDescriptor(null, resourceId)
}
