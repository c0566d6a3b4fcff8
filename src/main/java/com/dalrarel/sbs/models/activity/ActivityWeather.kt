/*
 * Groups an optional list of weather conditions with the required main and wind info.
 */
package com.dalrarel.sbs.models.activity

data class ActivityWeather(
    val conditions: List<ConditionsInfo>?,
    val main: MainInfo,
    val wind: WindInfo
)
