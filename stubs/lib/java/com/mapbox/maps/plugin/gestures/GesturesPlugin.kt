/*
 * Stand-in for the Mapbox Maps SDK v10 gestures plugin (not served here), with only the members
 * this app calls: the gesture settings of a MapView. The stand-in map has no gestures to apply
 * them to; it keeps them.
 */
package com.mapbox.maps.plugin.gestures

import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate

class GesturesPlugin internal constructor() {
    var quickZoomEnabled = true
    var doubleTapToZoomInEnabled = true
    var pinchToZoomEnabled = true
    var rotateEnabled = true
    var scrollEnabled = true
    var focalPoint: ScreenCoordinate? = null
}

val MapView.gestures: GesturesPlugin
    get() = gesturesPlugin
