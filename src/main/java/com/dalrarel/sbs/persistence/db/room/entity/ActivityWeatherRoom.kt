/*
 * Groups a weather condition list with main and wind values; Room flattens both embedded parts
 * into the parent row's columns.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.Embedded

data class ActivityWeatherRoom(
    val conditions: List<ConditionItemRoom>?,
    @Embedded
    val main: MainInfoRoom,
    @Embedded
    val wind: WindInfoRoom
)
