/*
 * Exposes languages through the repository interface by forwarding each call to the injected
 * ILanguageNetwork and rewrapping its exceptions: a no-result case becomes RepoNoResultException,
 * anything else RepoErrorException. It keeps no state, so every call reaches the network.
 */
package com.dalrarel.common.persistence.api.language.impl

import com.dalrarel.common.models.language.Language
import com.dalrarel.common.persistence.api.language.ILanguageRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.ILanguageNetwork

internal class LanguageRepoImpl constructor(private val languageNetwork: ILanguageNetwork) : ILanguageRepo {


	@Throws(RepoNoResultException::class, RepoErrorException::class)
	override suspend fun get(id: String): Language {
		try {
			return languageNetwork.getLanguage(id)
		} catch (ex: NetworkNoResultException) {
			throw RepoNoResultException(ex)
		} catch (ex: Exception) {
			// The no-result clause comes first; catch clauses are tried in order, so this one only
			// sees the remaining exceptions.
			throw RepoErrorException(ex)
		}
	}

	@Throws(RepoNoResultException::class, RepoErrorException::class)
	override suspend fun all(): List<Language> {
		try {
			return languageNetwork.getAllLanguages()
		} catch (ex: NetworkNoResultException) {
			throw RepoNoResultException(ex)
		} catch (ex: Exception) {
			throw RepoErrorException(ex)
		}
	}
}
