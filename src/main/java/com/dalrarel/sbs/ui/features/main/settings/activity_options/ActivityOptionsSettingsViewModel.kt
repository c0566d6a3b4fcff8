/*
 * Backs the activity-options screen. onLoad fetches the latest user preferences into
 * userPreferences. onConfigureSettingList reads them for initial values, and hasPendingChanges
 * compares edited values against them. onUpdate writes changed values and stores the returned
 * preferences. isStravaAccountLinked, set through updateUploadModePreference, decides whether the
 * upload-mode item is enabled. The list shows only visibility and upload mode, while the
 * auto-pause and automatic-record keys are handled only in comparison and update.
 */
package com.dalrarel.sbs.ui.features.main.settings.activity_options

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.preferences.UpdatePreferencesInteract
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.models.user.DEFAULT_ACTIVITY_VISIBILITY_VALUE
import com.dalrarel.common.models.user.DEFAULT_UPLOAD_TO_STRAVA_MODE_VALUE
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UploadToStravaModeEnum
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R

class ActivityOptionsSettingsViewModel : SupportPreferenceViewModel() {

    /**
     * These strings must match the keys of the PreferenceItems, because every lookup and
     * comparison below matches on them.
     */
    companion object {
        const val AUTO_PAUSE_KEY = "auto_pause"
        const val AUTOMATIC_RECORD_KEY = "automatic_record"
        const val ACTIVITY_VISIBILITY_KEY = "activity_visibility"
        const val UPLOAD_STRAVA_MODE_KEY = "upload_strava_mode"
    }

    /**
     * Null until onLoad completes. While it is null, hasPendingChanges reports no changes and the
     * list falls back to defaults.
     */
    private var userPreferences: UserPreference? = null
    /**
     * Starts false, so the upload-mode item is built disabled until the fragment reports a linked
     * account.
     */
    private var isStravaAccountLinked: Boolean = false

    /**
     * Builds an update interactor whose two dependencies come from ServiceLocator, runs it with
     * the given changes and returns the preferences it yields.
     */
    internal suspend fun updateUserPreferences(updateUserPreferences: UpdateUserPreferences): UserPreference {
        val interact = UpdatePreferencesInteract.getInstance(
            ServiceLocator.get(),
            ServiceLocator.get(),
            params = UpdatePreferencesInteract.Params(
                updatePreferences = updateUserPreferences
            )
        )

        return interact.execute()
    }

    /**
     * Asks for the latest version of the preferences rather than any older stored copy.
     */
    override suspend fun onLoad() {
        userPreferences = GetPreferencesInteract.getInstance(
            ServiceLocator.get(),
            ServiceLocator.get()
        ).execute(
            GetPreferencesInteract.Params(
                lastVersion = true
            )
        )
    }

    /**
     * Each cast assumes the value type that belongs to its key, and a mismatched type throws. For
     * example, a visibility value of PUBLIC against a stored PRIVATE returns true. A null value,
     * null userPreferences or an unknown key returns false.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean {
        if (userPreferences != null && value != null) {
            return when (key) {
                AUTOMATIC_RECORD_KEY -> (value as Boolean) != userPreferences!!.behaviorEnableAutoRecording
                AUTO_PAUSE_KEY -> (value as Boolean) != userPreferences!!.behaviorEnableAutoPause
                ACTIVITY_VISIBILITY_KEY -> (value as ActivityVisibilityEnum) != userPreferences!!.activityVisibility
                UPLOAD_STRAVA_MODE_KEY -> (value as UploadToStravaModeEnum) != userPreferences!!.uploadToStravaMode
                else -> {
                    false
                }
            }
        }

        return false
    }

    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {
        // An empty list sends nothing and leaves userPreferences unchanged.
        if (itemsToUpdate.isNotEmpty()) {
            val forUpdate = UpdateUserPreferences()

            // Only preferences present in the list are sent; a missing value falls back to its default
            itemsToUpdate.firstOrNull { it.key == AUTOMATIC_RECORD_KEY }?.let {
                forUpdate.behaviorEnableAutoRecording = it.value as Boolean? ?: false
            }

            itemsToUpdate.firstOrNull { it.key == ACTIVITY_VISIBILITY_KEY }?.let {
                forUpdate.activityVisibility =
                    it.value as ActivityVisibilityEnum? ?: DEFAULT_ACTIVITY_VISIBILITY_VALUE
            }

            itemsToUpdate.firstOrNull { it.key == UPLOAD_STRAVA_MODE_KEY }?.let {
                forUpdate.uploadToStravaMode =
                    it.value as UploadToStravaModeEnum? ?: DEFAULT_UPLOAD_TO_STRAVA_MODE_VALUE
            }

            itemsToUpdate.firstOrNull { it.key == AUTO_PAUSE_KEY }?.let {
                forUpdate.behaviorEnableAutoPause = it.value as Boolean? ?: false
            }

            // Replacing the cached preferences with the saved result means later comparisons treat
            // the saved values as unchanged.
            userPreferences = updateUserPreferences(forUpdate)
        }
    }

    override fun onConfigureSettingList() {
        val preferenceItems = mutableListOf<PreferenceItem>()

        // The visibility options are PRIVATE and PUBLIC, in that order.
        preferenceItems.add(
            PreferenceItem.PreferenceListItem(
                key = ACTIVITY_VISIBILITY_KEY,
                titleResId = R.id.activity_options_textview_textfield_visibility_title_text,
                options = arrayOf(
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        item = ActivityVisibilityEnum.PRIVATE,
                        itemText = R.id.activity_options_visibility_private_text
                    ),
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        item = ActivityVisibilityEnum.PUBLIC,
                        itemText = R.id.activity_options_visibility_public_text
                    )
                ),
                value = userPreferences?.activityVisibility
                    ?: DEFAULT_ACTIVITY_VISIBILITY_VALUE,
            )
        )

        // isEnable is read once when the list is built, and later link changes reach this item
        // only through updateUploadModePreference.
        preferenceItems.add(
            PreferenceItem.PreferenceListItem(
                key = UPLOAD_STRAVA_MODE_KEY,
                titleResId = R.id.activity_options_textview_activity_upload_strava_mode_title_text,
                options = arrayOf(
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        item = UploadToStravaModeEnum.AUTO,
                        itemText = R.id.activity_options_strava_sync_automatic_text
                    ),
                    PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                        item = UploadToStravaModeEnum.MANUAL,
                        itemText = R.id.activity_options_strava_sync_manual_text
                    )
                ),
                value = userPreferences?.uploadToStravaMode
                    ?: DEFAULT_UPLOAD_TO_STRAVA_MODE_VALUE,
                isEnable = isStravaAccountLinked
            )
        )

        settingsList.replaceAll(preferenceItems)
    }

    /**
     * Stores the status so that later rebuilds use it, then patches the existing upload-mode item
     * at its index. If the list is null or lacks the item, only the flag changes.
     */
    fun updateUploadModePreference(status: Boolean) {
        isStravaAccountLinked = status
        settingsList.items?.withIndex()?.firstOrNull { it.value.key == UPLOAD_STRAVA_MODE_KEY }
            ?.let {
                it.value.isEnable = isStravaAccountLinked
                // The item is written back at the same index so the list holder receives the
                // changed enable state.
                settingsList.setItem(it.index, it.value)
            }
    }
}
