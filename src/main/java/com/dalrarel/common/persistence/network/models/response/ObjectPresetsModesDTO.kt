/*
 * Describes one mode as an optional name and an optional list of its levels, both defaulting to
 * null.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectPresetsModesDTO(
    @Json(name = "name") val name: String? = null,
    @Json(name = "levels") val levels: List<ObjectPresetModesLevelDTO>? = null
)
