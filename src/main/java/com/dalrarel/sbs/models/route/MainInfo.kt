/*
 * Groups temperature readings and humidity, each of which may be null.
 */
package com.dalrarel.sbs.models.route

data class MainInfo(
    val tempInDegrees: Float?, val humidity: Float?, val tempInDegreesMin: Float?, val tempInDegreesMax: Float?
)
