/*
 * Exposes, as plain functions, the global navigation actions that NewsFragment can trigger. Each
 * function forwards its arguments unchanged to MainNavHostContainerDirections and returns the
 * NavDirections built there. Callers pass the result to a NavController, so argument names, types
 * and defaults here must match the ones on the container side.
 */
package com.dalrarel.sbs.ui.features.main.news

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

/**
 * The private constructor leaves the companion functions as the only way to use this type.
 */
class NewsFragmentDirections private constructor() {
  companion object {
    /**
     * When called without scan results, null is passed on to the add-bike action.
     */
    public fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null):
        NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    public fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    public fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    /**
     * isFromCreateRoute defaults to false, so callers outside route creation only pass the route
     * id.
     */
    public fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections =
        MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId, isFromCreateRoute)

    public fun actionGlobalNewsDetailsFragment(
        contentId: Int,
        title: String,
        content: String,
    ): NavDirections =
        MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId, title, content)

    public fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    public fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    public fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * With no action given, -1 is forwarded to the monitor screen.
     */
    public fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    public fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    public fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    public fun actionGlobalTutorialDetailFragment(content: String, title: String = ""):
        NavDirections =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
