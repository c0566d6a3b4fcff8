/*
 * Callback object whose invoke returns at once without any side effects.
 */
package com.dalrarel.sbs.ui.features.main.monitor

object NotifyResumeResultCallback4 : () -> Unit {
    override fun invoke() {
    }
}
