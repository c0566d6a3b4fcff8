/*
 * Groups the sport, urban and efficient presets, each an ObjectPresetDTO that may be null.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectPresetsDTO(
    @Json(name = "sport")
    val sport: ObjectPresetDTO? = null,

    @Json(name = "urban")
    val urban: ObjectPresetDTO? = null,

    @Json(name = "efficient")
    val efficient: ObjectPresetDTO? = null
)
