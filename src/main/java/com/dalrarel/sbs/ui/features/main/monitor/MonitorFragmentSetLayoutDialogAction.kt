/*
 * Action that starts the fragment's GPS-checking dialog by calling its startChecking.
 */
package com.dalrarel.sbs.ui.features.main.monitor

class MonitorFragmentSetLayoutDialogAction(private val fragment: MonitorFragment) : () -> Unit {
    override fun invoke() {
        fragment.dialogCheckingGps.startChecking()
    }
}
