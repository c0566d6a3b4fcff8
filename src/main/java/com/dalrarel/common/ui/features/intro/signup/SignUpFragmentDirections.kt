/*
 * Builds the navigation actions available from the sign-up screen. A private data class packs the
 * optional message and email into a Bundle for the sign-in action. The companion object's
 * factories return either that class or forward the global legal-content and success-dialog
 * actions to IntroNavHostContainerDirections. The private constructor leaves the companion
 * functions as the only entry point.
 */
package com.dalrarel.common.ui.features.intro.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.IntroNavHostContainerDirections
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class SignUpFragmentDirections private constructor() {
  private data class ActionSignUpFragmentToSignInFragment(
    val message: String? =  null,
    val email: String? =  null
  ) : NavDirections {

    override val actionId: Int = R.id.action_signUpFragment_to_signInFragment

    /**
     * A new Bundle is built on every read, and a null message or email is still stored under its
     * key, with a null value.
     */
    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putString("message", this@ActionSignUpFragmentToSignInFragment.message)
      result.putString("email", this@ActionSignUpFragmentToSignInFragment.email)
      return result
    }
  }

  companion object {
    fun actionGlobalLegalContentViewerFragment(
      mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
      requireAccept: Boolean = false,
      legalContentList: Array<ParcelableLegalContent>? = null
    ): NavDirections =
        IntroNavHostContainerDirections.actionGlobalLegalContentViewerFragment(mode, requireAccept, legalContentList)

    fun actionGlobalCommonSuccessfullyDialog(
      title: String,
      subtitle: String,
      inboxAction: String
    ): NavDirections =
        IntroNavHostContainerDirections.actionGlobalCommonSuccessfullyDialog(title, subtitle, inboxAction)

    /**
     * Both arguments default to null, so calling this with no arguments gives a sign-in action
     * whose two keys hold null.
     */
    fun actionSignUpFragmentToSignInFragment(
      message: String? = null,
      email: String? = null
    ): NavDirections = ActionSignUpFragmentToSignInFragment(message, email)
  }
}
