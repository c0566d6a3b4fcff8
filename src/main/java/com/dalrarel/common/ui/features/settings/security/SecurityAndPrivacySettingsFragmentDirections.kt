/*
 * Builds navigation directions for leaving the security and privacy settings screen. The class
 * cannot be instantiated, so all access goes through factory functions on its companion object.
 * Each local action wraps a single action id in ActionOnlyNavDirections and carries no arguments.
 * The two global actions pass their arguments unchanged to SecurityAndPrivacyGraphDirections.
 */
package com.dalrarel.common.ui.features.settings.security

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.SecurityAndPrivacyGraphDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class SecurityAndPrivacySettingsFragmentDirections private constructor() {
    companion object {
        /**
         * Each of these seven factories returns a new ActionOnlyNavDirections for one action id.
         * SecurityAndPrivacySettingsFragment passes the same ids straight to navigate.
         */
        fun actionSecurityAndPrivacySettingsFragmentToTermsAndConditionsSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_securityAndPrivacySettingsFragment_to_termsAndConditionsSettings)

        fun actionSecurityAndPrivacySettingsFragmentToDeleteAccountFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_securityAndPrivacySettingsFragment_to_deleteAccountFragment)

        fun actionSecurityAndPrivacySettingsFragmentToAboutSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_securityAndPrivacySettingsFragment_to_aboutSettingsFragment)

        fun actionSecurityAndPrivacySettingsFragmentToChangeEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_securityAndPrivacySettingsFragment_to_changeEmailFragment)

        fun actionSecurityAndPrivacySettingsFragmentToChangePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_securityAndPrivacySettingsFragment_to_changePasswordFragment)

        fun actionSecurityAndPrivacySettingsFragmentToActivityVisibilityFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_securityAndPrivacySettingsFragment_to_activityVisibilityFragment)

        fun actionSecurityAndPrivacySettingsFragmentToLibrariesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_securityAndPrivacySettingsFragment_to_librariesFragment)

        /**
         * A global action reachable from this screen; title, subtitle and inboxAction are
         * forwarded in that order without checks.
         */
        fun actionGlobalCommonSuccessfullyDialog(
            title: String,
            subtitle: String,
            inboxAction: String
        ): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalCommonSuccessfullyDialog(title, subtitle, inboxAction)

        /**
         * With the defaults, a caller passing nothing gets DEFAULT mode, no acceptance required
         * and a null content list. A given array is handed to the graph directions unchanged.
         */
        fun actionGlobalLegalContentViewerFragment(
            mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
            requireAccept: Boolean = false,
            legalContentList: Array<ParcelableLegalContent>? = null
        ): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalLegalContentViewerFragment(mode, requireAccept, legalContentList)
    }
}
