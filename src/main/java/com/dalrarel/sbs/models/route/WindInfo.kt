/*
 * Wind speed as a float and direction degree as an int, both nullable.
 */
package com.dalrarel.sbs.models.route

data class WindInfo(
    val speed: Float?,
    val deg: Int?
)
