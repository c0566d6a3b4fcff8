/*
 * Supplies the app-wide navigation actions for code that navigates away from the engine map values
 * screen, each as a function returning NavDirections. Every function passes its arguments
 * unchanged to the function of the same name on MainNavHostContainerDirections, which chooses the
 * destination and argument keys. Defaults declared here are filled in before that call, so callers
 * get the same defaults as the points screen's set of actions.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The private constructor keeps instances from being made, so callers use only the companion
 * functions.
 */
class EngineMapValuesFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections =
        MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId, isFromCreateRoute)

    fun
        actionGlobalNewsDetailsFragment(contentId: Int, title: String, content: String): NavDirections
        =
        MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId, title, content)

    fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    /**
     * isFinish defaults to false, so a call without arguments forwards false.
     */
    fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * Leaving out action forwards -1 to the shared function.
     */
    fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    fun actionGlobalTutorialDetailFragment(content: String, title: String = ""):
        NavDirections =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)

    /**
     * A missing scanResults is forwarded as null rather than as an empty array.
     */
    fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null):
        NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)
  }
}
