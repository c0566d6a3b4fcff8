/*
 * Backs the heart-rate settings screen: it loads the user's profile and preferences, builds the
 * list of preference items from them, and writes edited items back through the profile and
 * preference interactors. onLoad fills the two cached fields that onConfigureSettingList,
 * hasPendingChanges and onUpdate then read. Each save replaces those caches with what the
 * interactors return. Load and save both end by pushing the cached preferences into
 * AutoAssistManager. The two public update methods only toggle the enable state of list items so
 * that dependent rows follow the health-data and auto-assist switches.
 */
package com.dalrarel.sbs.ui.features.main.settings.heartrate

import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.interactor.preferences.UpdatePreferencesInteract
import com.dalrarel.common.domain.interactor.profile.GetProfileInteract
import com.dalrarel.common.domain.interactor.profile.UpdateProfileInteract
import com.dalrarel.common.models.user.DEFAULT_HEALTH_SENSITIVITY_VALUE
import com.dalrarel.common.models.user.HealthSensitivityEnum
import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UpdateUserProfile
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.core.platform.component.material.SwitchMessage
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.managers.autoassist.AutoAssistManager
import com.dalrarel.sbs.managers.autoassist.AutoAssistsSettings

/**
 * This class is responsible for managing heart rate options and settings.
 *
 * It is a subclass of Settings ViewModel.
 * Provides methods to update user preferences and profile,
 * configure settings lists, and manage auto assist
 *
 */
class HeartRateOptionsSettingsViewModel : SupportPreferenceViewModel() {

    /**
     * Item keys double as the lookup keys in hasPendingChanges, onUpdate and the two
     * enable-toggling methods, so renaming one must be done in all of them.
     */
    companion object {
        // Constants
        const val HEART_RATE_UNITS = "ppm"
        /**
         * Auto-assist, sensitivity and maximum heart rate are saved as preferences, while
         * ACCEPT_HEALTH is saved on the user profile.
         */
        const val AUTO_ASSIST_KEY = "auto_assist"
        const val SENSITIVITY_KEY = "sensitivity"
        /**
         * The subtitle keys appear in no branch of hasPendingChanges or onUpdate, so those items
         * never count as changes and are never saved.
         */
        const val SUBTITLE_HEALTH_DATA = "HeartRateOptions:health_data"
        const val SUBTITLE_PULSOMETER = "HeartRateOptions:pulsometer"
        const val HEART_RATE_MAX = "heart_rate_max"
        const val ACCEPT_HEALTH = "accept_health"

        /**
         * These bounds become minValue and maxValue of the HEART_RATE_MAX number item, so the
         * field accepts 100 to 220.
         */
        const val MAX_HEART_RATE_MIN_VALUE = 100f
        const val MAX_HEART_RATE_MAX_VALUE = 220f
    }

    // User preferences object
    private var userPreferences: UserPreference? = null

    // User profile object
    private var userProfile: User? = null

    /**
     * Compares an edited item value against the cached values from the last load or save, so it
     * answers false for everything until onLoad has run.
     */
    override fun hasPendingChanges(
        key: String,
        value: Any?
    ): Boolean {
        // A null value or unloaded preferences fall through to false; value must be of the type
        // its key expects, or the cast throws.
        userPreferences?.let { pref ->
            value?.let {
                return when (key) {
                    AUTO_ASSIST_KEY -> value as Boolean != pref.healthEnableAutoAssist
                    // The health-data switch is compared against the profile, not the preferences,
                    // and is reported unchanged while no profile is cached.
                    ACCEPT_HEALTH -> {
                        val profile = userProfile
                        profile != null && value as Boolean != profile.acceptHealth
                    }
                    // The number field delivers a Float that is truncated before comparison, so
                    // 180.7 against a stored 180 gives 180 != 180, which is no change.
                    HEART_RATE_MAX -> (value as Float).toInt() != pref.healthMaximumHeartRate
                    SENSITIVITY_KEY -> {
                        value as HealthSensitivityEnum != pref.healthSensitivity
                    }
                    else -> false
                }
            }
        }
        // Reached when preferences are not yet loaded or value is null.
        return false
    }

    // Load user profile and preferences
    override suspend fun onLoad() {
        // Get the user profile
        userProfile = GetProfileInteract.getInstance(
            ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo
        ).execute()

        // Get the user preferences
        userPreferences = GetPreferencesInteract.getInstance(
            userRepo = ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
            preferencesRepo = ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo
        ).execute(
            GetPreferencesInteract.Params(true)
        )
        // Runs after both loads so the manager gets the freshly loaded preferences.
        updateAutoAssistManager()
    }

