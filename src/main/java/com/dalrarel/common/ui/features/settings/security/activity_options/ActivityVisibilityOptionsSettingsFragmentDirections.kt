/*
 * Navigation helpers for the activity options screen that forward each call unchanged to the
 * global actions of the security and privacy graph. The private constructor means callers only use
 * the companion functions.
 */
package com.dalrarel.common.ui.features.settings.security.activity_options

import androidx.navigation.NavDirections
import com.dalrarel.common.ui.SecurityAndPrivacyGraphDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class ActivityVisibilityOptionsSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * With no arguments this opens the legal viewer in DEFAULT mode, with no acceptance
         * required and a null content list.
         */
        fun actionGlobalLegalContentViewerFragment(mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT, requireAccept: Boolean = false, legalContentList: Array<ParcelableLegalContent>? = null): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalLegalContentViewerFragment(
            mode, requireAccept, legalContentList)
        /**
         * All three strings are required and are passed to the success dialog action as given.
         */
        fun actionGlobalCommonSuccessfullyDialog(title: String, subtitle: String, inboxAction: String): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalCommonSuccessfullyDialog(title, subtitle, inboxAction)
    }
}
