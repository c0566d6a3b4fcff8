package com.dalrarel.sbs.persistence.db.room.entity

/**
 * Route Star room object
 * @param starsUser User's stars qualification on a route
 * @param descriptionStarsUser User's description qualification on a route
 * @param startDateStarsUser Star creation's date
 */
data class RouteStarRoom(
        var starsUser: Int? = null,
        var descriptionStarsUser: String? = null,
        val startDateStarsUser: String? = null
)