    // Update user preferences and profile
    override suspend fun onUpdate(
        itemsToUpdate: List<PreferenceItem>
    ) {
        // An empty list skips both repository calls and the manager refresh.
        if (itemsToUpdate.isEmpty()) {
            return
        }
        // Modify user's profile
        UpdateUserProfile().apply {
            // Only the first ACCEPT_HEALTH item is used, and a null value is saved as false; the
            // profile update call is made whenever the list is non-empty, even if it holds no such
            // item.
            itemsToUpdate.firstOrNull { it.key == ACCEPT_HEALTH }?.let { item ->
                this.acceptHealth = item.value as Boolean? ?: false
            }
        }.also { editedUser ->
            userProfile = updateUserProfile(editedUser)
        }

        // Modify user's preferences
        UpdateUserPreferences().apply {
            // A null value is saved as 155, and a Float such as 172.9 is truncated to 172.
            itemsToUpdate.firstOrNull { it.key == HEART_RATE_MAX }?.let { item ->
                this.healthMaximumHeartRate = (item.value as Float?)?.toInt() ?: 155
            }
            // A null selection is saved as DEFAULT_HEALTH_SENSITIVITY_VALUE.
            itemsToUpdate.firstOrNull { it.key == SENSITIVITY_KEY }?.let { item ->
                this.healthSensitivity = item.value as HealthSensitivityEnum? ?: DEFAULT_HEALTH_SENSITIVITY_VALUE
            }
            // A null switch value is saved as false.
            itemsToUpdate.firstOrNull { it.key == AUTO_ASSIST_KEY }?.let { item ->
                this.healthEnableAutoAssist = item.value as Boolean? ?: false
            }
        }.also { editedUserPreferences ->
            userPreferences = updateUserPreferences(editedUserPreferences)
        }

        // Called after the preferences cache holds the returned values, so the manager sees the
        // saved settings rather than the previous ones.
        updateAutoAssistManager()
    }

