/*
 * Holds one user's session: IDs, a token and optional profile fields.
 */
package com.dalrarel.common.models.user

import java.util.Date

/**
 * gender has no default value, so every constructor call must pass it, even if only as null.
 */
data class UserSession(
    val publicId: String,
    var userId: Int,
    var token: String,
    var language: String? = null,
    var gender: UserGenderEnum?,
    var weight: Float? = null,
    val birthdate: Date? = null,
    val acceptHealth: Boolean = false,
    val stravaLinked: Boolean = false,
)
