/*
 * Implements the translation store over a Room DAO, converting between LanguageString models and
 * LanguageStringRoom entities by copying key, text and language field by field. Each suspend
 * method runs its DAO call on Dispatchers.IO, while get runs on the caller's thread. The two
 * listing methods turn an empty DAO result into DBNoResultException.
 */
package com.dalrarel.common.persistence.db.repository.language.impl

import com.dalrarel.common.models.language.LanguageString
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.db.repository.language.ILanguageStringDB
import com.dalrarel.common.persistence.db.room.dao.language.ILanguageStringDAO
import com.dalrarel.common.persistence.db.room.entity.LanguageStringRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LanguageStringDBImpl(private val languageStringDAO: ILanguageStringDAO) : ILanguageStringDB {


    /**
     * Converts every model to an entity and hands the whole list to the DAO's upsert in a single
     * call.
     */
    override suspend fun save(languageStringList: List<LanguageString>) {
        withContext(Dispatchers.IO) {
            languageStringDAO.upsert(
                languageStringList.map {
                    LanguageStringRoom(
                        key = it.key,
                        text = it.text,
                        language = it.language
                    )
                }
            )
        }
    }

    /**
     * Not suspend and not dispatched, so the DAO lookup runs on the calling thread; a missing row
     * yields null rather than an exception.
     */
    override fun get(id: String, language: String): LanguageString? {
        return languageStringDAO.getTranslationById(id, language)?.let {
            LanguageString(
                it.key,
                it.text,
                it.language
            )
        }
    }

    override suspend fun deleteAll() =
        withContext(Dispatchers.IO) {
            languageStringDAO.deleteAll()
        }


    /**
     * Returns the deleted-row count that the DAO reports for that language.
     */
    override suspend fun deleteByLanguage(language: String): Int =
        withContext(Dispatchers.IO) {
            languageStringDAO.deleteByLanguage(language)
        }


    override suspend fun deleteAllNotDefault(languageDefault: String): Int =
        withContext(Dispatchers.IO) {
            languageStringDAO.deleteAllNotDefault(languageDefault)
        }

    override suspend fun all(): List<LanguageString> =
        withContext(Dispatchers.IO) {
            val result = languageStringDAO.findAll()
                .map {
                    LanguageString(
                        it.key,
                        it.text,
                        it.language
                    )
                }
            // An empty table is reported by throwing, so callers never receive an empty list; zero
            // rows from findAll ends up here.
            if (result.isEmpty()) {
                throw DBNoResultException("Language String Not Found")
            } else {
                result
            }
        }

    override suspend fun findByLanguage(language: String): List<LanguageString> =
        withContext(Dispatchers.IO) {
            val result = languageStringDAO.findByLanguage(language)
                .map {
                    LanguageString(
                        it.key,
                        it.text,
                        it.language
                    )
                }
            // Same rule per language: asking for a language with no stored strings throws instead
            // of returning empty.
            if (result.isEmpty()) {
                throw DBNoResultException("Language String Not Found")
            } else {
                result
            }
        }
}
