/*
 * Supplies the navigation actions the profile screen can start, each one passing its arguments
 * unchanged to the matching global action in MainNavHostContainerDirections and returning the
 * NavDirections built there. The class only groups these functions: the private constructor and
 * the companion object mean callers use them statically. Some parameters get default values here,
 * so callers can leave out optional arguments.
 */
package com.dalrarel.sbs.ui.features.main.profile

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The private constructor blocks instances, so the functions are reached only through the
 * companion object.
 */
class ProfileFragmentDirections private constructor() {
    companion object {
        // DIRECTIONS FUNCTIONS
        fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
            MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

        fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

        fun actionGlobalEngineMapFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalEngineMapFragment()

        /**
         * isFromCreateRoute defaults to false, so a plain call opens the route detail as if it
         * were not reached from route creation.
         */
        fun actionGlobalRouteDetailFragment(
            routeId: Int,
            isFromCreateRoute: Boolean = false
        ): NavDirections =
            MainNavHostContainerDirections.actionGlobalRouteDetailFragment(
                routeId,
                isFromCreateRoute
            )

        /**
         * fileName is nullable, and null is passed through unchanged to the global action.
         */
        fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
            MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

        fun actionGlobalNewsDetailsFragment(contentId: Int, title: String, content: String): NavDirections =
            MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId, title, content)

        fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

        fun actionGlobalPermissionHealthDialog(
            isFinish: Boolean = false
        ): NavDirections =
            MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(
                isFinish
            )

        /**
         * action defaults to -1 when the caller gives none, and that value is forwarded as is.
         */
        fun actionGlobalToMonitorFragment(
            action: Int = -1
        ): NavDirections =
            MainNavHostContainerDirections.actionGlobalToMonitorFragment(
                action
            )

        fun actionGlobalToHelpFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalToHelpFragment()

        fun actionGlobalErrorOptionsEbikeFragment(
            serial: String
        ): NavDirections =
            MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(
                serial
            )

        /**
         * title has a default, so callers can pass only content.
         */
        fun actionGlobalTutorialDetailFragment(
            content: String,
            title: String = "",
        ): NavDirections =
            MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(
                content,
                title,
            )
        // DIRECTIONS FUNCTIONS
    }
}
