/*
 * Passes a scan result when the given string appears among the values extracted from it.
 */
package com.dalrarel.common.ble.scan.filters.passFilters

import android.bluetooth.le.ScanResult
import com.dalrarel.common.ble.scan.filters.scanResultValues.IScanResultValues

class BelongsToFilter(val value: String, val scanResultValues: IScanResultValues): IPassFilter{
    override fun passFilter(scanResult: ScanResult): Boolean {
        val scanResultValues = scanResultValues.getValues(scanResult)
        // Each element must match the whole string; an empty list never passes.
        return scanResultValues.contains(value) // in
    }
}
