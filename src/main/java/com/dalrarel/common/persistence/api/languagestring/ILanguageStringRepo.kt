package com.dalrarel.common.persistence.api.languagestring

import com.dalrarel.common.models.language.LanguageString
import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException

/**
 * Language strings kept in memory, with a local database copy as backup.
 */
interface ILanguageStringRepo {

	/**
	 * Reads only the in-memory strings, so it returns null until sync or useLanguages fills them.
	 */
	fun get(id: String): LanguageString?

	/**
	 * Synchronizes language strings with Network (or DB)
	 */
	@Throws(RepoErrorException::class, DBNoResultException::class)
	suspend fun sync(language: String, languageDefault : String)


	/**
	 * Only use this, if you got the data from a different source
	 */
	fun useLanguages(languages: List<LanguageString>)

	@Throws(RepoErrorException::class, DBErrorException::class)
	suspend fun deleteAllLocally()
}
