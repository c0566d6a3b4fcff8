/*
 * Offers the navigation actions usable from this fragment. Each function forwards its arguments
 * unchanged to the global action of the same name on MainNavHostContainerDirections and returns
 * that NavDirections, so code here can navigate without referring to the host container's class.
 * The constructor is private, so the functions are only reachable through the companion object.
 * Any default values apply only when a caller omits the argument.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

class HrConnectFragmentDirections private constructor() {
  companion object {
    /**
     * Passes null when called without arguments, so the add-bike action can be triggered without
     * scan results.
     */
    fun actionGlobalAddBikeFragment(
      scanResultArray: Array<ScanResult>? = null
    ): NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResultArray)

    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    /**
     * isFromCreateRoute defaults to false, so a plain call with only a routeId passes false.
     */
    fun actionGlobalRouteDetailFragment(
      routeId: Int,
      isFromCreateRoute: Boolean = false
    ): NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
        isFromCreateRoute)

    fun actionGlobalNewsDetailsFragment(
      contentId: Int,
      title: String,
      content: String
    ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId,
        title, content)

    /**
     * fileName is nullable and passed through as given; the target action decides what null means.
     */
    fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * Called without arguments, this passes -1 as action.
     */
    fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    /**
     * title defaults to an empty string, while content must always be supplied.
     */
    fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
