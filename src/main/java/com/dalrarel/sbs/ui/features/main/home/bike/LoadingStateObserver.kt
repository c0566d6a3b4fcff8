package com.dalrarel.sbs.ui.features.main.home.bike

/**
 * Observes loading state changes from the bike lock manager.
 */
class LoadingStateObserver(private val fragment: HomeBikeFragment) {
    /**
     * Returns only when the flow completes or the calling coroutine is cancelled.
     */
    suspend fun observe() {
        fragment.bikeLockManager.isLoading.collect(LoadingStateCollector(fragment))
    }
}
