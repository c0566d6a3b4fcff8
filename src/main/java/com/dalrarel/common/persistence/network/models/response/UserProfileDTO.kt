/*
 * Decodes a user profile from JSON through Moshi key names.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * The key profile_name fills name, and only id and name are non-null.
 */
data class UserProfileDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "alias") val alias: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "profile_name") val name: String
)
