/*
 * Adds a show button to the snackbar after an activity sync succeeds. Pressing the button calls
 * the monitor fragment's brightness hook, then opens the synced activity's detail deep link in the
 * main activity's nav host. The state must be the successful-sync state, because any other state
 * throws ClassCastException in invoke.
 */
package com.dalrarel.sbs.ui.features.main

import com.google.android.material.snackbar.Snackbar
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.navController
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ui.features.main.activities.detail.container.DetailActivityContainerFragment
import com.dalrarel.sbs.ui.features.main.monitor.MonitorFragment
import com.dalrarel.sbs.ui.viewmodels.activity.ActivitySyncState

/**
 * Adds a snackbar action that opens the synced activity.
 */
internal class ActivitySyncedSnackbarAction(
    private val state: ActivitySyncState,
    private val activity: MainActivity
) : (Snackbar) -> Unit {
    override fun invoke(snackBar: Snackbar) {
        (state as ActivitySyncState.OnActivitySyncedSuccessfullyState).activityId?.let { activityId ->
            snackBar.setAction(activity.getTranslation(R.id.alert_route_synced_successfully_button_show_text)) {
                try {
                    // Any exception here is swallowed, so the navigation below still runs.
                    MonitorFragment.instance.onBrightnessTouch()
                } catch (_: Exception) { }

                // When no nav controller exists for the host id, the safe call skips navigation.
                activity.navController(activity.navHostId())?.navigate((DetailActivityContainerFragment.buildDeepLinkForActivity(activityId)!!))
            }
        }
    }
}
