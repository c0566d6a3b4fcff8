/*
 * Builds the NavDirections for each navigation action leaving the heart-rate results screen, ready
 * to pass to a NavController. Three of the actions carry no arguments, and the permission dialog
 * action carries one Boolean.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect.results

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dalrarel.sbs.R

/**
 * The private constructor keeps callers on the companion factories.
 */
class HrResultsFragmentDirections private constructor() {
    companion object {
        fun actionHrResultsFragmentToHrConnectedFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hrResultsFragment_to_hrConnectedFragment)

        fun actionHrResultsFragmentToHrDiscoverFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hrResultsFragment_to_hrDiscoverFragment)

        fun actionHrResultsFragmentToHealthTutorialDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_hrResultsFragment_to_healthTutorialDialogFragment)

        fun actionHrResultsFragmentToPermissionHealthDialog(
            `isFinish`: Boolean = false
        ): NavDirections = ActionHrResultsFragmentToPermissionHealthDialog(
            isFinish
        )
    }

    /**
     * As a data class, two directions with the same isFinish compare equal.
     */
    private data class ActionHrResultsFragmentToPermissionHealthDialog(
        public val `isFinish`: Boolean = false
    ) : NavDirections {
        public override val actionId: Int =
            R.id.action_hrResultsFragment_to_permissionHealthDialog

        /**
         * Builds a new Bundle on each read and stores isFinish under the key "isFinish", even when
         * it is the default false.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isFinish", this.isFinish)
                return result
            }
    }
}
