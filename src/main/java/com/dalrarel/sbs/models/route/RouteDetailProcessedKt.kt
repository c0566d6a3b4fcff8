/*
 * Flattens a geometry's nested coordinates into one list of vertices, reading the nesting depth
 * from the geometry type string.
 */
@file:JvmName("RouteDetailProcessedKt")

package com.dalrarel.sbs.models.route

fun getPointsFromCoordinates(geometry: Geometry): ArrayList<List<Double>>  {

    var allVertexes = ArrayList<List<Double>>();

    // Unrecognised types match no branch, so the result is empty.
    when(geometry.type) {
        "Point", "Position" -> allVertexes.add((geometry.coordinates as List<Double>));
        "LineString" -> allVertexes.addAll((geometry.coordinates as List<List<Double>>));
        "Polygon", "MultiLineString" -> (geometry.coordinates as List<List<List<Double>>>).forEach { allVertexes.addAll(it) };
        "MultiPolygon" -> (geometry.coordinates as List<List<List<List<Double>>>>).forEach { it.forEach { ring -> allVertexes.addAll(ring) } };
    }

    return allVertexes
}
