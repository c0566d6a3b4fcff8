/*
 * Passes a scan result only when all child filters pass, checked in list order.
 */
package com.dalrarel.common.ble.scan.filters.passFilters

import android.bluetooth.le.ScanResult

class CompositeFilterAND(var filters: MutableList<IPassFilter> = mutableListOf()): IPassFilter {
    override fun passFilter(scanResult: ScanResult): Boolean {
        for (filter in filters){
            if(!filter.passFilter(scanResult)){
                return false
            }
        }
        // Also reached with an empty list, so no filters means every result passes.
        return true
    }
}
