/*
 * Builds the NavDirections for leaving the heart-rate discovery screen, one factory per navigation
 * action. Three actions take no arguments and wrap their action id in ActionOnlyNavDirections; the
 * permission-dialog action carries an isFinish flag, false by default, packed into a Bundle.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect.discover

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.sbs.R

/**
 * The private constructor means the class is used only through its companion factories.
 */
class HrDiscoverFragmentDirections private constructor() {
    companion object {
        fun actionHrDiscoverFragmentToHrResultsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hrDiscoverFragment_to_hrResultsFragment)
        fun actionHrDiscoverFragmentToHrConnectedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hrDiscoverFragment_to_hrConnectedFragment)
        fun actionHrDiscoverFragmentToHealthTutorialDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hrDiscoverFragment_to_healthTutorialDialogFragment)
        fun actionHrDiscoverFragmentToPermissionHealthDialog(isFinish: Boolean =
                false): NavDirections =
            ActionHrDiscoverFragmentToPermissionHealthDialog(isFinish)
    }

    /**
     * Being a data class, two instances with the same isFinish value compare equal.
     */
    private data class ActionHrDiscoverFragmentToPermissionHealthDialog(
        val isFinish: Boolean = false,
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, holding the flag under the key isFinish.
                val result = Bundle()
                result.putBoolean("isFinish", this.isFinish)
                return result
            }

        override val actionId: Int = R.id.action_hrDiscoverFragment_to_permissionHealthDialog
    }
}
