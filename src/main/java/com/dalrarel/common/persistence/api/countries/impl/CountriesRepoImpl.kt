/*
 * Implements the country repository by delegating both calls to the country network source and
 * returning its lists as they are. Each call separates a network no-result failure from every
 * other Exception, so callers can tell an empty lookup apart from a general error.
 */
package com.dalrarel.common.persistence.api.countries.impl

import com.dalrarel.common.models.country.Country
import com.dalrarel.common.models.country.CountryPhoneCode
import com.dalrarel.common.persistence.api.countries.ICountriesRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.ICountriesNetwork

class CountriesRepoImpl(
    private val countriesNetwork: ICountriesNetwork,
) : ICountriesRepo {

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    override suspend fun getAll(): List<Country> {
        return try {
            countriesNetwork.getAll()
        } catch (e: NetworkNoResultException) {
            // Wrapping the exception keeps the network cause while exposing the repository-level
            // type.
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    override suspend fun phoneCodes(): List<CountryPhoneCode> {
        return try {
            countriesNetwork.phoneCodes()
        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }
}
