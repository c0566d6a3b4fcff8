/*
 * Retrofit endpoints for reference lists: countries from places/countries and country phone codes
 * from users/phonecodes. Both take no parameters and return lists wrapped in APIResponse.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.CountryDTO
import com.dalrarel.common.persistence.network.models.response.CountryPhoneCodeDTO
import retrofit2.http.GET

interface ICountriesService {

    @GET("places/countries")
    suspend fun all(): APIResponse<List<CountryDTO>>

    @GET("users/phonecodes")
    suspend fun phoneCodes(): APIResponse<List<CountryPhoneCodeDTO>>
}
