/*
 * Groups a serial with overall totals, per-level totals and a drive system; every field defaults
 * to null, and only driveSystem is mutable.
 */
package com.dalrarel.common.models.objects.millage

import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum

import java.io.Serializable

data class StatsInstance(
        val serial : String? = null,
        val totals : TotalsInstance ? = null,
        val levelTotals : LevelTotalsInstance? = null,
        var driveSystem: ObjectInstanceDriveSystemEnum? = null ) : Serializable
