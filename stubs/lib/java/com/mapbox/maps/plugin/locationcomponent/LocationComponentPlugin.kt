/*
 * Stand-in for the Mapbox Maps SDK v10 location component plugin (not served here), with only the
 * members this app calls. It draws no puck: while it is enabled and has listeners, it hands the
 * device's GPS fixes (the application's LocationManager, the device's one, once location permission
 * is granted) to them as the puck's position and, where a fix has one, bearing.
 */
package com.mapbox.maps.plugin.locationcomponent

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

class LocationComponentSettings internal constructor() {
    var enabled = false
}

class LocationComponentPlugin internal constructor(private val context: Context) : LocationListener {
    private val settings = LocationComponentSettings()
    private val positionListeners = mutableListOf<OnIndicatorPositionChangedListener>()
    private val bearingListeners = mutableListOf<OnIndicatorBearingChangedListener>()
    private var listening = false

    fun updateSettings(block: LocationComponentSettings.() -> Unit) {
        settings.block()
        follow()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
        follow()
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
        follow()
    }

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.add(listener)
        follow()
    }

    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.remove(listener)
        follow()
    }

    override fun onLocationChanged(location: Location) {
        val point = Point.fromLngLat(location.longitude, location.latitude)
        positionListeners.toList().forEach { it.onIndicatorPositionChanged(point) }
        if (location.hasBearing()) bearingListeners.toList().forEach { it.onIndicatorBearingChanged(location.bearing.toDouble()) }
    }

    /** Listens to GPS while enabled with listeners, and only then. */
    private fun follow() {
        val wanted = settings.enabled && (positionListeners.isNotEmpty() || bearingListeners.isNotEmpty()) &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (wanted == listening) return
        val manager = context.applicationContext.getSystemService(LocationManager::class.java)
        if (wanted) manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper())
        else manager.removeUpdates(this)
        listening = wanted
    }
}

val MapView.location: LocationComponentPlugin
    get() = locationPlugin
