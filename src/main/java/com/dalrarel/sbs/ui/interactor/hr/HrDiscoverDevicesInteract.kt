/*
 * Starts a heart-rate BLE scan through ConnectHelper and maps its two callbacks onto the caller's:
 * a non-empty result list goes to onFoundDevices, while an empty list or the second scan callback
 * ends in onNotFoundDevices.
 */
package com.dalrarel.sbs.ui.interactor.hr

import android.bluetooth.le.ScanResult
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.enums.BleDeviceTypeEnum

class HrDiscoverDevicesInteract {
    fun execute(onFoundDevices: (List<ScanResult>) -> Unit, onNotFoundDevices: () -> Unit) {
        ConnectHelper.scan(
            BleDeviceTypeEnum.HR,
            {
                if (it.isEmpty()) {
                    onNotFoundDevices()
                    // Leaves only this lambda, so an empty list never reaches onFoundDevices.
                    return@scan
                }

                onFoundDevices(it)
             },
             {
                onNotFoundDevices()
             })
    }

    companion object {
        @JvmStatic
        fun getInstance() = HrDiscoverDevicesInteract()
    }
}
