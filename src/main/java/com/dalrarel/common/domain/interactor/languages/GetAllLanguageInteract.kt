/*
 * Exposes a language repository's all() as a suspend use case, either returning the list directly
 * with repository exceptions propagating, or routing it through onSuccess, onError and onComplete
 * callbacks.
 */
package com.dalrarel.common.domain.interactor.languages

import com.dalrarel.common.models.language.Language
import com.dalrarel.common.persistence.api.language.ILanguageRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import kotlin.jvm.JvmStatic

class GetAllLanguageInteract private constructor(private val languageRepo: ILanguageRepo) {

    companion object {
        @JvmStatic
        fun getInstance(languageRepo: ILanguageRepo) = GetAllLanguageInteract(languageRepo)
    }

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun execute() = languageRepo.all()

    suspend fun execute(
        onSuccess: (data: List<Language>) -> Unit = {},
        onError: (exception: Exception) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        try {
            // onSuccess runs inside the try, so an exception it throws also goes to onError;
            // onComplete runs in either case.
            onSuccess(execute())
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        } finally {
            onComplete()
        }
    }
}
