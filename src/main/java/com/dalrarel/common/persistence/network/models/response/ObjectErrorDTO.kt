/*
 * Describes one error reported for an object, read by Moshi from the API's snake_case keys.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

/**
 * Code, date and objectId have no default and must be present. Latitude and longitude are read
 * into lat and log.
 */
class ObjectErrorDTO(
    @Json(name="id") val id: Int,
    @Json(name="alias") val alias: String? = null,
    @Json(name="description") val description: String? = null,
    @Json(name="error_code") val code: String,
    @Json(name="error_date") val date: Date,
    @Json(name="error_status") val status: String? = null,
    @Json(name="latitude") val lat: Double? = null,
    @Json(name="longitude") val log: Double? = null,
    @Json(name="title") val title: String? = null,
    @Json(name="objects_id") val objectId: Int
)
