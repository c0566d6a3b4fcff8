/*
 * Holds three Boolean flags for peak power, acceleration and reactiveness, each stored by Room in
 * its own named column.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.ColumnInfo

data class PresetsEditableRoom (
        @ColumnInfo(name = "peak_power_state")
        var peakPowerState: Boolean,
        @ColumnInfo(name = "acceleration_state")
        var accelerationState: Boolean,
        @ColumnInfo(name = "reactiveness_state")
        var reactivenessState: Boolean
)
