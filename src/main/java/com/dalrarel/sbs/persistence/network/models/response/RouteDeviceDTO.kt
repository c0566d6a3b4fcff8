package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Only id is non-nullable and has no default; the other keys may be absent.
 */
data class RouteDeviceDTO(
	@field:Json(name = "id") val id: Int,
	@field:Json(name = "device_os") val deviceOs: String? = null,
	@field:Json(name = "model") val model: String? = null,
	@field:Json(name = "brand") val brand: String? = null,
	@field:Json(name = "carrier") val carrier: String? = null
)
