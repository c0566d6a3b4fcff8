/*
 * Declares suspending lookups for one language by id and for all languages; both report a missing
 * result as RepoNoResultException and any other failure as RepoErrorException.
 */
package com.dalrarel.common.persistence.api.language

import com.dalrarel.common.models.language.Language
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

interface ILanguageRepo {
	@Throws(RepoNoResultException::class, RepoErrorException::class)
	suspend fun get(id: String): Language

	@Throws(RepoNoResultException::class, RepoErrorException::class)
	suspend fun all(): List<Language>
}
