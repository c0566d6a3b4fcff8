/*
 * Holds optional sport, urban and efficient presets, each null by default.
 */
package com.dalrarel.common.models.objects

import java.io.Serializable

data class Presets(
    val sport: Preset? = null,
    val urban: Preset? = null,
    val efficient: Preset? = null
) : Serializable
