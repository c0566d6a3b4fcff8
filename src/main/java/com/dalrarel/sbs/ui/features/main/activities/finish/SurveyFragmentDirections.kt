/*
 * Lists the navigation factories reachable from the survey screen. Each is a thin wrapper that
 * passes its parameters unchanged to MainNavHostContainerDirections and returns the NavDirections
 * built there. No action is local to this screen, so the set matches the shared-graph factories
 * offered from the save screen. The private constructor leaves the companion as the only entry
 * point. Parameter defaults such as action -1, isFromCreateRoute false, isFinish false and title
 * "" apply only when a caller leaves that argument out.
 */
package com.dalrarel.sbs.ui.features.main.activities.finish

import android.bluetooth.le.ScanResult
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections

class SurveyFragmentDirections private constructor() {
  companion object {
    /**
     * The array may be null, and defaults to null.
     */
    fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null): NavDirections =
        MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

    fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

    fun actionGlobalEngineMapFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalEngineMapFragment()

    /**
     * routeId here is an Int, unlike the String routeId in SaveActivityFragmentArgs, so a value
     * taken from those args must be converted before it is passed.
     */
    fun actionGlobalRouteDetailFragment(routeId: Int, isFromCreateRoute: Boolean = false):
        NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId,
        isFromCreateRoute)

    fun actionGlobalNewsDetailsFragment(contentId: Int, title: String, content: String):
        NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId,
        title, content)

    /**
     * fileName is nullable but has no default, so callers must pass it explicitly, even when it is
     * null.
     */
    fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
        MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

    fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
        MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

    fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
        MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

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
