package com.dalrarel.sbs.ui.features.main

/**
 * Second no-op action of the soft update check in [MainActivity].
 */
internal object SoftUpdateNoOpActionTwo : () -> Unit {
    /**
     * Also does nothing; a separate object, so never equal to the first.
     */
    override fun invoke() {}
}
