/*
 * Stand-in for Google Maps' SupportMapFragment (play-services-maps 19.0.0). The library is served,
 * but its map is drawn by the maps module of Google Play services, which this host doesn't have:
 * its fragment, map, camera updates, markers, polylines and bitmap descriptors can't start here.
 * Those classes are replaced by plain ones of the same names (this folder), which the build
 * compiles over the served library's; the library's other classes (LatLng, LatLngBounds,
 * MarkerOptions, PolylineOptions, MapStyleOptions, CameraPosition) and android-maps-utils are the
 * served ones. The fragment shows a plain map view and hands its map to the callers once the view
 * exists.
 */
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment() {

    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        GoogleMap.View(requireContext()).also {
            map = it.map
            handOver()
        }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    /** The map arrives on the main thread once the fragment's view exists. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        waiting.add(callback)
        handOver()
    }

    private fun handOver() {
        Handler(Looper.getMainLooper()).post {
            val map = map ?: return@post
            waiting.toList().forEach { it.onMapReady(map) }
            waiting.clear()
        }
    }
}
