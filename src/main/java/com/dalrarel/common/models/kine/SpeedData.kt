/*
 * Speed in m/s, with km/h defaulting to 3.6 times it, so 5 gives 18.
 */
package com.dalrarel.common.models.kine

data class SpeedData (val speedMS: Float, var speedKmH: Float =  3.6f * speedMS, var validData:Boolean)
