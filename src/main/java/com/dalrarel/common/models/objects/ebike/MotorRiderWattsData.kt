/*
 * Wraps a mutable list of float values that starts empty and can grow in place.
 */
package com.dalrarel.common.models.objects.ebike

data class MotorRiderWattsData (
    val values: MutableList<Float> = mutableListOf()
)
