/*
 * Builds the navigation actions for leaving the landing screen. Sign-up takes no arguments,
 * sign-in carries an optional message and email in a Bundle, and the two global actions forward to
 * IntroNavHostContainerDirections so they use that container's action ids. The private constructor
 * leaves the companion functions as the only way in.
 */
package com.dalrarel.common.ui.features.intro.landing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.IntroNavHostContainerDirections
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

class LandingFragmentDirections private constructor() {
  /**
   * Private, so only the companion factory creates it; as a data class, two instances with the
   * same message and email are equal.
   */
  private data class ActionLandingFragmentToSignInFragment(
    val message: String? = null,
    val email: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_landingFragment_to_signInFragment

    /**
     * Built anew on each read; null values are still stored under "message" and "email", so the
     * receiver always finds both keys.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("message", this.message)
        result.putString("email", this.email)
        return result
      }
  }

  companion object {
    fun actionLandingFragmentToSignUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_landingFragment_to_signUpFragment)

    fun actionLandingFragmentToSignInFragment(
      message: String? = null,
      email: String? = null
    ): NavDirections = ActionLandingFragmentToSignInFragment(message, email)

    /**
     * Keeps the container's defaults, so a call with no arguments passes DEFAULT, false and null.
     */
    fun actionGlobalLegalContentViewerFragment(
      mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
      requireAccept: Boolean = false,
      legalContentList: Array<ParcelableLegalContent>? = null
    ): NavDirections =
        IntroNavHostContainerDirections.actionGlobalLegalContentViewerFragment(mode, requireAccept,
            legalContentList)

    fun actionGlobalCommonSuccessfullyDialog(
      title: String,
      subtitle: String,
      inboxAction: String
    ): NavDirections =
        IntroNavHostContainerDirections.actionGlobalCommonSuccessfullyDialog(title, subtitle,
            inboxAction)
  }
}
