/*
 * Adapts a no-argument callback to the Int success callback the discard interactor expects,
 * ignoring the Int it receives.
 */
package com.dalrarel.sbs.ui.features.main.monitor

class DiscardFromDialogInMonitorSuccessHandler(private val onSuccessFunction: () -> Unit) :
    (Int) -> Unit {
    override fun invoke(p1: Int) {
        onSuccessFunction()
    }
}
