/*
 * Gives the reset-password screen the two global intro actions, each passing its arguments
 * unchanged to IntroNavHostContainerDirections. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.dalrarel.common.ui.features.intro.remember

import androidx.navigation.NavDirections
import com.dalrarel.common.ui.IntroNavHostContainerDirections
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class RememberPasswordFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLegalContentViewerFragment(
      mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
      requireAccept: Boolean = false,
      legalContentList: Array<ParcelableLegalContent>? = null
    ): NavDirections =
        IntroNavHostContainerDirections.actionGlobalLegalContentViewerFragment(mode, requireAccept,
            legalContentList)

    /**
     * RememberPasswordFragment calls this after a successful reset. It passes title, subtitle and
     * inbox action in that order, as strings that are already translated.
     */
    fun actionGlobalCommonSuccessfullyDialog(
      title: String,
      subtitle: String,
      inboxAction: String
    ): NavDirections =
        IntroNavHostContainerDirections.actionGlobalCommonSuccessfullyDialog(title, subtitle,
            inboxAction)
  }
}
