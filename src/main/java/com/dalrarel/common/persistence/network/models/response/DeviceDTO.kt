/*
 * Describes a device from a network response through its identifiers, OS, push id, model, brand,
 * carrier and user agent; every field is nullable, so any of them may arrive null.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class DeviceDTO(
        @Json(name = "id") val id: String?,
        @Json(name = "uuid") val uuid: String?,
        @Json(name = "device_os") val deviceOs: String?,
        @Json(name = "push_id") val pushId: String?,
        @Json(name = "model") val model: String?,
        @Json(name = "brand") val brand: String?,
        @Json(name = "carrier") val carrier: String?,
        @Json(name = "user_agent") val userAgent: String?)
