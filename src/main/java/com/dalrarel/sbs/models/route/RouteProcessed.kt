/*
 * Holds one route's summary as mutable fields, most with defaults, so only the four image strings
 * must be supplied.
 */
package com.dalrarel.sbs.models.route

import java.util.Date

/**
 * createdAt defaults to the moment of construction, and avgPace defaults to 0.0 even though it is
 * nullable.
 */
class RouteProcessed(
    var id: Int? = null,
    var publicId: String? = null,
    var userPublicId: String? = null,
    var routeName: String? = null,
    var type: RouteType = RouteType.ROAD,
    var totalTime: Double = 0.0,
    var totalDistance: Double = 0.0,
    var startElevation: Float? = null,
    var minElevation: Float? = null,
    var maxElevation: Float? = null,
    var avgPace: Double? = 0.0,
    var bestPaceMi: Int? = null,
    var elevationGain: Float? = null,
    var elevationLoss: Float? = null,
    var resource: String,
    var resourceDark: String,
    var banner: String,
    var bannerDark: String,
    var createdAt: Date = Date()
)
