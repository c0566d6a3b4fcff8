/*
 * Passes a scan result whose extracted string sorts after the given value.
 */
package com.dalrarel.common.ble.scan.filters.passFilters

import android.bluetooth.le.ScanResult
import com.dalrarel.common.ble.scan.filters.scanResultValues.IScanResultValue

class GreaterThanFilter(val value: String, val scanResultValue: IScanResultValue): IPassFilter{

    override fun passFilter(scanResult: ScanResult): Boolean {
        val scanResultValueString = scanResultValue.getValue(scanResult)

        // Lexicographic, not numeric: "9" > "10" holds because '9' follows '1', and "2.10" is not
        // greater than "2.9".
        return (scanResultValueString.compareTo(value)) > 0 // scanResultValueString > value
    }

}
