/*
 * Describes one processed route as received in a network response, with each property tied to a
 * snake_case JSON key through Moshi's @Json name. It carries identity, timing, distance, pace,
 * elevation figures and light and dark image strings.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

/**
 * createdAt and the four image strings have no defaults and are non-null, so every construction
 * must supply them; totals default to 0.0.
 */
data class RouteProcessedDTO(
    @Json(name = "id")
    var id: Int? = null,
    @Json(name = "users_id")
    var userId: Int? = null,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "created_at")
    val createdAt: Date,
    @Json(name = "type")
    var type: String? = null,
    @Json(name = "total_time")
    var totalTime: Double = 0.0,
    @Json(name = "total_distance")
    var totalDistance: Double = 0.0,
    @Json(name = "avg_pace")
    var avgPace: Double? = 0.0,
    @Json(name = "start_elevation")
    var startElevation: Float? = null,
    @Json(name = "min_elevation")
    var minElevation: Float? = null,
    @Json(name = "max_elevation")
    var maxElevation: Float? = null,
    @Json(name = "elevation_gain")
    var elevationGain: Float? = null,
    @Json(name = "elevation_loss")
    var elevationLoss: Float? = null,
    @Json(name = "resource")
    var resource: String,
    @Json(name = "dark_resource")
    var resourceDark: String,
    @Json(name = "banner")
    var banner: String,
    @Json(name = "dark_banner")
    var bannerDark: String,
)
