/*
 * Stand-in for the legacy Mapbox Maps SDK 9.2.1's entry point (com.mapbox.mapboxsdk.Mapbox). The
 * SDK is served, but its renderer is a native library built only for Android's CPUs, which the SDK
 * loads from this class, its MapView, MapboxMap, Style, sources and layers: those classes are
 * replaced by plain ones of the same names (this folder), which the build compiles over the served
 * SDK's. The SDK's other classes (LatLng, CameraPosition, CameraUpdateFactory, PolylineOptions,
 * PropertyFactory, the location component's options) are the served ones.
 */
package com.mapbox.mapboxsdk

import android.content.Context

class Mapbox private constructor(val accessToken: String?) {

    companion object {
        private var instance: Mapbox? = null

        /** The one instance, made on the first call with the token it is given. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, accessToken: String?): Mapbox =
            instance ?: Mapbox(accessToken).also { instance = it }
    }
}
