/*
 * Supplies the fixed entries of the security and privacy settings screen. onConfigureSettingList
 * fetches the IApplicationAware instance from the ServiceLocator and compares its appAlias with
 * the end-user app type. Based on that result, it fills settingsList with one of two lists of text
 * items keyed by the companion constants. SecurityAndPrivacySettingsFragment matches those same
 * keys to navigation actions. The entries hold no values, so the load, update and pending-change
 * hooks do nothing.
 */
package com.dalrarel.common.ui.features.settings.security

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.AppTypeEnum
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.settings.support.PreferenceItem
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceViewModel
import com.dalrarel.common.utils.ServiceLocator

class SecurityAndPrivacySettingsViewModel : SupportPreferenceViewModel() {
    /**
     * Key values must stay distinct. The fragment's when takes the first branch whose constant
     * equals the clicked key, so two equal values would send both entries to the same screen.
     */
    companion object {
        const val ACTIVITY_VISIBILITY_KEY = "ACTIVITY_VISIBILITY_KEY"
        const val CHANGE_EMAIL_KEY = "CHANGE_EMAIL_KEY"
        const val CHANGE_PASSWORD_KEY = "CHANGE_PASSWORD_KEY"
        const val TERMS_AND_CONDITIONS_KEY = "TERMS_AND_CONDITIONS_KEY"
        const val ABOUT_KEY = "ABOUT_KEY"
        const val LIBRARIES_KEY = "LIBRARIES_KEY"
        const val DELETE_ACCOUNT_KEY = "DELETE_ACCOUNT_KEY"
    }

    /**
     * Always false, so no entry is ever treated as changed.
     */
    override fun hasPendingChanges(key: String, value: Any?): Boolean = false
    /**
     * There is nothing to load or save, because every entry is a plain text item with no stored
     * value.
     */
    override suspend fun onLoad() {}
    override suspend fun onUpdate(itemsToUpdate: List<PreferenceItem>) {}

    /**
     * Worked example: when appAlias equals AppTypeEnum.ENDUSER.value under ==, settingsList
     * receives 7 items, and otherwise it receives 5.
     */
    override fun onConfigureSettingList() {
        // The lookup key is the string form of the IApplicationAware KClass, and it must match the
        // key the service was registered under. The as cast throws if the object returned is not
        // an IApplicationAware.
        val appAware = ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
        // The end-user app additionally offers activity visibility and the libraries list
        if (appAware.appAlias == AppTypeEnum.ENDUSER.value) {
            // In the end-user list, Activity visibility comes first and Libraries sits just before
            // Delete account.
            settingsList.replaceAll(
                mutableListOf(
                    PreferenceItem.PreferenceTextItem(
                        key = ACTIVITY_VISIBILITY_KEY,
                        titleResId = R.id.security_and_privacy_options_textview_activity_visibility_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = CHANGE_EMAIL_KEY,
                        titleResId = R.id.security_and_privacy_options_textview_change_email_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = CHANGE_PASSWORD_KEY,
                        titleResId = R.id.security_and_privacy_options_textview_change_password_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = TERMS_AND_CONDITIONS_KEY,
                        titleResId = R.id.security_and_privacy_options_textview_terms_and_conditions_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = ABOUT_KEY,
                        titleResId = R.id.security_and_privacy_options_textview_about_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = LIBRARIES_KEY,
                        titleResId = R.id.settings_button_libraries_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = DELETE_ACCOUNT_KEY,
                        titleResId = R.id.security_and_privacy_options_delete_account_text
                    )
                )
            )
        } else {
            // Every other alias lands here, including one that matches no AppTypeEnum value. The
            // five items keep the same relative order they have in the end-user list.
            settingsList.replaceAll(
                mutableListOf(
                    PreferenceItem.PreferenceTextItem(
                        key = CHANGE_EMAIL_KEY,
                        titleResId = R.id.security_and_privacy_options_textview_change_email_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = CHANGE_PASSWORD_KEY,
                        titleResId = R.id.security_and_privacy_options_textview_change_password_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = TERMS_AND_CONDITIONS_KEY,
                        titleResId = R.id.security_and_privacy_options_textview_terms_and_conditions_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = ABOUT_KEY,
                        titleResId = R.id.security_and_privacy_options_textview_about_text
                    ),
                    PreferenceItem.PreferenceTextItem(
                        key = DELETE_ACCOUNT_KEY,
                        titleResId = R.id.security_and_privacy_options_delete_account_text
                    )
                )
            )
        }
    }
}
