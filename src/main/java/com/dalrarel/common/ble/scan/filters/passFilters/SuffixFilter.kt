/*
 * Passes a scan result whose extracted string ends with the given text, compared case-sensitively
 * with no trimming of either side.
 */
package com.dalrarel.common.ble.scan.filters.passFilters

import android.bluetooth.le.ScanResult
import com.dalrarel.common.ble.scan.filters.scanResultValues.IScanResultValue

class SuffixFilter(val suffix: String, val scanResultValue: IScanResultValue): IPassFilter {
    override fun passFilter(scanResult: ScanResult): Boolean {
        return (scanResultValue.getValue(scanResult).endsWith(suffix))
    }

}
