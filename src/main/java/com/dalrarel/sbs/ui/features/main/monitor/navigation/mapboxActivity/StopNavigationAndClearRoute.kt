/*
 * A callable action that clears the app-wide isPlaying flag, then clears the activity's route and
 * stops navigation.
 */
package com.dalrarel.sbs.ui.features.main.monitor.navigation.mapboxActivity

import com.dalrarel.sbs.ui.DalrarelOneApp

class StopNavigationAndClearRoute(private val activity: NavigationPageActivity ) : ()->Unit {
    override fun invoke() {
        DalrarelOneApp.navigationConstants.isPlaying = false
        activity.clearRouteAndStopNavigation()
    }
}
