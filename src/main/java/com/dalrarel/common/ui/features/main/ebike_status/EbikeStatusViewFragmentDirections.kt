/*
 * Exposes the app-wide navigation actions under a name tied to this fragment. Each companion
 * function takes the destination's arguments and passes them unchanged to the matching
 * MainNavHostContainerDirections factory. It returns that NavDirections for a NavController to
 * navigate with. No state is kept, and the only behaviour added here comes from the parameter
 * defaults.
 */
package com.dalrarel.common.ui.features.main.ebike_status

import android.bluetooth.le.ScanResult

import androidx.navigation.NavDirections

import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The private constructor leaves the companion object as the only way to reach these factories.
 */
class EbikeStatusViewFragmentDirections private constructor() {
    companion object {
        /**
         * Calling with no scan results forwards null as the scanResults argument.
         */
        fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
            MainNavHostContainerDirections.actionGlobalAddBikeFragment(
                scanResults
            )

                fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

                fun actionGlobalEngineMapFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalEngineMapFragment()

                fun
                /**
                 * routeId is passed through without any check here, and isFromCreateRoute becomes
                 * false when the caller omits it.
                 */
                actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
                NavDirections =
            MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
                isFromCreateRoute)

                fun actionGlobalNewsDetailsFragment(
            contentId: Int,
            title: String,
            content: String
        ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(
            contentId,
            title, content
        )

                /**
                 * fileName may be null and is forwarded as is, but it has no default, so every
                 * caller must pass it explicitly.
                 */
                fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
            MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

                fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

                fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
            MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

                /**
                 * Omitting action sends -1 to the monitor destination, and this layer gives that
                 * value no meaning of its own.
                 */
                fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
            MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

                fun actionGlobalToHelpFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalToHelpFragment()

                fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
            MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

                /**
                 * title comes second but has a default, so a call with only content compiles,
                 * while content must always be supplied.
                 */
                fun actionGlobalTutorialDetailFragment(content: String, title: String = ""):
                NavDirections =
            MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)

    }
}
