/*
 * Shrinks a device list in place to the one device with the strongest RSSI.
 */
package com.dalrarel.common.ble.scan.filters.passFilters

import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.ble.scan.filters.postScanFilters.IPostScanFilter

class HighestRssiFilter(): IPostScanFilter{
    /**
     * Winning RSSI from the latest postFilter call; Int.MIN_VALUE after an empty list.
     */
    var highestRssi = Int.MIN_VALUE

    override fun postFilter(bleDevices: MutableList<BleDevice>) {
        highestRssi = Int.MIN_VALUE
        var highestScanResult: BleDevice? = null
        for(scanResult in bleDevices){
            // Strict > keeps the earliest device on ties.
            if (scanResult.rssi > highestRssi) {
                highestRssi = scanResult.rssi
                highestScanResult = scanResult
            }
        }
        bleDevices.clear()
        if(highestScanResult != null) {
            bleDevices.add(highestScanResult)
        }
    }
}
