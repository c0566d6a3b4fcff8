/*
 * Holds one object model decoded by Moshi from a JSON response, with each @Json name mapping a
 * snake_case key onto a property. Presets, object type and brand nest as their own DTOs, so one
 * payload fills the whole tree.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.dalrarel.common.persistence.network.models.response.BrandDTO
import com.squareup.moshi.Json

/**
 * Only id lacks a default; every other field is nullable and starts as null.
 */
data class ObjectModelDTO(
    @Json(name = "id")
    val id: Int,

    @Json(name = "protocol")
    val protocol: Int? = null,

    @Json(name = "model_name")
    val modelName: String? = null,

    @Json(name = "model_year")
    val modelYear: Int? = null,

    @Json(name = "presets")
    val presets: ObjectPresetsDTO? = null,

    @Json(name = "firmware")
    val firmware: String? = null,

    @Json(name = "hardware")
    val hardware: String? = null,

    @Json(name = "diagnosable")
    val diagnosable: Boolean? = null,

    @Json(name = "master")
    val master: Boolean? = null,

    @Json(name = "odometry")
    val odometry: Boolean? = null,

    @Json(name = "object_type")
    val objectType: ObjectTypeDTO? = null,

    @Json(name = "resource")
    val resource: String? = null,

    @Json(name = "thumbnail")
    val thumbnail: String? = null,

    @Json(name = "brand")
    val brand: BrandDTO? = null,
)
