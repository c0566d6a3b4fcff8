package com.dalrarel.sbs.persistence.db.room.entity

/**
 * equals and hashCode cover every field, including the vars, so changing mb, ab or the h fields
 * while the object sits in a hash set or map loses it. Each batt defaults to a new
 * RouteInstantBattRoom, not null.
 */
data class RouteInstantRoom(
    val idRoute: String,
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
    val batt1: RouteInstantBattRoom? = RouteInstantBattRoom(),
    val batt2: RouteInstantBattRoom? = RouteInstantBattRoom(),
    val batt3: RouteInstantBattRoom? = RouteInstantBattRoom()
)
