/*
 * Builds the navigation directions that move the home bike screen to other destinations, each as a
 * NavDirections value that pairs an action id with its arguments. Private data classes hold the
 * argument values and pack them into a Bundle under fixed string keys when arguments is read. The
 * companion object's factory methods are the only way to create these values. Actions without
 * arguments use ActionOnlyNavDirections, and global actions forward unchanged to
 * MainNavHostContainerDirections.
 */
package com.dalrarel.sbs.ui.features.main.home

import android.bluetooth.le.ScanResult
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

/**
 * The private constructor blocks instances, so callers use only the companion object's factories.
 */
class HomeBikesFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same serial and address compare equal. The keys
     * "serial" and "address" must match the argument names the destination reads.
     */
    private data class ActionHomeFragmentToOptionsBikeMenuFragment(
        val serial: String,
        val address: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_optionsBikeMenuFragment

        /**
         * A new Bundle is built on each read, so changing a returned Bundle does not affect later
         * reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serial", this.serial)
                result.putString("address", this.address)
                return result
            }
    }

    /**
     * The destination reads the values under the keys "serial" and "objectProtocol".
     */
    private data class ActionHomeFragmentToPresettingsBikeFragment(
        val serial: String,
        val objectProtocol: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_presettingsBikeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serial", this.serial)
                result.putString("objectProtocol", this.objectProtocol)
                return result
            }
    }

    /**
     * hasAppBar is always written to the Bundle, even when it keeps its default of false, so the
     * destination always finds the key.
     */
    private data class ActionHomeFragmentToConnectHrFragment(
        val hasAppBar: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_connectHrFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("hasAppBar", this.hasAppBar)
                return result
            }
    }

    companion object {
        fun actionHomeFragmentToOptionsBikeMenuFragment(serial: String, address: String):
                NavDirections = ActionHomeFragmentToOptionsBikeMenuFragment(serial, address)

        /**
         * This action takes no arguments, so it carries only the action id.
         */
        fun actionHomeFragmentToEngineMapFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_homeFragment_to_engineMapFragment)

        fun actionHomeFragmentToConnectHrFragment(hasAppBar: Boolean = false): NavDirections =
            ActionHomeFragmentToConnectHrFragment(hasAppBar)

        fun actionHomeFragmentToPresettingsBikeFragment(serial: String, objectProtocol: String):
                NavDirections =
            ActionHomeFragmentToPresettingsBikeFragment(serial, objectProtocol)

        /**
         * scanResults defaults to null and is passed on as is.
         */
        fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
            MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

        fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

        fun actionGlobalEngineMapFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalEngineMapFragment()

        fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
                NavDirections =
            MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
                isFromCreateRoute)

        fun actionGlobalNewsDetailsFragment(
            contentId: Int,
            title: String,
            content: String
        ): NavDirections =
            MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId, title,
                content)

        fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
            MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

        fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

        /**
         * isFinish defaults to false when the caller leaves it out.
         */
        fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
            MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

        /**
         * action defaults to -1 and is forwarded unchanged to the monitor destination.
         */
        fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
            MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

        fun actionGlobalToHelpFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalToHelpFragment()

        fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
            MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

        fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections =
            MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
    }
}
