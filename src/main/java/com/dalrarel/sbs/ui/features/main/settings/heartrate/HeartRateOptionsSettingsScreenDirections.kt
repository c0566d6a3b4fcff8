/*
 * Holds global navigation actions for this screen. Each function forwards its arguments unchanged
 * to the function of the same name in MainNavHostContainerDirections and returns that
 * NavDirections, so callers here can reach these destinations without naming the container class.
 * The private constructor leaves the companion functions as the only way to use the class.
 */
package com.dalrarel.sbs.ui.features.main.settings.heartrate

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

class HeartRateOptionsSettingsScreenDirections private constructor() {
    companion object {
        /**
         * With no argument, scanResults is passed on as null.
         */
        fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)
        fun actionGlobalHrOptionsSettingsFragment(): NavDirections = MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()
        fun actionGlobalEngineMapFragment(): NavDirections = MainNavHostContainerDirections.actionGlobalEngineMapFragment()
        /**
         * isFromCreateRoute defaults to false when only a route id is given.
         */
        fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute : Boolean = false): NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId, isFromCreateRoute)
        fun actionGlobalNewsDetailsFragment(contentId: Int, title: String, content: String): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId, title, content)
        fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections = MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)
        fun actionGlobalToContainerDetailActivityFragment(): NavDirections = MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()
        /**
         * isFinish defaults to false.
         */
        fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections = MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)
        /**
         * With no argument, the action passed on is -1.
         */
        fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections = MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)
        fun actionGlobalToHelpFragment(): NavDirections = MainNavHostContainerDirections.actionGlobalToHelpFragment()
        fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections = MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)
        fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
    }
}
