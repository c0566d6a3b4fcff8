/*
 * Looks up one language by the key in Params through the repository inside a suspend call,
 * reporting the result to onSuccess or any exception to onError and then calling onComplete.
 */
package com.dalrarel.common.domain.interactor.languages

import com.dalrarel.common.models.language.Language
import com.dalrarel.common.persistence.api.language.ILanguageRepo
import kotlin.jvm.JvmStatic

class GetLanguageInteract private constructor(private val languageRepo: ILanguageRepo) {

    companion object {
        @JvmStatic
        fun getInstance(languageRepo: ILanguageRepo) = GetLanguageInteract(languageRepo)
    }

    data class Params(val language: String)

    suspend fun execute(
        params: Params,
        onSuccess: (data: Language) -> Unit = {},
        onError: (exception: Exception) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        try {
            onSuccess(languageRepo.get(params.language))
        } catch (e: Exception) {
            // The stack trace is printed before onError runs, including for an exception raised by
            // onSuccess itself.
            e.printStackTrace()
            onError(e)
        } finally {
            onComplete()
        }
    }
}
