/*
 * Stand-in for the legacy Mapbox Maps SDK 9.2.1's style sources (each is a peer of the SDK's native
 * renderer; see com.mapbox.mapboxsdk.Mapbox), with only the members this app calls: a GeoJSON
 * source keeps the features that its JSON holds, read by the served mapbox-sdk-geojson.
 */
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.FeatureCollection

abstract class Source internal constructor(val id: String)

class GeoJsonSource(id: String, geoJson: String) : Source(id) {
    val features: FeatureCollection = FeatureCollection.fromJson(geoJson)
}
