/*
 * Fetches all countries from an ICountriesRepo, either as a returned list or through callbacks.
 * The callback overload calls the throwing execute() and never rethrows what it catches;
 * onComplete runs after onSuccess or onError. Instances are built only through getInstance, since
 * the constructor is private.
 */
package com.dalrarel.common.domain.interactor.country

import com.dalrarel.common.models.country.Country
import com.dalrarel.common.persistence.api.countries.ICountriesRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

class GetAllCountriesInteract private constructor(
        private val countryRepository: ICountriesRepo) {

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun execute(): List<Country> {
        return countryRepository.getAll()
    }

    suspend fun execute(
        onSuccess: (List<Country>) -> Unit = {},
        onError: (Exception) -> Unit = {},
        onComplete: () -> Unit = {
        }
    ) {
        // Because onSuccess sits inside the try, an exception it throws is also printed and handed
        // to onError.
        try {
            val argument = execute()
            onSuccess(argument)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        } finally {
            onComplete()
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(
            countryRepository: ICountriesRepo
        ): GetAllCountriesInteract = GetAllCountriesInteract(countryRepository)
    }
}
