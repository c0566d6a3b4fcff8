/*
 * One GeoJSON feature: a type string and a required geometry.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class Feature(

	@Json(name="type")
	var type: String,

	@Json(name="geometry")
	var geometry: Geometry
)
