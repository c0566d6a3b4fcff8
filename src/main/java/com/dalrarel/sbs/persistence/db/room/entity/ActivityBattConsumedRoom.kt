/*
 * Stores one battery's consumption figures for an activity session. Each row points at its
 * session's idRoute and is deleted along with it, and the default id of 0 lets SQLite assign the
 * next key on insert.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "activity_battery_consumed",
    foreignKeys = [ForeignKey (
        entity = ActivityRoom::class,
        parentColumns = ["idRoute"],
        childColumns = ["idRoute"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class ActivityBattConsumedRoom(
    val idRoute: String,
    @PrimaryKey(true)
    val idRouteBattConsumed: Int = 0,
    val consumedCapacity: Float?,
    val consumedPercentage: Int?,
    val nominalCapacity: Float?,
    val batteryCycles: Int?
)
