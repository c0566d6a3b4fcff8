/*
 * Holds a geometry type and untyped coordinates whose nesting follows that type.
 */
package com.dalrarel.sbs.models.route

data class Geometry(
    var type: String,
    var coordinates: Any
)
