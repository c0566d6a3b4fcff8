package com.dalrarel.sbs.ui.features.main.monitor

/**
 * Callback object whose invoke has no body, so calling it changes nothing.
 */
object PowerSaveActivatedCallback1 : () -> Unit {
    override fun invoke() {
    }
}
