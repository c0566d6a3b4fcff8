/*
 * Pairs a minimum distance and a minimum speed as one immutable value.
 */
package com.dalrarel.common.models.app

data class ActivityConfiguration(
    val minDistance: Float,
    val minSpeed: Float,
)
