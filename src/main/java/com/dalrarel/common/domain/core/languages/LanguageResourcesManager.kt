/*
 * Process-wide singleton that serves translated strings from a language-string repository in place
 * of Android resource strings, and records how the latest language load went. Contexts wrapped by
 * wrapContext get a view transformer manager plus this manager, which they can use to resolve text
 * through getTranslation. sync and setLanguages each store a SynchronizedLanguage marking success
 * or failure, and retryLastSync reads it to repeat only a failed sync.
 */
package com.dalrarel.common.domain.core.languages

import android.content.Context
import android.content.res.Resources
import android.util.Log

import com.dalrarel.common.domain.core.languages.transformer.ViewTransformerManager
import com.dalrarel.common.domain.core.languages.transformer.impl.TextViewTransformer
import com.dalrarel.common.domain.core.languages.wrapper.LanguagesContextWrapper
import com.dalrarel.common.models.language.LanguageString
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo

import java.util.Locale

class LanguageResourcesManager private constructor(private val languageRepo: ILanguageStringRepo) {

    private var lastSynchronizedLanguage: SynchronizedLanguage? = null

    /**
     * Built on first use, with TextViewTransformer as the only registered transformer.
     */
    private val viewTransformerManager: ViewTransformerManager by lazy {
        ViewTransformerManager().also {
            it.registerTransformer(TextViewTransformer())
        }
    }

    fun wrapContext(base: Context): LanguagesContextWrapper =
        LanguagesContextWrapper.wrap(base, viewTransformerManager, this)

    // Only the most recently synchronized language is taken into account; no sync yet counts as success.
    fun lastSyncWasSuccessful() = lastSynchronizedLanguage?.isSuccess ?: true

    /**
     * The resource entry name is the lookup key, so an id whose entry name is "hello" looks up
     * "hello". It returns that key when the repo has no entry, and an empty string when anything
     * throws, such as an unknown id.
     */
    fun getTranslation(resources: Resources, id: Int): String {
        return try {
            val resourceEntryName = resources.getResourceEntryName(id) // The translation key
            languageRepo.get(resourceEntryName)?.text ?: resourceEntryName
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Runs sync again only after a failure; otherwise it reports an exception through onError
     * without syncing.
     */
    suspend fun retryLastSync(onSuccess: () -> Unit = {}, onError: (e: Exception) -> Unit = {}) {
        lastSynchronizedLanguage?.also {
            if (!it.isSuccess) {
                sync(it.language, onSuccess, onError)
            } else {
                onError(Exception("Last Synchronized Language was success"))
            }
        } ?: onError(Exception("No Last Synchronized Language"))
    }

    suspend fun sync(
        language: String,
        onSuccess: () -> Unit = {},
        onError: (e: Exception) -> Unit = {}
    ) {
        try {
            Log.i(
                "LOG1083",
                "LanguageResourcesManager sync"
            )
            // Gives "en_US" for an English/US default locale, or "en_" when the country is empty.
            val currentLocal = "${Locale.getDefault().language}_${Locale.getDefault().country}"

            languageRepo.sync(language, currentLocal)
            lastSynchronizedLanguage = SynchronizedLanguage(
                language = language,
                isSuccess = true
            )

            // onSuccess sits inside the try, so if it throws, the state is overwritten as failed
            // and onError also runs.
            onSuccess()
        } catch (e: Exception) {
            lastSynchronizedLanguage = SynchronizedLanguage(
                language = language,
                isSuccess = false
            )
            onError(e)
        }
    }

    /**
     * Installs strings directly instead of syncing, and always records success.
     */
    fun setLanguages(language: String, languages: List<LanguageString>) {
        languageRepo.useLanguages(languages)
        lastSynchronizedLanguage = SynchronizedLanguage(
            language = language,
            isSuccess = true
        )
    }

    data class SynchronizedLanguage(val language: String, val isSuccess: Boolean)

    companion object {

        private var instance: LanguageResourcesManager? = null

        /**
         * Rechecks null under the lock, so concurrent first calls build only one instance.
         */
        @JvmStatic
        @Synchronized
        private fun createInstance(languageRepo: ILanguageStringRepo) {
            if (instance == null) {
                instance = LanguageResourcesManager(languageRepo)
            }
        }

        /**
         * Later calls ignore their repo argument and return the first instance.
         */
        @JvmStatic
        fun getInstance(languageRepo: ILanguageStringRepo): LanguageResourcesManager {
            if (instance == null) {
               createInstance(languageRepo)
            }
            return instance!!
        }
    }
}
