/*
 * Holds one snapshot as eleven nullable fields, all null by default; the first four are read-only
 * after construction.
 */
package com.dalrarel.sbs.models.route

data class RouteInstantBatt (
    val vl: Float? = null,
    val tm: Int? = null,
    val po: Float? = null,
    val nc: Float? = null,
    var cc: Float? = null,
    var sc: Int? = null,
    var bc:Int? = null,
    var rd: Int? =  null,
    var rt: Int? = null,
    var ch: Float? = null,
    var cm:Float? = null
)
