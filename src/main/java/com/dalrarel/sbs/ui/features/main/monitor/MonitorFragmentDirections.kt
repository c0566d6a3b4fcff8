/*
 * Offers the navigation actions available from the monitor screen as NavDirections values. All but
 * one pass their parameters unchanged to MainNavHostContainerDirections, so those destinations and
 * their argument handling are defined there. Only the move to the finish-activity screen is built
 * locally. A caller hands the returned NavDirections to a navigation controller, which reads
 * actionId and arguments from it.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import android.bluetooth.le.ScanResult
import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

/**
 * The private constructor leaves the companion object as the only entry point, so no instances are
 * created.
 */
class MonitorFragmentDirections private constructor() {
    companion object {

        fun actionGlobalAddBikeFragment(scanResults : Array<ScanResult>? = null): NavDirections =
                MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

        fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
                MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

        fun actionGlobalEngineMapFragment(): NavDirections =
                MainNavHostContainerDirections.actionGlobalEngineMapFragment()

        fun actionGlobalRouteDetailFragment(
            routeId : Int,
            isFromCreateRoute : Boolean = false
        ): NavDirections = MainNavHostContainerDirections.actionGlobalRouteDetailFragment(routeId, isFromCreateRoute)

        fun actionGlobalNewsDetailsFragment(
            contentId : Int,
            title : String,
            content : String
        ): NavDirections = MainNavHostContainerDirections.actionGlobalNewsDetailsFragment(contentId, title, content)

        fun actionGlobalCreateRouteFragment(fileName : String?): NavDirections =
                MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

        fun actionGlobalToContainerDetailActivityFragment():
                NavDirections = MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

        fun actionGlobalPermissionHealthDialog(isFinish : Boolean = false): NavDirections =
                MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

        /**
         * The default -1 is the same value MonitorFragmentArgs uses when its action key is absent.
         */
        fun actionGlobalToMonitorFragment(action : Int = -1): NavDirections =
                MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

        fun actionGlobalToHelpFragment(): NavDirections = MainNavHostContainerDirections.actionGlobalToHelpFragment()

        fun actionGlobalErrorOptionsEbikeFragment(serial : String): NavDirections =
                MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

        fun actionGlobalTutorialDetailFragment(
            content : String,
            title : String = ""
        ): NavDirections = MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)

        /**
         * This is the only action here that is not global, and it wraps routeId in the private
         * class below.
         */
        fun actionMonitorFragmentToFinishActivityFragment(routeId : String): NavDirections =
                ActionMonitorFragmentToFinishActivityFragment(routeId)
    }

    /**
     * As a data class, two instances with the same routeId compare equal.
     */
    private data class ActionMonitorFragmentToFinishActivityFragment(
        val routeId : String
    ) : NavDirections {
        override val actionId: Int = R.id.action_monitorFragment_to_finishActivityFragment

        /**
         * Builds a new Bundle on every read, with routeId stored under the key "routeId". A null
         * value cannot occur because routeId is non-nullable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("routeId", this.routeId)
                return result
            }
    }
}
