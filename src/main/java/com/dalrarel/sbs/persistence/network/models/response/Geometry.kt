/*
 * GeoJSON geometry whose coordinates are typed Any, because their array nesting depth varies with
 * the geometry type.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class Geometry(

	@Json(name="type")
	var type: String,

	@Json(name="coordinates")
	var coordinates: Any
)
