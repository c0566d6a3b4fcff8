/*
 * Offers navigation actions named for the delete-account screen that only forward to the global
 * actions of SecurityAndPrivacyGraphDirections, passing the same arguments. The private
 * constructor means callers reach them only through the companion object.
 */
package com.dalrarel.common.ui.features.settings.security.delete_account

import androidx.navigation.NavDirections
import com.dalrarel.common.ui.SecurityAndPrivacyGraphDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class DeleteAccountFragmentDirections private constructor() {
  companion object {
    fun actionGlobalCommonSuccessfullyDialog(title: String, subtitle: String,
        inboxAction: String): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalCommonSuccessfullyDialog(title,
        subtitle, inboxAction)

    /**
     * By default the mode is DEFAULT, no acceptance is required and the content list is null.
     */
    fun actionGlobalLegalContentViewerFragment(mode: LegalContentViewerModeEnum =
        LegalContentViewerModeEnum.DEFAULT, requireAccept: Boolean = false, legalContentList:
        Array<ParcelableLegalContent>? = null): NavDirections =
        SecurityAndPrivacyGraphDirections.actionGlobalLegalContentViewerFragment(mode, requireAccept,
        legalContentList)
  }
}
