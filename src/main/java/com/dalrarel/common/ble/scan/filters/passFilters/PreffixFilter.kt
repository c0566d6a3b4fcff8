/*
 * Passes a scan result whose extracted string begins with the given text, compared
 * case-sensitively, such as a leading part of a MAC address.
 */
package com.dalrarel.common.ble.scan.filters.passFilters

import android.bluetooth.le.ScanResult
import com.dalrarel.common.ble.scan.filters.scanResultValues.IScanResultValue

class PreffixFilter(val preffix: String, val scanResultValue: IScanResultValue): IPassFilter {
    override fun passFilter(scanResult: ScanResult): Boolean {
        return(scanResultValue.getValue(scanResult).startsWith(preffix))
    }

}
