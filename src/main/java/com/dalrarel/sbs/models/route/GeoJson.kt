/*
 * Holds a GeoJSON-style object: a type string and a list of features.
 */
package com.dalrarel.sbs.models.route

data class GeoJson(
    var type: String,
    var features: List<Feature>
)
