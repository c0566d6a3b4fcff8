/*
 * Groups a serial's overall totals with its per-level totals; the JSON key levels fills
 * levelTotals.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class StatsDTO(
    @Json(name = "serial") val serial: String? = null,
    @Json(name = "totals") val totals: TotalsInstanceDTO? = null,
    @Json(name = "levels") val levelTotals: LevelTotalsInstanceDTO? = null

)
