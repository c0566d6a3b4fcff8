/*
 * Declares suspend network lookups for all languages, the default language and one language by
 * string id, each declared to throw NetworkException.
 */
package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.language.Language
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

interface ILanguageNetwork {

    @Throws(NetworkException::class)
    suspend fun getAllLanguages(): List<Language>

    @Throws(NetworkException::class)
    suspend fun getLanguageDefault(): Language

    @Throws(NetworkException::class)
    suspend fun getLanguage(id: String): Language
}
