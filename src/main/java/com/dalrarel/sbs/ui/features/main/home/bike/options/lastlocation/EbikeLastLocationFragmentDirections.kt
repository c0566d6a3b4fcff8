/*
 * Exposes the app-wide navigation actions to the last-location screen as companion functions, each
 * returning a NavDirections that a NavController can navigate with. Every function passes its
 * arguments unchanged to the function of the same name in MainNavHostContainerDirections, so
 * destinations and argument keys are decided there. Defaults declared here apply only to callers
 * of this class.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.lastlocation

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The private constructor blocks instantiation, so the companion functions are the only entry
 * point.
 */
class EbikeLastLocationFragmentDirections private constructor() {
  companion object {
    /**
     * scanResults defaults to null, so the add-bike destination can be opened without results from
     * an earlier Bluetooth scan.
     */
    fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null):
        NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
        isFromCreateRoute)

    fun actionGlobalNewsDetailsFragment(contentId: Int, title: String, content: String):
        NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId,
        title, content)

    fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * When no action is given, -1 is forwarded unchanged.
     */
    fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    /**
     * Only content is required; title falls back to an empty string.
     */
    fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
