/*
 * Moshi response model describing the device tied to an activity.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Only id is non-null with no default, so the JSON must supply it.
 */
data class ActivityDeviceDTO (
    @Json(name = "id")
    val id: Int,
    @Json(name = "device_os")
    val deviceOs: String? = null,
    @Json(name = "model")
    val model: String? = null,
    @Json(name = "brand")
    val brand: String? = null,
    @Json(name = "carrier")
    val carrier: String? = null,
)
