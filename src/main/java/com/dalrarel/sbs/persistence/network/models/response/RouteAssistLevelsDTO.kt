/*
 * Moshi model for a route response object whose keys level_0 to level_5 each hold a RouteLevelDTO.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Each level key left out of the JSON stays null through its default value.
 */
data class RouteAssistLevelsDTO(
	@Json(name = "level_0") val level0: RouteLevelDTO? = null,
	@Json(name = "level_1") val level1: RouteLevelDTO? = null,
	@Json(name = "level_2") val level2: RouteLevelDTO? = null,
	@Json(name = "level_3") val level3: RouteLevelDTO? = null,
	@Json(name = "level_4") val level4: RouteLevelDTO? = null,
	@Json(name = "level_5") val level5: RouteLevelDTO? = null
)
