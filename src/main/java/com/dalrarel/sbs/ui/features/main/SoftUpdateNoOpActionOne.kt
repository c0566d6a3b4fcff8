package com.dalrarel.sbs.ui.features.main

/**
 * First no-op action of the soft update check in [MainActivity].
 */
internal object SoftUpdateNoOpActionOne : () -> Unit {
    /**
     * Empty body: invoking it has no effect on the update check.
     */
    override fun invoke() {}
}
