/*
 * Passes a scan result when the extracted string equals the given value exactly, case-sensitive,
 * using Kotlin structural equality.
 */
package com.dalrarel.common.ble.scan.filters.passFilters

import android.bluetooth.le.ScanResult
import com.dalrarel.common.ble.scan.filters.scanResultValues.IScanResultValue

class EqualFilter(val value: String, val scanResultValue: IScanResultValue): IPassFilter{

    override fun passFilter(scanResult: ScanResult): Boolean{
        return value == scanResultValue.getValue(scanResult)
    }


}
