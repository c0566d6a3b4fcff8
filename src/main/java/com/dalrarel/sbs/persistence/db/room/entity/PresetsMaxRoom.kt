/*
 * Holds Int values for peak power, acceleration and reactiveness, each stored by Room under a
 * column ending in max_value.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.ColumnInfo

data class PresetsMaxRoom (
        @ColumnInfo(name = "peak_power_max_value")
        var peakPower: Int,
        @ColumnInfo(name = "acceleration_max_value")
        var acceleration: Int,
        @ColumnInfo(name = "reactiveness_max_value")
        var reactiveness: Int
)
