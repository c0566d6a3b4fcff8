/*
 * Builds the navigation actions that leave the sign-in screen. The sign-up and remember-password
 * actions carry no arguments and only name an action id. The two global actions forward their
 * arguments unchanged to IntroNavHostContainerDirections, so their destinations and argument
 * handling are defined there.
 */
package com.dalrarel.common.ui.features.intro.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.IntroNavHostContainerDirections
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent

/**
 * The private constructor blocks instantiation, leaving the companion functions as the only way to
 * get these directions.
 */
class SignInFragmentDirections private constructor() {
    companion object {
        fun actionSignInFragmentToSignUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInFragment_to_signUpFragment)

        fun actionSignInFragmentToRememberPasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signInFragment_to_rememberPasswordFragment)

        /**
         * Callers may omit all three arguments. A null legalContentList is passed on as null, not
         * as an empty array.
         */
        fun actionGlobalLegalContentViewerFragment(
            mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.DEFAULT,
            requireAccept: Boolean = false,
            legalContentList: Array<ParcelableLegalContent>? = null
        ): NavDirections =
            IntroNavHostContainerDirections.actionGlobalLegalContentViewerFragment(mode,
                requireAccept, legalContentList)

        /**
         * All three strings are required and are passed through in the same order, with no
         * defaults.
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
