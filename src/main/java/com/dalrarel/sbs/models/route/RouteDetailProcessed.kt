/*
 * Holds one route's full detail: summary stats, elevation figures, timestamps, and an optional
 * altimetry profile and GeoJSON geometry.
 */
package com.dalrarel.sbs.models.route

import java.util.Date

/**
 * Only the four image strings are mutable; type defaults to ROAD when omitted.
 */
class RouteDetailProcessed(
    val userId: Int,
    val name: String,
    val type: RouteType = RouteType.ROAD,
    val publicId: String?,
    val totalTime: Double,
    val totalDistance: Double,
    val avgPace: Double?,
    val startElevation: Float?,
    val minElevation: Float?,
    val maxElevation: Float?,
    val elevationGain: Float?,
    val elevationLoss: Float?,
    val id: Int,
    val createdAt: Date,
    val updatedAt: Date,
    val altimetry: Altimetry?,
    val geoJson: GeoJson?,
    var resource: String,
    var resourceDark: String,
    var banner: String,
    var bannerDark: String
)
