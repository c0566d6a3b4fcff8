/*
 * Moshi response model holding up to six assist level entries, read from the JSON keys level_0
 * through level_5.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Any level missing from the JSON stays null.
 */
data class ActivityAssistLevelsDTO (
    @Json(name = "level_0")
    val level0: ActivityLevelDTO? = null,
    @Json(name = "level_1")
    val level1: ActivityLevelDTO? = null,
    @Json(name = "level_2")
    val level2: ActivityLevelDTO? = null,
    @Json(name = "level_3")
    val level3: ActivityLevelDTO? = null,
    @Json(name = "level_4")
    val level4: ActivityLevelDTO? = null,
    @Json(name = "level_5")
    val level5: ActivityLevelDTO? = null
)
