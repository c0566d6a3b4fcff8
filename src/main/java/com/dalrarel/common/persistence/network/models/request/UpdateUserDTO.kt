/*
 * Holds a user profile update as a request body that Moshi serializes, with each @Json annotation
 * setting the JSON key for its property. Every field is nullable, so a caller may leave any of
 * them null; whether null keys are written out depends on how the Moshi adapter is configured.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class UpdateUserDTO(
    @Json(name = "firstname")
    val firstName: String?,
    @Json(name = "surname")
    val surName: String?,
    @Json(name = "birthdate")
    val birthdate: String?,
    @Json(name = "weight")
    val weight: String?,
    @Json(name = "height")
    val height: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "phone_prefix")
    val phonePrefix: String?,
    @Json(name = "phone_number")
    val phoneNumber: String?,
    @Json(name = "accept_mail")
    val acceptMail: Boolean?,
    @Json(name = "accept_mail_brands")
    val acceptMailBrands: Boolean?,
    @Json(name = "accept_share")
    val acceptShare: Boolean?,
    @Json(name = "accept_health")
    val acceptHealth: Boolean?,
    @Json(name = "languages_id")
    val userLanguage: String?,
    @Json(name = "country_code")
    val countryCode: String?
)
