/*
 * Carries a user's star rating, its description and a start date string; all are nullable, and
 * only the date is read-only.
 */
package com.dalrarel.sbs.persistence.db.room.entity

data class ActivityStarRoom(
    var starsUser: Int? = null,
    var descriptionStarsUser: String? = null,
    val startDateStarsUser: String? = null
)
