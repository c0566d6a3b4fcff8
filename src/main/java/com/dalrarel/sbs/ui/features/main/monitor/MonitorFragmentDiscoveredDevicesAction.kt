/*
 * Chooses the monitor screen's next step after a scan: exactly one discovered HR device, with
 * health data present and the health permission accepted, connects to that device's address; zero
 * or several devices, or either check failing, calls setCurrentMonitor(6).
 */
package com.dalrarel.sbs.ui.features.main.monitor

import com.dalrarel.sbs.ui.viewmodels.hr.HrBleDevice

class MonitorFragmentDiscoveredDevicesAction(
    private val hrBleDeviceList: List<HrBleDevice>,
    private val fragment: MonitorFragment
) : () -> Unit {
    override fun invoke() {
        if (hrBleDeviceList.size == 1
            && fragment.hrViewModel.hasHealthData()
            && fragment.hrViewModel.isAcceptedPermissionHealth()
        ) {
            fragment.connectWithMac(hrBleDeviceList[0].address)
        } else {
            fragment.setCurrentMonitor(6)
        }
    }
}
