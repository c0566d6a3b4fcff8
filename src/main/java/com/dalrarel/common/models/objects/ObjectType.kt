/*
 * Serializable object-type record with a required id plus optional name, alias, resource, and
 * minimum activity speed and distance.
 */
package com.dalrarel.common.models.objects

import java.io.Serializable

data class ObjectType(
    val id: Int,
    val modelTypeName: String? = null,
    val alias: String? = null,
    val resource: String? = null,
    val activityMinSpeed: Double? = null,
    val activityMinDistance: Double? = null
) : Serializable
