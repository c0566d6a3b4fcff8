/*
 * Groups the presets' editable flags and max limits; either part may be absent, leaving null.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectPresetsConfigDTO(
    @Json(name = "editable")
    val editable: ObjectPresetsEditableDTO? = null,
    @Json(name = "max")
    val max: ObjectPresetsMaxDTO? = null
)
