/*
 * Backs a settings screen where the user picks one language from a radio list. onLoad fetches the
 * user profile and all languages, then seeds the selection from the profile's language.
 * onConfigureSettingList builds one radio item per language, and updateLanguageSelected moves the
 * check as the user taps. hasPendingChanges compares the selection with the stored profile
 * language, and onUpdate saves it and resyncs the session language. getLanguage separately reloads
 * the profile and posts its language to languageSelectedMLD.
 */
package com.dalrarel.common.ui.features.settings.languages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.languages.GetAllLanguageInteract
import com.dalrarel.common.domain.interactor.languages.SyncLanguagesStringInteract
import com.dalrarel.common.domain.interactor.profile.GetProfileInteract
import com.dalrarel.common.domain.interactor.profile.UpdateProfileInteract
import com.dalrarel.common.domain.interactor.user.session.SyncCurrentSessionLanguageInteract
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.language.Language
import com.dalrarel.common.models.user.UpdateUserProfile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.persistence.api.language.ILanguageRepo
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator
import kotlinx.coroutines.launch

/**
 * Languages list view model.
 */
class LanguagesViewModel : SupportPreferenceViewModel() {

    /**
     * Last profile loaded by onLoad or getLanguage, or returned by onUpdate; its userLanguage is
     * the baseline that hasPendingChanges compares against.
     */
    private var userData: User? = null
    private var languages: List<Language>? = null
    /**
     * Key of the checked language, which is a language id; it stays null until onLoad or a tap
     * sets it.
     */
    private var languageSelected: String? = null

    private val _languageSelectedMLD = MutableLiveData<UIResult<String>>()
    val languageSelectedMLD: LiveData<UIResult<String>> = _languageSelectedMLD


    /**
     * Sets each item's value to whether its key equals languageKey, so exactly the matching item
     * is checked. If settingsList.items is null, the list is left alone, but languageSelected is
     * still updated.
     */
    fun updateLanguageSelected(languageKey: String) {
        languageSelected = languageKey
        settingsList.items?.map {
            it.value = languageKey == it.key
            it
        }?.let {
            settingsList.replaceAll(it)
        }
    }

    /**
     * Ignores key and value. For example, a profile language of "en" with a selection of "fr"
     * gives true. When both the profile and the selection are null, it gives false.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        return languageSelected != userData?.userLanguage
    }

    override suspend fun onLoad() {
        userData = GetProfileInteract.getInstance(
            ServiceLocator.get<IUserRepo>(IUserRepo::class.toString())
        ).execute()

        languages = GetAllLanguageInteract.getInstance(
            ServiceLocator.get<ILanguageRepo>(ILanguageRepo::class.toString())
        ).execute()
        languageSelected = userData?.userLanguage
    }

    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
        // Stops without saving when no item carries the selected key, such as when the selection
        // is null.
        val language = itemsToUpdate.find { it.key == languageSelected } ?: return
        userData = UpdateProfileInteract.getInstance(
            ServiceLocator.get<IUserRepo>(IUserRepo::class.toString())
        ).execute(UpdateUserProfile(userLanguage = language.key))
        // Re-syncs the selection to the saved value, so hasPendingChanges turns false after a
        // successful save.
        languageSelected = userData?.userLanguage

        // Runs only after the profile update above has returned.
        SyncCurrentSessionLanguageInteract.getInstance(
            ServiceLocator.get<IApplicationAware>(IApplicationAware::class.toString()),
            ServiceLocator.get<IUserRepo>(IUserRepo::class.toString()),
            SyncLanguagesStringInteract.getInstance(
                LanguageResourcesManager.getInstance(
                    ServiceLocator.get<ILanguageStringRepo>(
                        ILanguageStringRepo::class.toString()
                    )
                )
            ),
            LanguageResourcesManager.getInstance(
                ServiceLocator.get<ILanguageStringRepo>(
                    ILanguageStringRepo::class.toString()
                )
            )
        ).execute()
    }

    fun getLanguage(){
        viewModelScope.launch {

            userData = GetProfileInteract.getInstance(
                ServiceLocator.get<IUserRepo>(IUserRepo::class.toString())
            ).execute()

            // Posts Success even when no profile came back, in which case the value is null.
            _languageSelectedMLD.postValue(UIResult.Success(userData?.userLanguage))
        }
    }

    override fun onConfigureSettingList() {
        // Does nothing while languages is null, so onLoad must have run first. Each item sits at
        // its list index and is keyed by language id, which is the key that updateLanguageSelected
        // and onUpdate match against.
        languages?.forEachIndexed { index, item ->
            settingsList.addOrSetItem(
                index,
                PreferenceItem.PreferenceBooleanItem(
                    item.id,
                    text = item.localName,
                    styleType = PreferenceItem.PreferenceBooleanItem.StyleTypeEnum.RADIO,
                    value = item.id == languageSelected
                )
            )
        }
    }
}
