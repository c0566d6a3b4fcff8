/*
 * Moshi model for the device tied to a route.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Only id has no default, so JSON without an id key fails to parse.
 */
data class RouteDeviceDTO(
	@Json(name = "id") val id: Int,
	@Json(name = "device_os") val deviceOs: String? = null,
	@Json(name = "model") val model: String? = null,
	@Json(name = "brand") val brand: String? = null,
	@Json(name = "carrier") val carrier: String? = null
)
