/*
 * Extracts one string from a scan result for single-value filters to compare.
 */
package com.dalrarel.common.ble.scan.filters.scanResultValues

import android.bluetooth.le.ScanResult

interface IScanResultValue {
    fun getValue(scanResult: ScanResult): String
}
