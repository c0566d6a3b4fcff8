/*
 * Nullable numeric readings that all default to null; the first four are read-only and the rest
 * can change after construction.
 */
package com.dalrarel.sbs.models.activity

data class ActivityInstantBatt(
    val vl: Float? = null,
    val tm: Int? = null,
    val po: Float? = null,
    val nc: Float? = null,
    var cc: Float? = null,
    var sc: Int? = null,
    var bc: Int? = null,

    var rd: Int? = null,
    var rt: Int? = null,
    var ch: Float? = null,
    var cm: Float? = null
)
