/*
 * Ties a latitude/longitude point and an optional name to an id and a user id.
 */
package com.dalrarel.sbs.models.activity

data class ActivityMap(
    val id:Int,
    val latitude: Double,
    val longitude: Double,
    val name: String? = null,
    val userId: Int
)
