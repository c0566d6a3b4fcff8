/*
 * Declares the country data a repository must supply, namely all countries and their phone codes.
 * Both calls report failure through the repository's no-result and error exceptions.
 */
package com.dalrarel.common.persistence.api.countries

import com.dalrarel.common.models.country.Country
import com.dalrarel.common.models.country.CountryPhoneCode
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

interface ICountriesRepo {
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun getAll(): List<Country>

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun phoneCodes(): List<CountryPhoneCode>
}
