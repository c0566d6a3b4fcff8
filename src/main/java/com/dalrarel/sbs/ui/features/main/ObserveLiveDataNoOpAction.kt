package com.dalrarel.sbs.ui.features.main

/**
 * No-op action used while observing live data in [MainActivity].
 */
internal object ObserveLiveDataNoOpAction : () -> Unit {
    /**
     * Does nothing when invoked; as an object, all uses share one instance.
     */
    override fun invoke() {}
}
