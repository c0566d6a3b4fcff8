package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Every field is nullable with no default, so a partial device record still parses, and callers
 * must null-check each value.
 */
data class DeviceDTO(
        @field:Json(name = "id") val id: String?,
        @field:Json(name = "uuid") val uuid: String?,
        @field:Json(name = "device_os") val deviceOs: String?,
        @field:Json(name = "push_id") val pushId: String?,
        @field:Json(name = "model") val model: String?,
        @field:Json(name = "brand") val brand: String?,
        @field:Json(name = "carrier") val carrier: String?,
        @field:Json(name = "user_agent") val userAgent: String?)
