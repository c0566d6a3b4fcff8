/*
 * Navigation actions out of the profile screen; each factory wraps one action ID in an
 * ActionOnlyNavDirections, so neither route to the change-email or change-password screens carries
 * arguments.
 */
package com.dalrarel.common.ui.features.settings.user.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.common.ui.R

class UserProfileFragmentDirections private constructor() {
    companion object {
        fun actionUserProfileFragmentToChangeEmailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userProfileFragment_to_changeEmailFragment)

        fun actionUserProfileFragmentToChangePasswordFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userProfileFragment_to_changePasswordFragment)
    }
}
