package com.dalrarel.sbs.ui.features.main.home.bike

/**
 * Observes the lock state flow and updates the UI accordingly.
 */
class LockStateObserver(private val fragment: HomeBikeFragment) {
    /**
     * Returns only when the flow completes or the calling coroutine is cancelled.
     */
    suspend fun observe() {
        fragment.bikeLockManager.bikeLockStateFlow.collect(LockStateCollector(fragment))
    }
}
