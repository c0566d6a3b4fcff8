/*
 * Holds a star count, a description and a fixed start date string.
 */
package com.dalrarel.sbs.models.route

data class RouteStar(
    var stars: Int?  = null,
    var description: String?  = null,
    val startDate: String? = null
)
