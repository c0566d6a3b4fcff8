package com.dalrarel.sbs.ui.features.main.home.bike

/**
 * No-op action used when handling an error during scanning.
 */
object ScanErrorDismissAction : () -> Unit {
    /**
     * Dismissing the scan error needs no follow-up.
     */
    override fun invoke() {}
}
