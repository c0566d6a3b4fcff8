/*
 * Pairs a GeoJSON feature type string with its geometry.
 */
package com.dalrarel.sbs.models.route

data class Feature(
    var type: String,
    var geometry: Geometry
)
