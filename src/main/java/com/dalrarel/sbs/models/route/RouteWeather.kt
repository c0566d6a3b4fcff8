/*
 * Bundles optional condition entries with the main and wind readings of a route.
 */
package com.dalrarel.sbs.models.route

data class RouteWeather(
    val conditions: List<ConditionsInfo>?,
    val main: MainInfo,
    val wind: WindInfo
)
