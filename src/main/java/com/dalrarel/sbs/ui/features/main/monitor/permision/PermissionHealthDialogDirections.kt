/*
 * Exposes global navigation actions under this dialog's name, so code in the dialog can reach
 * these destinations. Each function forwards to MainNavHostContainerDirections with the same
 * arguments and defaults and adds no logic of its own. The private constructor leaves the
 * companion functions as the only way in.
 */
package com.dalrarel.sbs.ui.features.main.monitor.permision

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

class PermissionHealthDialogDirections private constructor() {
  companion object {
    /**
     * scanResults may be null, which is also its default when the caller passes nothing.
     */
    public fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null):
        NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    public fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    public fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    public fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections =
        MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId, isFromCreateRoute)

    public fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String,
    ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId,
        title, content)

    public fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    public fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    /**
     * Opens the permission health dialog itself; isFinish defaults to false, the same default
     * PermissionHealthDialogArgs uses when reading it back.
     */
    public fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * action defaults to -1 when the caller gives none.
     */
    public fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    public fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    public fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    /**
     * title defaults to an empty string, but content has no default and must always be supplied.
     */
    public fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections
        =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
