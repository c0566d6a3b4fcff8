/*
 * Holds the JSON body for a user registration request, mapped with Moshi; each property's @Json
 * name sets its wire key, so the Kotlin property names need not match the keys that are sent.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json
import java.util.Date

/**
 * Only email, both password fields and the four acceptance flags are non-null, and some keys
 * differ from their properties: birthday maps to birthdate, userLanguage to languages_id, and
 * acceptEmail to accept_mail.
 */
data class UserRegistrationDTO(
    @Json(name = "firstname") val firstName: String?,
    @Json(name = "surname") val surName: String?,
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String,
    @Json(name = "repeat_password") val repeatPassword: String,
    @Json(name = "birthdate") val birthday: Date?,
    @Json(name = "weight") val weight: Float?,
    @Json(name = "height") val height: Float?,
    @Json(name = "gender") val gender: String?,
    @Json(name = "phone_prefix") val phonePrefix: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    @Json(name = "languages_id") val userLanguage: String?,
    @Json(name = "country_code") val countryCode: String?,
    @Json(name = "accept_conditions") val acceptConditions: Boolean,
    @Json(name = "accept_share") val acceptShare: Boolean,
    @Json(name = "accept_mail_brands") val acceptMailBrands: Boolean,
    @Json(name = "accept_mail") val acceptEmail: Boolean
)
