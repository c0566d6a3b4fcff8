/*
 * Fetches country phone codes from an ICountriesRepo, either as a returned list or through
 * callbacks. The callback overload runs the throwing execute(), prints the stack trace of any
 * caught exception before passing it to onError, and calls onComplete last in every case;
 * instances come from getInstance only.
 */
package com.dalrarel.common.domain.interactor.country

import com.dalrarel.common.models.country.CountryPhoneCode
import com.dalrarel.common.persistence.api.countries.ICountriesRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

class GetCountryPhoneCodeInteract private constructor(
    private val countryRepository: ICountriesRepo
) {
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun execute(): List<CountryPhoneCode> = countryRepository.phoneCodes()

    suspend fun execute(
        onSuccess: (List<CountryPhoneCode>) -> Unit = {},
        onError: (Exception) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        // An exception thrown by onSuccess is caught here as well, so onError can run after
        // onSuccess has partly run.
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
        ): GetCountryPhoneCodeInteract =
            GetCountryPhoneCodeInteract(countryRepository)
    }
}
