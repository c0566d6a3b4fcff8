package com.dalrarel.sbs.ui.features.main.monitor.navigation

import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng

import java.util.ArrayList

/**
 * One shared instance; replacing it resets everything, and an empty geoJson means no route exists.
 */
class NavigationConstants(
    //when search button is pressed
    var point: Point? = null,
    //is playing audio
    var isPlaying: Boolean = false,
    //set when the monitor opens this page from its action 10
    var isConnectHr: Boolean = false,
    //isMuted audio
    var isMuted: Boolean = true,
    //GeoJson of the route
    var geoJson: String = "",
    // list that registers where the rider passed
    var locationPoints: ArrayList<LatLng> = ArrayList(),
    //last point the system get
    var lastPoint: LatLng? = null
) {}
