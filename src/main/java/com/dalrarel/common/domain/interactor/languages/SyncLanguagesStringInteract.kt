/*
 * Runs a language sync for one language code through the injected LanguageResourcesManager. The
 * caller's success and error callbacks are passed straight to the manager, and any exception
 * thrown by sync is also reported to onError. onComplete runs in the finally block, after either
 * outcome.
 */
package com.dalrarel.common.domain.interactor.languages

import com.dalrarel.common.domain.core.languages.LanguageResourcesManager

class SyncLanguagesStringInteract private constructor(private val languageResourcesManager: LanguageResourcesManager) {

    suspend fun execute(params: Params,
                        onSuccess: () -> Unit = {},
                        onError: (Exception) -> Unit = {},
                        onComplete: () -> Unit = {}) {

        try {
            // onError may be invoked by the manager itself or by the catch below if sync throws,
            // so callers should expect either path.
            languageResourcesManager.sync(params.language,onSuccess,onError)

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }finally {
            // Being in finally, onComplete also runs after onError, so it suits cleanup such as
            // hiding a progress indicator.
            onComplete()
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(languageResourcesManager: LanguageResourcesManager): SyncLanguagesStringInteract {
            return SyncLanguagesStringInteract(languageResourcesManager)
        }
    }

    data class Params(val language: String)

}
