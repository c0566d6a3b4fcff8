/*
 * Carries one set of ride totals as nullable Doubles defaulting to null; rideTime and rideDistance
 * are fixed once built, the rest mutable.
 */
package com.dalrarel.common.models.objects.millage

import java.io.Serializable

data class TotalsInstance(
        val rideTime: Double? = null,
        val rideDistance: Double? = null,
        var elevationGain: Double? = null,
        var elevationLost: Double? = null,
        var calories: Double? = null ) : Serializable
