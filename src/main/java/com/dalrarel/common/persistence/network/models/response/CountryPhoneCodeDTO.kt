/*
 * Maps one country entry from JSON, pairing its code and name with a phone code kept as a string.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class CountryPhoneCodeDTO(
        @Json(name = "country_code") val countryCode: String,
        @Json(name = "country_name") val countryName: String,
        @Json(name = "phone_code") val phoneCode: String)
