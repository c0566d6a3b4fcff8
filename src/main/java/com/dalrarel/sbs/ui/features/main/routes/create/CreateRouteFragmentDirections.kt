/*
 * Lists the navigation actions reachable from the route-creation screen, each returned as
 * NavDirections for a NavController to follow. One action leads to route detail and has its own
 * action id, built by a private data class. Every other action is a global one that forwards its
 * arguments unchanged to MainNavHostContainerDirections. The private constructor leaves the
 * companion as the only entry point.
 */
package com.dalrarel.sbs.ui.features.main.routes.create

import android.bluetooth.le.ScanResult
import android.os.Bundle
import androidx.navigation.NavDirections
import com.dalrarel.sbs.MainNavHostContainerDirections
import com.dalrarel.sbs.R

class CreateRouteFragmentDirections private constructor() {
    /**
     * Kept private so callers see only NavDirections; being a data class gives value equality over
     * routeId and the flag.
     */
    private data class ActionCreateRouteFragmentToRouteDetailFragment(
        val routeId: Int,
        val isFromCreateRoute: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_createRouteFragment_to_routeDetailFragment
        /**
         * Builds a fresh Bundle on every read; for example, routeId 42 with the default flag
         * yields routeId=42 and isFromCreateRoute=false.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("routeId", this.routeId)
                result.putBoolean("isFromCreateRoute", this.isFromCreateRoute)
                return result
            }
    }

    companion object {
        /**
         * Carries the same two arguments as actionGlobalRouteDetailFragment but uses this screen's
         * own action id instead of the global one.
         */
        fun actionCreateRouteFragmentToRouteDetailFragment(
            routeId: Int,
            isFromCreateRoute: Boolean = false
        ): NavDirections = ActionCreateRouteFragmentToRouteDetailFragment(routeId, isFromCreateRoute)

        /**
         * Passes null on to the global action when the caller supplies no scan results.
         */
        fun actionGlobalAddBikeFragment(scanResults: Array<ScanResult>? = null):
                NavDirections = MainNavHostContainerDirections.actionGlobalAddBikeFragment(scanResults)

        fun actionGlobalHrOptionsSettingsFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalHrOptionsSettingsFragment()

        fun actionGlobalEngineMapFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalEngineMapFragment()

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
         * Has no default, so callers must pass fileName even when it is null;
         * CreateRouteFragmentArgs then reads it back as a present key.
         */
        fun actionGlobalCreateRouteFragment(fileName: String?): NavDirections =
            MainNavHostContainerDirections.actionGlobalCreateRouteFragment(fileName)

        fun actionGlobalToContainerDetailActivityFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalToContainerDetailActivityFragment()

        /**
         * Callers that omit the argument get isFinish = false, because the default is fixed here
         * before forwarding.
         */
        fun actionGlobalPermissionHealthDialog(isFinish: Boolean = false): NavDirections =
            MainNavHostContainerDirections.actionGlobalPermissionHealthDialog(isFinish)

        /**
         * When action is omitted, -1 is what the monitor action receives.
         */
        fun actionGlobalToMonitorFragment(action: Int = -1): NavDirections =
            MainNavHostContainerDirections.actionGlobalToMonitorFragment(action)

        fun actionGlobalToHelpFragment(): NavDirections =
            MainNavHostContainerDirections.actionGlobalToHelpFragment()

        fun actionGlobalErrorOptionsEbikeFragment(serial: String): NavDirections =
            MainNavHostContainerDirections.actionGlobalErrorOptionsEbikeFragment(serial)

        /**
         * Note that title comes second here, after content, in this call.
         */
        fun actionGlobalTutorialDetailFragment(content: String, title: String = ""): NavDirections =
            MainNavHostContainerDirections.actionGlobalTutorialDetailFragment(content, title)
    }
}
