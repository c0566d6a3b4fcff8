package com.dalrarel.sbs.persistence.network.models.response

import com.dalrarel.sbs.persistence.network.models.request.ActivityLocationBatteryDTO
import com.squareup.moshi.Json

data class ActivityProcessedLocationDTO(
    @field:Json(name = "ts") val timestamp: String,
    @field:Json(name = "la") val latitude: Double?,
    @field:Json(name = "lo") val longitude: Double?,
    @field:Json(name = "gd") val gpsDistanceInMeters : Int? = null,
    @field:Json(name = "ge") val gpsElevationInMeters : Float? = null,
    @field:Json(name = "ga") val accuracyGpsInMeters: Int? = null,
    @field:Json(name = "sp") val speedData: Float? = null,
    @field:Json(name = "mb") val deviceBattery: Int? = null,
    @field:Json(name = "ab") val appGbStatus: String? = null,
    @field:Json(name = "aw") val waypoint: String? = null,
    @field:Json(name = "hh") val hrm: Int? = null,
    @field:Json(name = "ho") val ho: Int? = null,
    @field:Json(name = "ht") val ht: Int? = null,
    @field:Json(name = "hb") val hb: Int? = null,
    @field:Json(name = "hr") val hr: Int? = null,
    @field:Json(name = "hv") val hv: Int? = null,
    @field:Json(name = "or") val objectRangeInMeters: Int? = null,
    val objectError: String? = null,
    @field:Json(name = "al") val assistLevel: Int? = null,
    @field:Json(name = "wp") val engineMapPowerPct: Int? = null,
    @field:Json(name = "cp") val cadencePedalsInRpm: Int? = null,
    @field:Json(name = "mt") val motorTorquePct: Int? = null,
    @field:Json(name = "rw") val riderPower: Float? = null,
    @field:Json(name = "tm") val motorTemperature: Int? = null,
    @field:Json(name = "mp") val powerOfMotor: Float? = null,
    @field:Json(name = "bt") val batteries : List<ActivityLocationBatteryDTO>? = null
)
