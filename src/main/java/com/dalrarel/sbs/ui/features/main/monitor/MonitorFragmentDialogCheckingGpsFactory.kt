/*
 * Factory function object that builds a new DialogCheckingGpsQa on every call.
 */
package com.dalrarel.sbs.ui.features.main.monitor

object MonitorFragmentDialogCheckingGpsFactory : () -> DialogCheckingGpsQa {
    override fun invoke(): DialogCheckingGpsQa {
        return DialogCheckingGpsQa()
    }
}
