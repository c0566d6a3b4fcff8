package com.dalrarel.sbs.persistence.network.models.response

import com.dalrarel.sbs.persistence.network.models.request.ActivityLocationBatteryDTO
import com.squareup.moshi.Json

data class RouteProcessedLocationDTO(
    /** Time stamp of measurement */
    @Json(name = "ts") val timestamp: String,
    /** Latitude in degrees */
    @Json(name = "la") val latitude: Double?,
    /** Longitude in degrees */
    @Json(name = "lo") val longitude: Double?,
    /** Total cycling distance in meters */
    @Json(name = "gd") val gpsDistanceInMeters: Int? = null,
    /** Altitude - current elevation of GPS point in meters */
    @Json(name = "ge") val gpsElevationInMeters: Float? = null,
    /** GPS accuracy */
    @Json(name = "ga") val accuracyGpsInMeters: Int? = null,
    /** Speed data - speed from GPS */
    @Json(name = "sp") val speedData: Float? = null,
    /** MBat - device battery information */
    @Json(name = "mb") val deviceBattery: Int? = null,
    @Json(name = "ab") val appGbStatus: String? = null,
    /** Waypoint */
    @Json(name = "aw") val waypoint: String? = null,
    /** Heart Rate Monitor */
    @Json(name = "hh") val hrm: Int? = null,
    @Json(name = "ho") val ho: Int? = null,
    @Json(name = "ht") val ht: Int? = null,
    @Json(name = "hb") val hb: Int? = null,
    @Json(name = "hr") val hr: Int? = null,
    @Json(name = "hv") val hv: Int? = null,
    /** Range of the object in meters */
    @Json(name = "or") val objectRangeInMeters: Int? = null,
    /** Object detection error */
    val objectError: String? = null,
    /** Assist level */
    @Json(name = "al") val assistLevel: Int? = null,
    /** Engine map Power */
    @Json(name = "wp") val engineMapPowerPct: Int? = null,
    /** PiPedalsInRPM */
    @Json(name = "cp") val cadencePedalsInRpm: Int? = null,
    /** PiMotorTorquePct */
    @Json(name = "mt") val motorTorquePct: Int? = null,
    /** PfRiderWatt - current power in Watt of rider */
    @Json(name = "rw") val riderPower: Float? = null,
    /** PiMotorTempC */
    @Json(name = "tm") val motorTemperature: Int? = null,
    /** PfMotorWatt */
    @Json(name = "mp") val powerOfMotor: Float? = null,
    @Json(name = "bt") val batteries: List<ActivityLocationBatteryDTO>? = null
)
