/*
 * Backs a settings screen for Strava upload mode, automatic recording and auto-pause. onLoad
 * caches the stored user preferences, and hasPendingChanges compares each edited value against
 * that cached copy. onUpdate turns the edited items into one update request and replaces the cache
 * with the saved result. Until onLoad has filled the cache, hasPendingChanges reports no changes.
 */
package com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.preferences.UpdatePreferencesInteract
import com.dalrarel.common.models.user.DEFAULT_UPLOAD_TO_STRAVA_MODE_VALUE
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UploadToStravaModeEnum
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator

class StravaIntegrationOptionsSettingsViewModel : SupportPreferenceViewModel() {
    //region Properties
    private var userPreferences: UserPreference? = null
    /**
     * Set only by updateUploadModePreference and copied onto the upload-mode row's enabled flag.
     */
    private var isStravaAccountLinked = false

    companion object {
        /**
         * These keys are matched against PreferenceItem.key in hasPendingChanges, onUpdate and
         * updateUploadModePreference.
         */
        const val UPLOAD_STRAVA_MODE_KEY = "upload_strava_mode"
        const val AUTOMATIC_RECORD_KEY = "automatic_record"
        const val AUTO_PAUSE_KEY = "auto_pause"
    }

    //Override Methods
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        // With no cached preferences this block is skipped and the fallback false below is
        // returned.
        userPreferences?.let {
            // A null value never counts as a change, even when the cached field differs.
            return if (value != null) {
                when (key) {
                    UPLOAD_STRAVA_MODE_KEY -> {
                        // Each cast assumes the value type that matches its key: the enum for
                        // upload mode and Boolean for the two toggles.
                        value as UploadToStravaModeEnum != it.uploadToStravaMode
                    }
                    AUTO_PAUSE_KEY -> {
                        value as Boolean != it.behaviorEnableAutoPause
                    }
                    AUTOMATIC_RECORD_KEY -> {
                        value as Boolean != it.behaviorEnableAutoRecording
                    }
                    else -> false
                }
            } else false
        }
        return false
    }

    override suspend fun onLoad() {
        val getPreferencesInteract =
            GetPreferencesInteract.getInstance(ServiceLocator.get<IUserRepo>(), ServiceLocator.get<IPreferencesRepo>())
        val getPreferencesParams = GetPreferencesInteract.Params(lastVersion = true)
        userPreferences = getPreferencesInteract.execute(getPreferencesParams)
    }

    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
        // An empty list sends no request and leaves the cache unchanged.
        if (itemsToUpdate.isNotEmpty()) {
            // Only fields whose keys appear in the list are set; for example, a list holding just
            // AUTO_PAUSE_KEY = false sets only behaviorEnableAutoPause.
            val updatePreferences = UpdateUserPreferences()
            itemsToUpdate.find { it.key == AUTOMATIC_RECORD_KEY }?.also {
                // A null toggle value is stored as false.
                updatePreferences.behaviorEnableAutoRecording = (it.value as Boolean?) ?: false
            }
            itemsToUpdate.find { it.key == UPLOAD_STRAVA_MODE_KEY }?.also {
                // A null mode falls back to the shared default mode.
                updatePreferences.uploadToStravaMode =
                    (it.value as UploadToStravaModeEnum?) ?: DEFAULT_UPLOAD_TO_STRAVA_MODE_VALUE
            }
            itemsToUpdate.find { it.key == AUTO_PAUSE_KEY }?.also {
                updatePreferences.behaviorEnableAutoPause = (it.value as Boolean?) ?: false
            }
            // A null result clears the cache, so hasPendingChanges then returns false for every
            // key.
            userPreferences = updateUserPreferences(updatePreferences)
        }
    }

    override fun onConfigureSettingList() {
        // The list is cleared here and no rows are added.
        settingsList.replaceAll(
            arrayListOf()
        )
    }

    //Public methods
    fun updateUploadModePreference(status: Boolean) {
        isStravaAccountLinked = status
        // If the list is null or has no upload-mode row, only the flag is stored.
        settingsList.items?.withIndex()?.find { it.value.key == UPLOAD_STRAVA_MODE_KEY }?.let {
            it.value.isEnable = isStravaAccountLinked
        }
    }

    //Private methods
    private suspend fun updateUserPreferences(updateUserPreferences: UpdateUserPreferences): UserPreference? {
        return UpdatePreferencesInteract.getInstance(
            userRepo = ServiceLocator.get<IUserRepo>(),
            preferencesRepo = ServiceLocator.get<IPreferencesRepo>(),
            params = UpdatePreferencesInteract.Params(updatePreferences = updateUserPreferences)
        ).execute()
    }
}
