/*
 * Describes an object type: a required id, an optional name, alias and resource, and settings as
 * an untyped string-keyed map.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectTypeDTO(
    @Json(name = "id")
    val id: Int,

    @Json(name = "object_type_name")
    val objectTypeName: String? = null,

    @Json(name = "alias")
    val alias: String? = null,

    @Json(name = "resource")
    val resource: String? = null,

    @Json(name = "settings")
    val settings: Map<String, Any>? = null,
)
