/*
 * Error callback for the discard call in discardFromDialogInMonitor; its invoke returns without
 * acting on the exception.
 */
package com.dalrarel.sbs.ui.features.main.monitor

object DiscardFromDialogInMonitorErrorHandler : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
    }
}
