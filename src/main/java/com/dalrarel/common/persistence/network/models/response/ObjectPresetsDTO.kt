/*
 * Pairs the presets config with the mode list; an absent list stays null, not empty.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectPresetsDTO(
    @Json(name = "config")
    val config: ObjectPresetsConfigDTO? = null,
    @Json(name = "modes")
    val modes: List<ObjectPresetsModesDTO>? = null
)
