/*
 * Top-level GeoJSON object holding its type string and list of features.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class GeoJson(

	@Json(name="type")
	var type: String,

	@Json(name="features")
	var features: List<Feature>
)
