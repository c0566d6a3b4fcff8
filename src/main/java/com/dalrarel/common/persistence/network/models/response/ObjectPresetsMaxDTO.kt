/*
 * Carries three required integer maximums that Moshi reads from snake_case JSON keys, such as
 * peak_power into peakPower.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectPresetsMaxDTO(
    @Json(name = "peak_power") val peakPower: Int,
    @Json(name = "acceleration") val acceleration: Int,
    @Json(name = "reactiveness") val reactiveness: Int
)
