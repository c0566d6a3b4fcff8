/*
 * Moshi response model mapping snake_case keys hr_zone_1 to hr_zone_5 onto five heart-rate zone
 * entries; each zone is nullable and defaults to null, so any zone may be absent.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ActivityHrZonesDTO(

    @Json(name = "hr_zone_1")
    val hrZone1: ActivityHrZoneDTO? = null,

    @Json(name = "hr_zone_2")
    val hrZone2: ActivityHrZoneDTO? = null,

    @Json(name = "hr_zone_3")
    val hrZone3: ActivityHrZoneDTO? = null,

    @Json(name = "hr_zone_4")
    val hrZone4: ActivityHrZoneDTO? = null,

    @Json(name = "hr_zone_5")
    val hrZone5: ActivityHrZoneDTO? = null,
)
