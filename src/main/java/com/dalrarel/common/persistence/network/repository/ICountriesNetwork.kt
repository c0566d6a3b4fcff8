/*
 * Declares suspend network lookups for the country list and the country phone codes, each declared
 * to throw NetworkException.
 */
package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.country.Country
import com.dalrarel.common.models.country.CountryPhoneCode
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

interface ICountriesNetwork {
    @Throws(NetworkException::class)
    suspend fun getAll(): List<Country>

    @Throws(NetworkException::class)
    suspend fun phoneCodes(): List<CountryPhoneCode>
}
