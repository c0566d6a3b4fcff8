package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class UpdateUserDTO(
    @field:Json(name = "firstname")
    val firstName: String?,
    @field:Json(name = "surname")
    val surName: String?,
    @field:Json(name = "birthdate")
    val birthdate: String?,
    @field:Json(name = "weight")
    val weight: String?,
    @field:Json(name = "height")
    val height: String?,
    @field:Json(name = "gender")
    val gender: String?,
    @field:Json(name = "phone_prefix")
    val phonePrefix: String?,
    @field:Json(name = "phone_number")
    val phoneNumber: String?,
    @field:Json(name = "accept_mail")
    val acceptMail: Boolean?,
    @field:Json(name = "accept_mail_brands")
    val acceptMailBrands: Boolean?,
    @field:Json(name = "accept_share")
    val acceptShare: Boolean?,
    @field:Json(name = "accept_health")
    val acceptHealth: Boolean?,
    @field:Json(name = "languages_id")
    val userLanguage: String?,
    @field:Json(name = "country_code")
    val countryCode: String?
)
