/*
 * Request body for updating an object's MAC address, coordinates, error code, last position date,
 * odometry and child object tree.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.dalrarel.common.persistence.network.models.request.UpdateChildObjectDTO
import com.squareup.moshi.Json
import java.util.Date

/**
 * Every field defaults to null, so callers can set only some values.
 */
data class UpdateObjectDTO (
    @Json(name = "mac_address")
    val macAddress: String? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "error_code")
    val errorCode: String? = null,
    @Json(name = "longitude")
    val longitude: Double? = null,
    @Json(name = "last_position_date")
    val lastPositionDate: Date? = null,
    @Json(name = "odometry")
    val odometry: Int? = null,
    @Json(name = "object_tree")
    val objectTree: List<UpdateChildObjectDTO>? = null
)
