/*
 * Moshi wrapper for the list of daily activity statistics.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ActivityStatListWrapperDTO(
    @Json(name = "dates") val dates: List<ActivityStatDTO> = emptyList()
)
