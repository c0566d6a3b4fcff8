/*
 * Required flags for whether peak power, acceleration and reactiveness are editable; no key may be
 * missing.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectPresetsEditableDTO(
    @Json(name = "peak_power")
    val peakPower: Boolean,
    @Json(name = "acceleration")
    val acceleration: Boolean,
    @Json(name = "reactiveness")
    val reactiveness: Boolean
)
