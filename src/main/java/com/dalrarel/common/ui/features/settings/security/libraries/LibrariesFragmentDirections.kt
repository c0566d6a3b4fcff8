/*
 * Forwards each navigation action reachable from the libraries screen to
 * SecurityAndPrivacyGraphDirections, so callers get the NavDirections the graph defines. The
 * private constructor leaves only the companion functions usable.
 */
package com.dalrarel.common.ui.features.settings.security.libraries

import androidx.navigation.NavDirections
import com.dalrarel.common.ui.SecurityAndPrivacyGraphDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class LibrariesFragmentDirections private constructor() {
    companion object {
        fun actionGlobalCommonSuccessfullyDialog(
            title: String,
            subtitle: String,
            inboxAction: String
        ): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalCommonSuccessfullyDialog(
            title,
            subtitle,
            inboxAction
        )

        /**
         * The defaults let callers omit every argument: DEFAULT mode, no acceptance required and a
         * null content list.
         */
        fun actionGlobalLegalContentViewerFragment(
            mode: LegalContentViewerModeEnum =
                LegalContentViewerModeEnum.DEFAULT,
            requireAccept: Boolean = false,
            legalContentList: Array<ParcelableLegalContent>? =
                null
        ): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalLegalContentViewerFragment(
            mode,
            requireAccept,
            legalContentList
        )
    }
}
