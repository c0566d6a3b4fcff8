/*
 * Holds a route's elevation profile as a list of altimetry points.
 */
package com.dalrarel.sbs.models.route

data class Altimetry(
    var values: List<AltimetryPoint>
)
