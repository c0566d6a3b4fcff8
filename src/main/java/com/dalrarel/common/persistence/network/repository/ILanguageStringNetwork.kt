package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.language.LanguageString
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

/**
 * Strings are fetched for one language id per call. Failures surface as NetworkException.
 */
interface ILanguageStringNetwork {

    /**
     * Gets the language string from network for specific language id.
     * @param id Identifier iso value of the language
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun getStringsForLanguage(id: String): List<LanguageString>

}
