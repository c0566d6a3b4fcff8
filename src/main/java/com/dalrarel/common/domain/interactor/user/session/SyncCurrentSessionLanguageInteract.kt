package com.dalrarel.common.domain.interactor.user.session

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.languages.SyncLanguagesStringInteract
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.language.LanguageString
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import java.io.IOException

/**
 * SyncCurrentSessionLanguageInteract: Used to sync strings in current language
 * @param app: wrapper class to access default app information
 * @param userRepo: Used to access user information
 * @param syncLanguagesStringInteract: Used to sync strings for a particular language
 */
class SyncCurrentSessionLanguageInteract private constructor(
    private val userRepo: IUserRepo,
    private val app: IApplicationAware,
    private val syncLanguagesStringInteract: SyncLanguagesStringInteract,
    private val languageResourcesManager: LanguageResourcesManager
) {

    companion object {

        @JvmStatic
        fun getInstance(
            app: IApplicationAware,
            userRepo: IUserRepo,
            syncLanguagesStringInteract: SyncLanguagesStringInteract,
            languageResourcesManager: LanguageResourcesManager
        ) =
            SyncCurrentSessionLanguageInteract(
                userRepo,
                app,
                syncLanguagesStringInteract,
                languageResourcesManager
            )
    }

    /**
     * execute: Function used to execute the logic.
     * @param onComplete: Callback to indicate that the sync finished successfully
     */
    suspend fun execute(onComplete: () -> Unit = {}) =
        try {
            Log.i("LOG1083", "SyncCurrentSessionLanguageInteract execute")
            val session = userRepo.getSession()
            // A session without a stored language uses the app default.
            val sessionLanguage = session.language ?: app.defaultLanguage
            // Set before syncing, so the session language is recorded even if the sync below
            // fails.
            UserSessionAwareImpl.setSessionLanguage(sessionLanguage)

            Log.i("LOG1083", "SyncCurrentSessionLanguageInteract sync language strings")
            syncLanguagesStringInteract.execute(
                SyncLanguagesStringInteract.Params(language = sessionLanguage),
                onError = { manageError(it) },
                onComplete = onComplete
            )

        } catch (e: Exception) {
            Log.i("LOG1083", "SyncCurrentSessionLanguageInteract exception")
            e.printStackTrace()
            // Fall back to syncing the strings of the default language
            try {
                // Reached when reading the session or the first sync throws. If this retry also
                // throws, it is only logged and onComplete is not called.
                syncLanguagesStringInteract.execute(
                    SyncLanguagesStringInteract.Params(
                        language = app.defaultLanguage,
                    ),
                    onError = { manageError(it) },
                    onComplete = onComplete
                )
            } catch (ex: Exception) {
                Log.i(
                    "LOG1083",
                    "SyncCurrentSessionLanguageInteract sync language strings $ex"
                )
            }
        }

    /**
     * manageError: If there are no stored strings, load the bundled translations
     * for the default language (or a similar one, or en_US) into the resources manager
     */
    internal fun manageError(ex: Exception) {
        // Only a missing-result error loads the bundled translations; any other error is ignored.
        if (ex is DBNoResultException) {
            val jsonFileString =
                getJsonDataFromAsset(app.appContext, "translations/translations.json")
            var defaultLanguage = app.defaultLanguage
            
            val gson = Gson()
            val listLanguageType = object : TypeToken<List<LanguageObject>>() {}.type
                val translations: List<LanguageObject> =
                    gson.fromJson(jsonFileString, listLanguageType)
                var filteredTranslations = translations.filter { it.languages_id == defaultLanguage }

                // If not found in default language, try with a similar language
                if (filteredTranslations.isEmpty()) {
                    // Takes the first two characters, e.g. "fr_FR" gives "fr". This throws if the
                    // default language is shorter than two characters.
                    val languageBase = defaultLanguage.substring(0, 2)//get fr from fr_FR
                    // Matches the base anywhere in the id, so "fr" also matches "fr_CA".
                    filteredTranslations = translations.filter { it.languages_id.contains(languageBase) }

                    if (filteredTranslations.isEmpty()) {
                        // If there is no en_US entry either, an empty list is stored under
                        // "en_US".
                        filteredTranslations = translations.filter { it.languages_id == "en_US" }
                        defaultLanguage = "en_US"
                    } else {
                        // The key becomes the first matched id, e.g. "fr_CA", so it equals the
                        // languages_id of the stored strings.
                        defaultLanguage = filteredTranslations.firstOrNull()?.languages_id ?: app.defaultLanguage
                    }
                }

            val translationsMapped = filteredTranslations.map {
                LanguageString(it.key, it.value, it.languages_id)
            }
            languageResourcesManager.setLanguages(
                defaultLanguage,
                translationsMapped
            )
        }
    }

    /**
     * Returns null instead of throwing when the asset cannot be read.
     */
    private fun getJsonDataFromAsset(context: Context, fileName: String): String? {
        return try {
            val jsonString: String = context.assets.open(fileName).bufferedReader().use { it.readText() }
            jsonString
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * Gson maps JSON fields by name, so these property names must match the keys in
     * translations.json.
     */
    data class LanguageObject(
        val key: String,
        val value: String,
        val languages_id: String
    )
}
