/*
 * Country as served, mapped from the country_code and country_name JSON fields.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class CountryDTO(
        @Json(name = "country_code") val code: String,
        @Json(name = "country_name") val name: String)
