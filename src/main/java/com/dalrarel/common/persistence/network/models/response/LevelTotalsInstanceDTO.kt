/*
 * Maps the JSON keys level_0 through level_5 onto six nullable TotalsInstanceDTO fields through
 * Moshi, and each field falls back to null when its key is absent.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Only level0 and level1 are read-only, while level2 through level5 are var and can be reassigned
 * after parsing.
 */
data class LevelTotalsInstanceDTO(

    @Json(name = "level_0")
    val level0: TotalsInstanceDTO? = null,

    @Json(name = "level_1")
    val level1: TotalsInstanceDTO? = null,

    @Json(name = "level_2")
    var level2: TotalsInstanceDTO? = null,

    @Json(name = "level_3")
    var level3: TotalsInstanceDTO? = null,

    @Json(name = "level_4")
    var level4: TotalsInstanceDTO? = null,

    @Json(name = "level_5")
    var level5: TotalsInstanceDTO? = null

)
