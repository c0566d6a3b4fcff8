/*
 * Extracts a list of strings from a scan result for BelongsToFilter's membership test.
 */
package com.dalrarel.common.ble.scan.filters.scanResultValues

import android.bluetooth.le.ScanResult

interface IScanResultValues{
    fun getValues(scanResult: ScanResult): List<String>
}
