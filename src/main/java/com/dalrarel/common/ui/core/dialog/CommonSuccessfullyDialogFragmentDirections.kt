/*
 * Exposes the two global actions of SecurityAndPrivacyGraph under this dialog's name; each
 * function only forwards its arguments to SecurityAndPrivacyGraphDirections and returns the
 * NavDirections it builds.
 */
package com.dalrarel.common.ui.core.dialog

import androidx.navigation.NavDirections

import com.dalrarel.common.ui.SecurityAndPrivacyGraphDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class CommonSuccessfullyDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCommonSuccessfullyDialog(title: String, subtitle: String, inboxAction: String):
        NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalCommonSuccessfullyDialog(title,
        subtitle, inboxAction)

    /**
     * Called with no arguments, this requests DEFAULT mode, no required acceptance and a null
     * legal content list.
     */
    fun actionGlobalLegalContentViewerFragment(mode: LegalContentViewerModeEnum =
        LegalContentViewerModeEnum.DEFAULT, requireAccept: Boolean = false, legalContentList:
        Array<ParcelableLegalContent>? = null): NavDirections =
        SecurityAndPrivacyGraphDirections.actionGlobalLegalContentViewerFragment(mode, requireAccept,
        legalContentList)
  }
}
