/*
 * Moshi model grouping five RouteHrZoneDTO entries under the keys hr_zone_1 to hr_zone_5.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * A zone missing from the JSON stays null instead of failing the parse.
 */
data class RouteHrZonesDTO(
	@Json(name = "hr_zone_1") val hrZone1: RouteHrZoneDTO? = null,
	@Json(name = "hr_zone_2") val hrZone2: RouteHrZoneDTO? = null,
	@Json(name = "hr_zone_3") val hrZone3: RouteHrZoneDTO? = null,
	@Json(name = "hr_zone_4") val hrZone4: RouteHrZoneDTO? = null,
	@Json(name = "hr_zone_5") val hrZone5: RouteHrZoneDTO? = null
)
