/*
 * Exposes this screen's navigation actions by delegating each one to the matching global action in
 * SecurityAndPrivacyGraphDirections. The private constructor leaves only the companion functions
 * usable.
 */
package com.dalrarel.common.ui.features.settings.security.changeemail

import androidx.navigation.NavDirections
import com.dalrarel.common.ui.SecurityAndPrivacyGraphDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class ChangeEmailFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalCommonSuccessfullyDialog(
      title: String,
      subtitle: String,
      inboxAction: String,
    ): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalCommonSuccessfullyDialog(title,
        subtitle, inboxAction)

    /**
     * The defaults let callers omit every argument: DEFAULT mode, no acceptance required and a
     * null content list.
     */
    public fun actionGlobalLegalContentViewerFragment(
      mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
      requireAccept: Boolean = false,
      legalContentList: Array<ParcelableLegalContent>? = null,
    ): NavDirections = SecurityAndPrivacyGraphDirections.actionGlobalLegalContentViewerFragment(mode,
        requireAccept, legalContentList)
  }
}
