/*
 * Defines one row of the Room table routeInstant, which holds per-route records stored against a
 * route through the id_route column. Most reading columns are nullable, and the fields declared
 * with var can be changed after construction.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "routeInstant")
data class RouteInstantRoom(
    @ColumnInfo(name = "id_route")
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
    val batt1: RouteInstantBattRoom? = RouteInstantBattRoom(),
    @Embedded(prefix = "batt2_")
    val batt2: RouteInstantBattRoom? = RouteInstantBattRoom(),
    @Embedded(prefix = "batt3_")
    val batt3: RouteInstantBattRoom? = RouteInstantBattRoom()
)
