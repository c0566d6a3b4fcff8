/*
 * Immutable wind reading whose speed and deg values may each be null.
 */
package com.dalrarel.sbs.models.activity

data class WindInfo(
    val speed: Float?,
    val deg: Int?
)
