/*
 * Bridges the stored user preferences and the generic preference items of the settings screen.
 * onLoad fetches the latest preferences through repositories taken from the ServiceLocator and
 * caches them. onConfigureSettingList builds the visible list from that cache, and
 * hasPendingChanges compares edited values against it. onUpdate saves the changed items and
 * replaces the cache with the saved result. Until onLoad has run, the list shows default values
 * and no change counts as pending.
 */
package com.dalrarel.common.ui.features.settings.security.activity_options

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.preferences.UpdatePreferencesInteract
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator

class ActivityVisibilityOptionsSettingsViewModel : SupportPreferenceViewModel() {

    companion object {
        /**
         * These keys link the list items, the pending-change check and the update mapping; only
         * the visibility key gets an item in the list built below.
         */
        const val ACTIVITY_VISIBILITY_KEY = "activity_visibility"
        const val AUTOMATIC_RECORD_KEY = "automatic_record"
        const val AUTO_PAUSE_KEY = "auto_pause"
    }

    /**
     * Holds the last loaded or saved preferences and stays null until onLoad completes.
     */
    private var userPreferences: UserPreference? = null

    /**
     * Example: if the cached auto pause flag is false and the value is true, this returns true. An
     * unknown key, a null value or an empty cache returns false. A value of the wrong type for its
     * key throws ClassCastException.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        return userPreferences != null && value != null && when (key) {
            ACTIVITY_VISIBILITY_KEY -> ((value as ActivityVisibilityEnum) != userPreferences!!.activityVisibility)
            AUTOMATIC_RECORD_KEY -> ((value as Boolean) != userPreferences!!.behaviorEnableAutoRecording)
            AUTO_PAUSE_KEY -> ((value as Boolean) != userPreferences!!.behaviorEnableAutoPause)
            else -> false
        }
    }

    override suspend fun onLoad() {
        val getPreferences = GetPreferencesInteract.getInstance(
            ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
            ServiceLocator[IPreferencesRepo::class.toString()] as IPreferencesRepo
        )
        // Asks for the latest version of the preferences and casts the result to UserPreference.
        userPreferences = getPreferences.execute(
            GetPreferencesInteract.Params(
                lastVersion = true
            )
        ) as UserPreference
    }

    /**
     * An empty list does nothing. Only the first item for each key is used, and a null value
     * becomes false or the default visibility. Fields whose key is absent are not set here.
     */
    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
        if (itemsToUpdate.isNotEmpty()) {
            val preferences = UpdateUserPreferences()
            itemsToUpdate.firstOrNull{ it.key == AUTOMATIC_RECORD_KEY }?.let { preference ->
                preferences.behaviorEnableAutoRecording = ((preference.value as Boolean?) ?: false)
            }
            itemsToUpdate.firstOrNull{ it.key == ACTIVITY_VISIBILITY_KEY }?.let { preference ->
                preferences.activityVisibility = ((preference.value as ActivityVisibilityEnum?) ?: com.dalrarel.common.models.user.DEFAULT_ACTIVITY_VISIBILITY_VALUE)
            }
            itemsToUpdate.firstOrNull{ it.key == AUTO_PAUSE_KEY }?.let { preference ->
                preferences.behaviorEnableAutoPause = ((preference.value as Boolean?) ?: false)
            }
            // Refreshing the cache makes later pending-change checks compare against what was just
            // saved.
            userPreferences = updateUserPreferences(preferences) as UserPreference
        }
    }

    /**
     * Replaces the whole list with a single visibility item offering PRIVATE and PUBLIC, and falls
     * back to the default visibility when nothing has been loaded yet.
     */
    override fun onConfigureSettingList() {
        getSettingsList().replaceAll(mutableListOf(
            PreferenceItem.PreferenceListItem(
                ACTIVITY_VISIBILITY_KEY,
                R.id.activity_options_textview_textfield_visibility_title_text,
                userPreferences?.activityVisibility ?: com.dalrarel.common.models.user.DEFAULT_ACTIVITY_VISIBILITY_VALUE,
                options = arrayOf(
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        ActivityVisibilityEnum.PRIVATE,
                        R.id.activity_options_visibility_private_text,
                    ),
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        ActivityVisibilityEnum.PUBLIC,
                        R.id.activity_options_visibility_public_text,
                    )
                )
            )
        ))
    }

    /**
     * Builds the update interactor with the given changes as its parameters, then runs it and
     * returns the saved preferences.
     */
    private suspend fun updateUserPreferences(userPreferences: UpdateUserPreferences): UserPreference = UpdatePreferencesInteract.getInstance(
        ServiceLocator[IUserRepo::class.toString()] as IUserRepo,
        ServiceLocator[IPreferencesRepo::class.toString()] as IPreferencesRepo,
        UpdatePreferencesInteract.Params(userPreferences)
    ).execute()
}
