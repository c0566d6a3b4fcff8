/*
 * Immutable record with latitude/longitude, id and userId; name is optional and defaults to null.
 */
package com.dalrarel.sbs.models.route

data class ActivityMap(
    val id : Int,
    val latitude : Double,
    val longitude : Double,
    val name : String? = null,
    val userId : Int
)
