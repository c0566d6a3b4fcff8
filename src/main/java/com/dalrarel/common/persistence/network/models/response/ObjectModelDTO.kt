package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Response model for one object model. Only id is non-nullable and has no default; every other
 * field is nullable. Its presets come from the "presets_v2" key, not "presets".
 */
data class ObjectModelDTO(
    @field:Json(name = "id")
    val id: Int,
    @field:Json(name = "protocol")
    val protocol: Int? = null,
    @field:Json(name = "model_name")
    val modelName: String? = null,
    @field:Json(name = "model_year")
    val modelYear: Int? = null,
    @field:Json(name = "presets_v2")
    val presets: ObjectPresetsDTO? = null,
    @field:Json(name = "firmware")
    val firmware: String? = null,
    @field:Json(name = "hardware")
    val hardware: String? = null,
    @field:Json(name = "diagnosable")
    val diagnosable: Boolean? = null,
    @field:Json(name = "master")
    val master: Boolean? = null,
    @field:Json(name = "odometry")
    val odometry: Boolean? = null,
    @field:Json(name = "object_type")
    val objectType: ObjectTypeDTO? = null,
    @field:Json(name = "resource")
    val resource: String? = null,
    @field:Json(name = "thumbnail")
    val thumbnail: String? = null,
    @field:Json(name = "brand")
    val brand: BrandDTO? = null,
    @field:Json(name = "segment")
    val segment: String? = null,
    @field:Json(name = "drive_system")
    val driveSystem: String? = null
)
