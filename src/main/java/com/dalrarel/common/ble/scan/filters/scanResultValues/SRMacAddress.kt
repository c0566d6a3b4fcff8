/*
 * Supplies the scanned device's address as the string filters compare against.
 */
package com.dalrarel.common.ble.scan.filters.scanResultValues

import android.bluetooth.le.ScanResult

object SRMacAddress: IScanResultValue {
    override fun getValue(scanResult: ScanResult): String {
        return scanResult.device.address
    }

}