    // It creates a list of settings for heart rate options
    override fun onConfigureSettingList() {
        // Get the list of settings
        val settingsList = getSettingsList()
        // Create a new list of settings
        val newSettingsList =
            mutableListOf(
                // Create a subtitle item for health data
                PreferenceItem.PreferenceSubtitleInfoItem(
                    key = SUBTITLE_HEALTH_DATA,
                    titleResId = R.id.pulsometer_settings_healthdata_title,
                    isEnable = true,
                    infoResId = R.id.pulsometer_settings_healthdata_information,
                    isActionInfo = true
                ),
                // Create a switch message item for health data
                PreferenceItem.PreferenceSwitchMessageItem(
                    key = ACCEPT_HEALTH,
                    switchMessage = SwitchMessage(
                        titleCheckedResId = R.id.pulsometer_settings_healthdata_accepted_body,
                        titleUncheckedResId = R.id.pulsometer_settings_healthdata_body,
                        messageExtUncheckedResId = R.id.pulsometer_settings_healthdata_bodydots
                    ),
                    value = userProfile?.acceptHealth ?: false,
                    isEnable = true,
                    titleResId = R.id.pulsometer_settings_healthdata_body
                ),
                // Create a subtitle item for pulsometer
                PreferenceItem.PreferenceSubtitleInfoItem(
                    key = SUBTITLE_PULSOMETER,
                    titleResId = R.id.pulsometer_settings_pulsometer_title,
                    isEnable = userProfile?.acceptHealth ?: false,
                    isActionInfo = false
                ),
                // Create a number item for heart rate max
                PreferenceItem.PreferenceNumberItem(
                    key = HEART_RATE_MAX,
                    titleResId = R.id.heart_rate_options_textview_rc_max_text,
                    value = userPreferences?.healthMaximumHeartRate?.toFloat(),
                    isEnable = userProfile?.acceptHealth ?: false,
                    unit = HEART_RATE_UNITS,
                    minValue = MAX_HEART_RATE_MIN_VALUE,
                    maxValue = MAX_HEART_RATE_MAX_VALUE,
                    isDecimalMode = false
                ),
                // Create a boolean item for auto assist
                PreferenceItem.PreferenceBooleanItem(
                    key = AUTO_ASSIST_KEY,
                    titleResId = R.id.heart_rate_options_textview_auto_assists_title_text,
                    value = userPreferences?.healthEnableAutoAssist ?: false,
                    isEnable = userProfile?.acceptHealth ?: false,
                    textResId = R.id.heart_rate_options_textview_auto_assists_description_text
                ),
                // Create a list item for sensitivity
                PreferenceItem.PreferenceListItem(
                    key = SENSITIVITY_KEY,
                    titleResId = R.id.heart_rate_options_textview_sensitivity_title_text,
                    value = userPreferences?.healthSensitivity,
                    isEnable = userPreferences?.healthEnableAutoAssist == true && userProfile?.acceptHealth == true,
                    options = arrayOf(
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            HealthSensitivityEnum.LOW,
                            R.id.heart_rate_options_textview_sensitivity_low_text
                        ),
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            HealthSensitivityEnum.MEDIUM,
                            R.id.heart_rate_options_textview_sensitivity_medium_text
                        ),
                        PreferenceItem.PreferenceListItem.PreferenceListItemOption(
                            HealthSensitivityEnum.HIGH,
                            R.id.heart_rate_options_textview_sensitivity_high_text
                        )
                    )
                )
            )
        // Replace the existing settings list
        settingsList.replaceAll(newSettingsList)
    }

    /**
     * Updates [ SENSITIVITY_KEY ] preference enable status
     * @param status New status
     */
    fun updateSensitivityPreference(
        status: Boolean
    ) {
        (getSettingsList().items ?: return)
            .withIndex()
            .firstOrNull { item -> item.value.key == SENSITIVITY_KEY }
            ?.let { entry ->
                entry.value.isEnable = status // Update status value in the preference
                // Writing the item back at its own index, instead of only mutating it, is how the
                // list learns that this row changed; only the first matching item is touched.
                getSettingsList().setItem(entry.index, entry.value)
            }
    }

    /**
     * Updates [ AUTO_ASSIST_KEY, SUBTITLE_PULSOMETER, HEART_RATE_MAX ] preferences enable status
     * @param status New status
     */
    fun updateOptionsPulsometer(
        status: Boolean
    ) {
        (getSettingsList().items ?: return)
            .withIndex()
            .forEach { entry ->
                when (entry.value.key) {
                    // For the auto-assist row the new status is applied first, then sensitivity is
                    // enabled only if the switch is on and status is true; switch on with status
                    // false disables sensitivity.
                    AUTO_ASSIST_KEY -> {
                        entry.value.isEnable = status
                        // Update sensitivity preference status depends on auto assist enable status and pulsometer status
                        (entry.value.value as? Boolean)?.let {
                            // If the switch value is not a Boolean the sensitivity row keeps its
                            // current enable state.
                            updateSensitivityPreference(it && status)
                        }
                        // This write-back happens after the nested sensitivity update, which has
                        // already written its own row.
                        getSettingsList().setItem(entry.index, entry.value)
                    }
                    // The sensitivity row itself falls through to the else branch here, since it
                    // is handled only through the auto-assist case.
                    HEART_RATE_MAX,
                    SUBTITLE_PULSOMETER -> {
                        // These rows simply follow status; the health-data subtitle and switch are
                        // never disabled by this method.
                        entry.value.isEnable = status
                        getSettingsList().setItem(entry.index, entry.value)
                    }
                    else -> {
                        // ignore Preference item
                    }
                }
            }
    }

    /**
     * Updates user preferences
     * @param updateUserPreferences Preferences to update
     * @return Updated preferences
     */
    private suspend fun updateUserPreferences(
        updateUserPreferences: UpdateUserPreferences
    ): UserPreference {
        // The returned preferences replace the cache in onUpdate, so they must be the stored
        // values after the update.
        return UpdatePreferencesInteract.getInstance(
            userRepo = ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo,
            preferencesRepo = ServiceLocator.get(IPreferencesRepo::class.toString()) as IPreferencesRepo,
            params = UpdatePreferencesInteract.Params(
                updatePreferences = updateUserPreferences
            )
        ).execute()
    }

    /**
     * Updates user profile
     * @param userProfile Profile to update
     * @return Updated profile
     */
    private suspend fun updateUserProfile(
        userProfile: UpdateUserProfile
    ): User {
        // The returned user replaces the cached profile, which drives the ACCEPT_HEALTH comparison
        // and the enable flags in the list.
        return UpdateProfileInteract.getInstance(
            ServiceLocator.get(IUserRepo::class.toString()) as IUserRepo
        ).execute(
            updateUser = userProfile
        )
    }

    // Update auto assist settings
    private fun updateAutoAssistManager() {
        // Does nothing until preferences are loaded; configure runs before setStatus so the
        // settings are in place before the feature is switched on or off.
        userPreferences?.let { pref ->
            AutoAssistManager.configure(
                AutoAssistsSettings(
                    sensitivityLevel = pref.healthSensitivity,
                    maximumHeartRate = pref.healthMaximumHeartRate
                )
            )
            // The enabled flag comes from the preferences alone, without regard to the profile's
            // acceptHealth value.
            AutoAssistManager.setStatus(pref.healthEnableAutoAssist)
        }
    }
}
