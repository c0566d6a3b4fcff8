/*
 * Exposes four global navigation actions from this screen, each passing its arguments to
 * MainNavHostContainerDirections.
 */
package com.dalrarel.common.ui.features.main.ebike_status.error

import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class EbikeStatusErrorDetailsFragmentDirections private constructor() {
    companion object {
        /**
         * When an argument is left out, its default is used: false for isFinish, -1 for action and
         * an empty title.
         */
        fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
                MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

        fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
                MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

        fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
                MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

        fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections =
                MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
    }
}
