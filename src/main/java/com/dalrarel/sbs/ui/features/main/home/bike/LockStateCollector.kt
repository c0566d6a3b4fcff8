package com.dalrarel.sbs.ui.features.main.home.bike

import com.dalrarel.sbs.managers.bikelock.BikeLockStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects lock state updates and refreshes the lock UI for this fragment's bike.
 */
class LockStateCollector(
    private val fragment: HomeBikeFragment
) : FlowCollector<HashMap<String, BikeLockStatus>> {
    override suspend fun emit(value: HashMap<String, BikeLockStatus>) {
        // The map holds every bike's status keyed by serial. Updates without an entry for this
        // fragment's bike change nothing.
        val bikeLockStatus = value[fragment.objectInstanceSerial] ?: return
        // All three views are refreshed from the same status, so the switch, image and presettings
        // card stay in step.
        fragment.updateLockSwitch(bikeLockStatus)
        fragment.updateLockImage(bikeLockStatus)
        fragment.updatePresettingsCard(bikeLockStatus)
    }
}
