/*
 * Supplies the app-wide navigation actions for code that navigates away from the read-only engine
 * map points screen, each as a function returning NavDirections. Every function hands its
 * arguments unchanged to the function of the same name on MainNavHostContainerDirections, so
 * destination and argument keys are decided there. Defaults declared here are filled in before
 * that call.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The private constructor means the class is never instantiated, so the companion functions are
 * the only entry points.
 */
class EngineMapPointsReadOnlyFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    /**
     * isFromCreateRoute defaults to false, so callers passing only routeId send false.
     */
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

    fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * A call without arguments passes action = -1 through to the shared function.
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
     * scanResults may be omitted or null; null is forwarded as is rather than replaced with an
     * empty array.
     */
    fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null):
        NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)
  }
}
