/*
 * Builds the NavDirections objects the navigation controller uses to leave the save screen. Only
 * the move to the monitor screen is defined here: a private data class pairs a fixed action id
 * with an integer "action" argument, and its factory returns it as plain NavDirections. Every
 * other factory passes its parameters unchanged to MainNavHostContainerDirections for app-wide
 * destinations, so those argument keys, ids and rules are set there.
 */
package com.dalrarel.sbs.ui.features.main.activities.finish

import android.bluetooth.le.ScanResult
import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class SaveActivityFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same action compare equal, and -1 applies when no
   * action is given.
   */
  private data class ActionFinishFragmentToMonitorFragment(
    val action: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_finishFragment_to_monitorFragment

    /**
     * A fresh Bundle is built on every read, so editing one returned bundle does not change later
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
      }
  }

  companion object {
    /**
     * Calling it with no argument gives actionId action_finishFragment_to_monitorFragment and
     * arguments {"action": -1}.
     */
    fun actionFinishFragmentToMonitorFragment(action: Int = -1): NavDirections =
        ActionFinishFragmentToMonitorFragment(action)

    /**
     * The array may be null, and defaults to null.
     */
    fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
        MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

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
     * This is a second route to the monitor screen, through the shared graph action rather than
     * the local one above. Both take the same action integer with a default of -1.
     */
    fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
        MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

    fun actionGlobalToHelpFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToHelpFragment()

    fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
        MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

    fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections =
        MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
  }
}
