/*
 * Gathers the app-wide navigation actions as companion functions. Each one forwards its arguments
 * unchanged to the matching MainNavHostContainerDirections function and returns that
 * NavDirections. The private constructor means these functions are only reached through the
 * companion. Defaults declared here apply when a caller leaves an argument out, so a change to a
 * default only affects callers that omit it.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.information

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

class EbikeInformationOptionsBikeFragmentDirections private constructor() {
    companion object {
        /**
         * scanResults defaults to null, so the add-bike action can be built without any scan
         * results.
         */
        fun actionGlobalAddBikeFragment(
            scanResults: Array<ScanResult>? = null
        ): NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(
                    scanResults
        )

        fun actionGlobalHrOptionsSettingsFragment(): NavDirections = MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

        fun actionGlobalEngineMapFragment(): NavDirections = MainNavHostContainerDirections.actionGlobalEngineMapFragment()

        /**
         * routeId is passed by position and isFromCreateRoute by name. isFromCreateRoute defaults
         * to false.
         */
        fun actionGlobalRouteDetailFragment(
            routeId: Int,
            isFromCreateRoute: Boolean = false
        ): NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(
                    routeId,
            isFromCreateRoute = isFromCreateRoute
        )

        /**
         * All three values are required, with no defaults, and are passed on in the same order.
         */
        fun actionGlobalNewsDetailsFragment(
            contentId: Int,
            title: String,
            content: String
        ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(
                    contentId,
                    title,
                    content
        )

        fun actionGlobalCreateRouteFragment(fileName: String): NavDirections = MainNavHostContainerDirections.actionGlobalCreateRouteFragment(
                    fileName
        )

        fun actionGlobalToContainerDetailActivityFragment(): NavDirections = MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

        /**
         * isFinish defaults to false when left out.
         */
        fun actionGlobalPermissionHealthDialog(
            isFinish: Boolean = false
        ): NavDirections = MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(
                    isFinish
        )

        /**
         * action defaults to -1, and that value is forwarded as is.
         */
        fun actionGlobalToMonitorFragment(
            action: Int = -1
        ): NavDirections = MainNavHostContainerDirections.actionGlobalToMonitorFragment(
                    action
        )

        fun actionGlobalToHelpFragment(): NavDirections = MainNavHostContainerDirections.actionGlobalToHelpFragment()

        /**
         * Takes a serial like the one this fragment receives, with no default, so callers must
         * supply it.
         */
        fun actionGlobalErrorOptionsEbikeFragment(
            serial: String
        ): NavDirections = MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(
                    serial
        )

        /**
         * content is required. title defaults to an empty string and is forwarded by name.
         */
        fun actionGlobalTutorialDetailFragment(
            content: String,
            title: String = ""
        ): NavDirections = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(
                    content,
            title = title
        )
    }
}
