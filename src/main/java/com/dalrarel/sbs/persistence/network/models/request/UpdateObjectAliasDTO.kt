/*
 * Request body carrying one optional alias under JSON key alias.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

data class UpdateObjectAliasDTO (
    @Json(name = "alias")
    val alias: String? = null
)
