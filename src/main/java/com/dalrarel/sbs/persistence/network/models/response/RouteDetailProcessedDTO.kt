/*
 * Maps one route's JSON into a mutable Kotlin object that Moshi fills through the @Json key names,
 * such as dark_banner into bannerDark. Properties that are non-null and have no default must be
 * present in the JSON, or parsing fails. Moshi has no built-in adapter for java.util.Date, so
 * createdAt and updatedAt only parse if the Moshi instance has one registered.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

/**
 * avgPace falls back to 0.0 when its key is absent, but an explicit JSON null still sets it to
 * null, so readers must handle both values.
 */
data class RouteDetailProcessedDTO(
    @Json(name = "users_id")
    var usersId: Int,
    @Json(name = "name")
    var name: String,
    @Json(name = "type")
    var type: String,
    @Json(name = "public_id")
    var publicId: String? = null,
    @Json(name = "total_time")
    var totalTime: Double,
    @Json(name = "total_distance")
    var totalDistance: Double,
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
    @Json(name = "id")
    var id: Int,
    @Json(name = "created_at")
    var createdAt: Date,
    @Json(name = "updated_at")
    var updatedAt: Date,
    @Json(name = "altimetry")
    var altimetry: Altimetry? = null,
    @Json(name = "geojson")
    var geoJson: GeoJson? = null,
    @Json(name = "resource")
    var resource: String,
    @Json(name = "dark_resource")
    var resourceDark: String,
    @Json(name = "banner")
    var banner: String,
    @Json(name = "dark_banner")
    var bannerDark: String
)
