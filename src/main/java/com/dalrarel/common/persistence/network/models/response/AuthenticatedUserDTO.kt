/*
 * Holds the signed-in user's account details, consent flags, token, profiles and preferences as
 * read from a JSON response, with Moshi binding each property to the snake_case key in its @Json
 * annotation.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

/**
 * Properties such as email, avatar, token and preferences are declared non-null, while birthdate,
 * height, weight and the phone fields may be null. Some names differ from their keys: languages_id
 * maps to userLanguage and profiles to profileProfiles. Moshi has no built-in Date adapter, so
 * reading birthdate needs one registered.
 */
data class AuthenticatedUserDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "public_id") val publicId: String,
    @Json(name = "firstname") val firstName: String?,
    @Json(name = "surname") val surname: String?,
    @Json(name = "birthdate") val birthdate: Date?,
    @Json(name = "height") val height: Float?,
    @Json(name = "weight") val weight: Float?,
    @Json(name = "email") val email: String,
    @Json(name = "languages_id") val userLanguage: String?,
    @Json(name = "country_code") val countryCode: String?,
    @Json(name = "country_name") val countryName: String?,
    @Json(name = "phone_prefix") val phonePrefix: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "accept_mail") val acceptMail: Boolean,
    @Json(name = "accept_mail_brands") val acceptMailBrands: Boolean,
    @Json(name = "accept_share") val acceptShare: Boolean,
    @Json(name = "accept_health") val acceptHealth: Boolean,
    @Json(name = "avatar") val avatar: String,
    @Json(name = "token") val token: String,
    @Json(name = "profiles") val profileProfiles: List<UserProfileDTO>,
    @Json(name = "preferences") val preferences: UserPreferencesDTO,
    @Json(name = "strava_linked") val stravaLinked: Boolean
)
