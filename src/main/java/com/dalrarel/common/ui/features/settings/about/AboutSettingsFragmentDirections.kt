/*
 * Exposes the two global actions of the security and privacy navigation graph under this
 * fragment's directions name, passing every argument unchanged to
 * SecurityAndPrivacyGraphDirections.
 */
package com.dalrarel.common.ui.features.settings.about

import androidx.navigation.NavDirections
import com.dalrarel.common.ui.SecurityAndPrivacyGraphDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

/**
 * The private constructor leaves only the companion functions for callers to use.
 */
class AboutSettingsFragmentDirections private constructor() {
    companion object {
        /**
         * With no arguments, the legal viewer opens in DEFAULT mode, with no acceptance required
         * and a null content list.
         */
        fun actionGlobalLegalContentViewerFragment(
            mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
            requireAccept: Boolean = false,
            legalContentList: Array<ParcelableLegalContent>? = null,
        ): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalLegalContentViewerFragment(
            mode,
            requireAccept,
            legalContentList
        )

        /**
         * None of the three strings has a default, so callers must give title, subtitle and
         * inboxAction.
         */
        fun actionGlobalCommonSuccessfullyDialog(
            title: String,
            subtitle: String,
            inboxAction: String
        ): NavDirections =
            SecurityAndPrivacyGraphDirections.actionGlobalCommonSuccessfullyDialog(
                title,
                subtitle,
                inboxAction
            )
    }
}
