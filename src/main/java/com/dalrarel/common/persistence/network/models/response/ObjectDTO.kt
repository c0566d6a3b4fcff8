/*
 * Describes one object as returned by the network API, read by Moshi from snake_case JSON keys
 * through the @Json names. Only id and serial have no default; every other field defaults to null,
 * and objectTree holds further objects of this same shape, so nesting can go to any depth.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

data class ObjectDTO(
    @Json(name="id") val id: Int,
    @Json(name="alias") val alias: String? = null,
    @Json(name="serial") val serial: String,
    @Json(name="firmware") val firmware: String? = null,
    @Json(name="hardware") val hardware: String? = null,
    @Json(name="object_status") val status: String? = null,
    @Json(name="manufacture_date") val manufactureDate: Date? = null,
    @Json(name="activation_date") val activationDate: Date? = null,
    @Json(name="diagnosed") val diagnosed: Boolean? = null,
    @Json(name="diagnosed_at") val diagnosedAt: Date? = null,
    @Json(name="mac_address") val macAddress: String? = null,
    @Json(name="active_error_count") val activeErrorCount: Int? = null,
    @Json(name="coding") val coding: String? = null,
    @Json(name="latitude") val latitude: Double? = null,
    @Json(name="longitude") val longitude: Double? = null,
    @Json(name="last_position_date") val lastPositionDate: Date? = null,
    @Json(name="diagnosis_status") val diagnosisStatus: String? = null,
    @Json(name="odometry") val odometry: Int? = null,
    @Json(name="charging_cycles") val cycles: Int? = null,
    @Json(name="range") val range: Int? = null,
    @Json(name="remaining_capacity") val remainingCapacity: Float? = null,
    @Json(name="nominal_capacity") val nominalCapacity: Float? = null,
    @Json(name="state_of_charge") val stateOfCharge: Float? = null,
    @Json(name="object_model") val objectModel: ObjectModelDTO? = null,
    @Json(name="object_tree") val objectTree: List<ObjectDTO>? = null,
)
