/*
 * Fetches the country list and the country phone codes from the countries service and turns the
 * response payloads into domain models. Both methods follow the same path: the service call and
 * the mapping run inside the inherited wrapNetworkCall block. The block's last expression, the
 * mapped list, is what the method returns.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.country.Country
import com.dalrarel.common.models.country.CountryPhoneCode
import com.dalrarel.common.persistence.network.mappers.CountryMapper
import com.dalrarel.common.persistence.network.mappers.CountryPhoneCodeMapper
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.ICountriesNetwork
import com.dalrarel.common.persistence.network.service.ICountriesService
import com.squareup.moshi.Moshi

internal class CountriesNetworkImpl(
    private val countriesService: ICountriesService,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), ICountriesNetwork {

    override suspend fun getAll(): List<Country> {
        return wrapNetworkCall {
            val response = countriesService.all()
            CountryMapper.dtoListToModelList(response.data)
        }
    }

    override suspend fun phoneCodes(): List<CountryPhoneCode> {
        return wrapNetworkCall {
            val response = countriesService.phoneCodes()
            CountryPhoneCodeMapper.dtoListToModelList(response.data)
        }
    }
}
