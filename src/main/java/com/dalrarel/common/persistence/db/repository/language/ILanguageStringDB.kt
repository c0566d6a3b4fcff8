/*
 * Declares the storage contract for translated strings identified by a key and a language: bulk
 * save, single lookup, deletion by scope and listing, with every call but the lookup declared
 * suspend.
 */
package com.dalrarel.common.persistence.db.repository.language

import com.dalrarel.common.models.language.LanguageString
import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException

interface ILanguageStringDB {

    @Throws(DBErrorException::class)
    suspend fun save(languageStringList: List<LanguageString>)

    @Throws(DBErrorException::class)
    fun get(id: String, language: String): LanguageString?

    @Throws(DBErrorException::class)
    suspend fun deleteAll()

    @Throws(DBNoResultException::class)
    suspend fun deleteByLanguage(language: String): Int

    @Throws(DBNoResultException::class)
    suspend fun deleteAllNotDefault(languageDefault: String): Int

    /**
     * An empty result is signalled through DBNoResultException, so callers must catch it rather
     * than test for an empty list.
     */
    @Throws(DBNoResultException::class)
    suspend fun all(): List<LanguageString>

    @Throws(DBNoResultException::class)
    suspend fun findByLanguage(language: String): List<LanguageString>

}
