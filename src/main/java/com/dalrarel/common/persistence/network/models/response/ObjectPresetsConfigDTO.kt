package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Both parts are nullable, so readers must handle a missing editable or max.
 */
data class ObjectPresetsConfigDTO(
    @field:Json(name = "editable")
    val editable: ObjectPresetsEditableDTO? = null,
    @field:Json(name = "max")
    val max: ObjectPresetsMaxDTO? = null
)
