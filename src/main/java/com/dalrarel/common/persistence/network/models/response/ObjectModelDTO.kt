/*
 * Moshi response model for one object, mapping snake_case JSON keys onto Kotlin properties and
 * nesting presets, type and brand models. Only id is required; every other field defaults to null
 * when its key is absent.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Presets are read from the presets_v2 key, so a payload carrying only a plain presets key leaves
 * this field null.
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
    @Json(name = "presets_v2")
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
    @Json(name = "segment")
    val segment: String? = null,
    @Json(name = "drive_system")
    val driveSystem: String? = null
)
