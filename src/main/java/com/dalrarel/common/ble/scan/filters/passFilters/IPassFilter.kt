/*
 * Per-result predicate that the composite filters combine with AND and OR logic.
 */
package com.dalrarel.common.ble.scan.filters.passFilters

import android.bluetooth.le.ScanResult

interface IPassFilter {
    fun passFilter(scanResult: ScanResult):Boolean
}
