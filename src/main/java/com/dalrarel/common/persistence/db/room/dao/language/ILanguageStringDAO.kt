/*
 * Room queries over translated strings keyed by key and language: bulk deletes by language, and
 * lookups of one language's strings sorted by key or of a single translation.
 */
package com.dalrarel.common.persistence.db.room.dao.language

import androidx.room.Dao
import androidx.room.Query
import com.dalrarel.common.persistence.db.room.dao.ISupportDAO
import com.dalrarel.common.persistence.db.room.entity.LanguageStringRoom

@Dao
interface ILanguageStringDAO : ISupportDAO<LanguageStringRoom> {

    @Query("DELETE FROM languageStringRoom")
    fun deleteAll()

    /**
     * Removes every language except the given one and returns the deleted row count.
     */
    @Query("DELETE FROM languageStringRoom WHERE language != :language")
    fun deleteAllNotDefault(language: String): Int

    @Query("DELETE FROM languageStringRoom WHERE language = :language")
    fun deleteByLanguage(language: String): Int

    @Query("SELECT * FROM languageStringRoom WHERE language = :language ORDER BY key")
    fun findByLanguage(language: String): List<LanguageStringRoom>

    @Query("SELECT * FROM languageStringRoom WHERE key = :id AND language = :language")
    fun getTranslationById(id: String, language: String): LanguageStringRoom?

}
