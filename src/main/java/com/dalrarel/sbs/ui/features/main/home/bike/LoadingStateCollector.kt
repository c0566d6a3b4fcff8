package com.dalrarel.sbs.ui.features.main.home.bike

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the loading state from the bike lock manager and shows or hides the loading indicator.
 */
class LoadingStateCollector(
    private val fragment: HomeBikeFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Every emission sets the indicator, so a false emission always hides it.
        if (value) {
            fragment.showBikeLockLoading()
        } else {
            fragment.hideBikeLockLoading()
        }
    }
}
