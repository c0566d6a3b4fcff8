/*
 * Star count, description and a start date kept as a string, all optional.
 */
package com.dalrarel.sbs.models.activity

data class ActivityStar(
    var stars: Int? = null,
    var description: String? = null,
    val startDate: String? = null
)
