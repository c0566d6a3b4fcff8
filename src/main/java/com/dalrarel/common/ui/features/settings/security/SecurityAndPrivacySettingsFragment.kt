/*
 * Shows the security and privacy settings list and turns taps on its entries into navigation. The
 * list and its keys come from SecurityAndPrivacySettingsViewModel, which the fragment gets through
 * ViewModelProvider. The overridden hooks give SupportPreferenceScreenFragment the title, the view
 * model and the listener binding. A clicked item's key is then matched in onPreferenceItemClicked
 * to one navigation action id per destination screen.
 */
package com.dalrarel.common.ui.features.settings.security

import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.features.settings.support.ISupportPreferenceViewModel
import com.dalrarel.common.ui.features.settings.support.PreferenceListAdapter
import com.dalrarel.common.ui.features.settings.support.SupportPreferenceScreenFragment

class SecurityAndPrivacySettingsFragment :
    SupportPreferenceScreenFragment(),
    PreferenceListAdapter.OnPreferenceClickListener {
    override fun getTitleRes(): Int = R.id.security_and_privacy_options_textview_title_text

    /**
     * No save-button text resource is supplied; -1 is returned in its place, and the view model
     * never reports pending changes.
     */
    override fun getSaveButtonTextRes(): Int = -1

    override fun hasSeparationBetweenItems(): Boolean = false

    override fun onCreateViewModel(): ISupportPreferenceViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // comes back across configuration changes while the fragment lives.
        return ViewModelProvider(this).get(SecurityAndPrivacySettingsViewModel::class.java)
    }

    /**
     * Hands this fragment to the adapter as its item listener.
     */
    override fun onBindListeners(preferenceListAdapter: PreferenceListAdapter) =
        preferenceListAdapter.bind(this as PreferenceListAdapter.OnPreferenceItemListener)

    /**
     * Only the key picks the destination, and value is ignored. A key with no branch falls through
     * the when and does nothing. Each action id here is the same id wrapped by a factory in
     * SecurityAndPrivacySettingsFragmentDirections, but navigation uses the raw ids.
     */
    override fun onPreferenceItemClicked(key: String, value: Any?) {
        when (key) {
            // The view model lists this key and LIBRARIES_KEY only for the end-user app alias, so
            // these two branches are reached only there.
            SecurityAndPrivacySettingsViewModel.ACTIVITY_VISIBILITY_KEY -> navigate(
                R.id.action_securityAndPrivacySettingsFragment_to_activityVisibilityFragment
            )
            SecurityAndPrivacySettingsViewModel.CHANGE_EMAIL_KEY -> navigate(
                R.id.action_securityAndPrivacySettingsFragment_to_changeEmailFragment
            )
            SecurityAndPrivacySettingsViewModel.CHANGE_PASSWORD_KEY -> navigate(
                R.id.action_securityAndPrivacySettingsFragment_to_changePasswordFragment
            )
            SecurityAndPrivacySettingsViewModel.TERMS_AND_CONDITIONS_KEY -> navigate(
                R.id.action_securityAndPrivacySettingsFragment_to_termsAndConditionsSettings
            )
            SecurityAndPrivacySettingsViewModel.ABOUT_KEY -> navigate(
                R.id.action_securityAndPrivacySettingsFragment_to_aboutSettingsFragment
            )
            SecurityAndPrivacySettingsViewModel.LIBRARIES_KEY -> navigate(
                R.id.action_securityAndPrivacySettingsFragment_to_librariesFragment
            )
            SecurityAndPrivacySettingsViewModel.DELETE_ACCOUNT_KEY -> navigate(
                R.id.action_securityAndPrivacySettingsFragment_to_deleteAccountFragment
            )
        }
    }
}
