package com.dalrarel.common.persistence.api.languagestring.impl

import com.dalrarel.common.models.language.LanguageString
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.db.repository.language.ILanguageStringDB
import com.dalrarel.common.persistence.network.repository.ILanguageStringNetwork

internal class LanguageStringRepoImpl(
		private val languageStringNetwork: ILanguageStringNetwork,
		private val languageStringDB: ILanguageStringDB) : ILanguageStringRepo {


	/**
	 * Served by get and replaced as a whole, never merged.
	 */
	private var languageStringList = emptyList<LanguageString>()

	/**
	 * Linear scan, so with duplicate keys the first entry wins.
	 */
	override fun get(id: String): LanguageString? {
		for (languageString in languageStringList) {
			if (languageString.key == id) {
				return languageString
			}
		}
		return null
	}

	/**
	 * A failed fetch or delete falls back to the stored strings for language; only errors from that lookup
	 * reach the caller.
	 */
	@Throws(DBNoResultException::class)
	override suspend fun sync(language: String, languageDefault: String) {
		try {
			// Fetched before deleting, so a failed fetch leaves the stored strings untouched.
			val languageStrings = languageStringNetwork.getStringsForLanguage(language)
			// delete old language strings
			if (language == languageDefault) {
				languageStringDB.deleteAll()
			} else {
				// Stored strings for languageDefault are kept here.
				languageStringDB.deleteAllNotDefault(languageDefault)
			}
			languageStringList = languageStrings
			try {
				languageStringDB.save(languageStringList)
			} catch (ex : Exception) {
				// the fetched strings stay in memory
			}
			} catch (ex : Exception) {
			// fall back to the locally stored strings
			languageStringList = languageStringDB.findByLanguage(language)
		}
	}

	override fun useLanguages(languages: List<LanguageString>) {
		languageStringList = languages
	}

	@Throws(DBErrorException::class)
	override suspend fun deleteAllLocally() {
		languageStringList = emptyList()
		languageStringDB.deleteAll()
	}
}
