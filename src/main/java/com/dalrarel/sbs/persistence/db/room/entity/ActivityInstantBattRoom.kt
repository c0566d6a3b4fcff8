/*
 * Holds eight nullable readings that default to null, so an empty instance can be built; only the
 * last four can be reassigned.
 */
package com.dalrarel.sbs.persistence.db.room.entity

data class ActivityInstantBattRoom(
    val vl: Float? = null,
    val tm: Int? = null,
    val po: Float? = null,
    val cc: Float? = null,
    var sc: Int? = null,
    var bc: Int? = null,
    var ch: Float? = null,
    var cm: Float? = null
)
