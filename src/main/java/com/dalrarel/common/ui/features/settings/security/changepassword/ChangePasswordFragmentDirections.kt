/*
 * Lists the navigation actions reachable from the change-password screen. Each one delegates to
 * SecurityAndPrivacyGraphDirections, which builds the NavDirections. The private constructor means
 * only the companion functions are used.
 */
package com.dalrarel.common.ui.features.settings.security.changepassword

import androidx.navigation.NavDirections
import com.dalrarel.common.ui.SecurityAndPrivacyGraphDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class ChangePasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCommonSuccessfullyDialog(
      title: String,
      subtitle: String,
      inboxAction: String,
    ): NavDirections =
        SecurityAndPrivacyGraphDirections.actionGlobalCommonSuccessfullyDialog(title, subtitle,
            inboxAction)

    /**
     * By default this opens the legal viewer in DEFAULT mode, with no acceptance required and no
     * content list.
     */
    fun actionGlobalLegalContentViewerFragment(mode: LegalContentViewerModeEnum =
        LegalContentViewerModeEnum.DEFAULT, requireAccept: Boolean = false, legalContentList:
        Array<ParcelableLegalContent>? = null): NavDirections =
        SecurityAndPrivacyGraphDirections.actionGlobalLegalContentViewerFragment(mode,
            requireAccept, legalContentList)
  }
}
