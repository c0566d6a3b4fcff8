/*
 * Holds a trip's odometry as a whole number and its autonomy as a float.
 */
package com.dalrarel.common.models.objects.ebike

data class Trip (
    val odometry: Long,
    val autonomy: Float
)
