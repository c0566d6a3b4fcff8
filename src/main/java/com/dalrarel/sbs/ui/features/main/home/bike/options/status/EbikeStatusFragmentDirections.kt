/*
 * Builds navigation actions for the e-bike status screen: one local action to the error details
 * screen and a set of global actions. The class cannot be instantiated, so callers use the
 * companion functions, each returning a NavDirections that pairs an action id with an argument
 * Bundle. The local action is backed by a private data class, while every global action forwards
 * its arguments unchanged to MainNavHostContainerDirections, so their argument rules live there.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.status

import android.bluetooth.le.ScanResult
import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

class EbikeStatusFragmentDirections private constructor() {
  /**
   * Carries the error id for the details screen; as a data class, two instances with the same
   * errorId compare equal.
   */
  private data class ActionEbikeOptionsStatusFragmentToEbikeStatusErrorDetailsFragment(
    public val errorId: Int,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_EbikeOptionsStatusFragment_to_EbikeStatusErrorDetailsFragment

    /**
     * A new Bundle is built on each read, with errorId stored under the key "errorId", so the
     * destination must read it back under exactly that key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("errorId", this.errorId)
        return result
      }
  }

  public companion object {
    /**
     * The only way to create the private action class from outside this file.
     */
    public fun actionEbikeOptionsStatusFragmentToEbikeStatusErrorDetailsFragment(errorId: Int):
        NavDirections =
        ActionEbikeOptionsStatusFragmentToEbikeStatusErrorDetailsFragment(errorId)

    public fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
        MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    public fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    public fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    public fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
        isFromCreateRoute)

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
     * Called without arguments, this passes isFinish as false.
     */
    public fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

    /**
     * Called without arguments, this passes action -1 to the monitor destination.
     */
    public fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    public fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    public fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    public fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections
        = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
