/*
 * Moshi maps a thumbnail's baseUrl, filename and extension keys to nullable, mutable fields, and
 * absent keys stay null.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ThumbnailResourceDTO(
    @Json(name = "baseUrl")
    var baseUrl: String? = null,

    @Json(name = "filename")
    var filename: String? = null,

    @Json(name = "extension")
    var extension: String? = null,
)
