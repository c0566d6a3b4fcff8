/*
 * Holds one processed location sample from a network response, with Moshi mapping each short JSON
 * key to a readable property; every reading apart from the timestamp and coordinates defaults to
 * null when its key is absent.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.dalrarel.sbs.persistence.network.models.request.ActivityLocationBatteryDTO
import com.squareup.moshi.Json

data class ActivityProcessedLocationDTO(
    @Json(name = "ts") val timestamp: String,
    @Json(name = "la") val latitude: Double?,
    @Json(name = "lo") val longitude: Double?,
    @Json(name = "gd") val gpsDistanceInMeters : Int? = null,
    @Json(name = "ge") val gpsElevationInMeters : Float? = null,
    @Json(name = "ga") val accuracyGpsInMeters: Int? = null,
    @Json(name = "sp") val speedData: Float? = null,
    @Json(name = "mb") val deviceBattery: Int? = null,
    @Json(name = "ab") val appGbStatus: String? = null,
    @Json(name = "aw") val waypoint: String? = null,
    @Json(name = "hh") val hrm: Int? = null,
    @Json(name = "ho") val ho: Int? = null,
    @Json(name = "ht") val ht: Int? = null,
    @Json(name = "hb") val hb: Int? = null,
    @Json(name = "hr") val hr: Int? = null,
    @Json(name = "hv") val hv: Int? = null,
    @Json(name = "or") val objectRangeInMeters: Int? = null,
    val objectError: String? = null,
    @Json(name = "al") val assistLevel: Int? = null,
    @Json(name = "wp") val engineMapPowerPct: Int? = null,
    @Json(name = "cp") val cadencePedalsInRpm: Int? = null,
    @Json(name = "mt") val motorTorquePct: Int? = null,
    @Json(name = "rw") val riderPower: Float? = null,
    @Json(name = "tm") val motorTemperature: Int? = null,
    @Json(name = "mp") val powerOfMotor: Float? = null,
    @Json(name = "bt") val batteries : List<ActivityLocationBatteryDTO>? = null
)
