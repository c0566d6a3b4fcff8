/*
 * A serializable error code recorded for an object, with its date and status and optional lat,
 * log, alias, title and description.
 */
package com.dalrarel.common.models.objects

import java.io.Serializable
import java.util.Date

class ObjectError(
    val id: Int,
    val objectId: Int,
    val code: String,
    val date: Date,
    val status: ObjectErrorStatusEnum,
    val lat: Double? = null,
    val log: Double? = null,
    val alias: String? = null,
    val title: String? = null,
    val description: String? = null
) : Serializable
