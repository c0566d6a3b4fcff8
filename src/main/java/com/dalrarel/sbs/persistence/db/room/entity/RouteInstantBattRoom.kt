package com.dalrarel.sbs.persistence.db.room.entity

/**
 * One battery's readings in a route instant. Every field defaults to null, so an empty instance is
 * valid.
 */
data class RouteInstantBattRoom(
    val vl: Float? = null,
    val tm: Int? = null,
    val po: Float? = null,
    val cc: Float? = null,
    var sc: Int? = null,
    var bc: Int? = null,
    var ch: Float? = null,
    var cm: Float? = null
)
