package com.dalrarel.common.ble.scan.filters.scanResultValues

import android.bluetooth.le.ScanResult

/**
 * Any filter using this value gives the same verdict for every device.
 */
object SRFwVersion: IScanResultValue {
    override fun getValue(scanResult: ScanResult): String {
        // Fixed value; not read from the scan result
        return "2.3.78"
    }

}
