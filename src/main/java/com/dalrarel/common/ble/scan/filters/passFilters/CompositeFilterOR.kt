/*
 * Passes a scan result when any child filter passes, checked in list order and stopping at the
 * first match.
 */
package com.dalrarel.common.ble.scan.filters.passFilters

import android.bluetooth.le.ScanResult

class CompositeFilterOR(var filters: MutableList<IPassFilter> = mutableListOf()): IPassFilter {
    override fun passFilter(scanResult: ScanResult): Boolean {
        for (filter in filters){
            if(filter.passFilter(scanResult)){
                return true
            }
        }
        // Also the result for an empty list, so no filters rejects every result.
        return false
    }
}
