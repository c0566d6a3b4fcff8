/*
 * Immutable holder of temperature, humidity and min/max temperature readings, each of which may be
 * null.
 */
package com.dalrarel.sbs.models.activity

data class MainInfo(
    val tempInDegrees: Float?,
    val humidity: Float?,
    val tempInDegreesMin: Float?,
    val tempInDegreesMax: Float?
)
