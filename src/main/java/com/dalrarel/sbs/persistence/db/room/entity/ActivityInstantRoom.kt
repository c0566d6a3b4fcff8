/*
 * Maps one Room table row of per-sample activity data; each row belongs to one ActivityRoom row
 * through the shared idRoute column, and Room deletes these rows when that parent row is deleted.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * One recorded sample of an activity, linked to its parent activity through [idRoute].
 */
@Entity(
    tableName = "activity_instant_data",
    foreignKeys = [ForeignKey(
        entity = ActivityRoom::class,
        parentColumns = ["idRoute"],
        childColumns = ["idRoute"],
        onDelete = ForeignKey.CASCADE
    )],
)
/**
 * Leaving idRouteInstant at 0 on insert lets Room assign the next key. The three battery groups
 * use one embedded class, so the batt1_, batt2_ and batt3_ prefixes keep their columns apart in
 * this table. An idRoute with no matching parent row makes the insert fail under the foreign key.
 */
data class ActivityInstantRoom(
    val idRoute: String,
    @PrimaryKey(autoGenerate = true)
    val idRouteInstant: Int = 0,
    val counter: Int,
    val ts: Long,
    val la: Double,
    val lo: Double,
    val sp: Float?,
    val gd: Int,
    val ge: Float?,
    val aw: String?,
    val accuracyH: Int?,
    val distanceM: Float?,
    val accRideTimeInMillis: Long?,
    val qa: String? = null,
    val or: Int?,
    val oe: String?,
    val vinNumber: String?,
    val odometryM: Long?,
    var mb: Int? = null,
    var ab: String? = null,
    val al: Int?,
    val wp: Int?,
    val cp: Int?,
    val mh: Float?,
    val mm: Float?,
    val mt: Int?,
    val rw: Float?,
    val tt: Int?,
    val mw: Int?,
    val tm: Int?,
    var hh: Int? = null,
    var ho: Int? = null,
    var ht: Int? = null,
    var hb: Int? = null,
    var hr: Int? = null,
    var hv: Int? = null,
    @Embedded(prefix = "batt1_")
    val batt1: ActivityInstantBattRoom? = ActivityInstantBattRoom(),
    @Embedded(prefix = "batt2_")
    val batt2: ActivityInstantBattRoom? = ActivityInstantBattRoom(),
    @Embedded(prefix = "batt3_")
    val batt3: ActivityInstantBattRoom? = ActivityInstantBattRoom()
)
