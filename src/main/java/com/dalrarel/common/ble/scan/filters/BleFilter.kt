package com.dalrarel.common.ble.scan.filters

import android.bluetooth.le.ScanResult

import com.dalrarel.common.ble.scan.filters.passFilters.IPassFilter

/**
 * Collects, during one scan, the devices that pass any of its GATT service filters; each device
 * is kept once, in the order it was first seen.
 */
class BleFilter {
    val gattServiceFilters: MutableList<IPassFilter> = mutableListOf()
    val scanResultsPassed: MutableList<ScanResult> = mutableListOf()

    fun passFilter(scanResult: ScanResult): Boolean {
        val passed = gattServiceFilters.any { it.passFilter(scanResult) }
        if (passed && scanResultsPassed.none { it.device.address == scanResult.device.address }) {
            scanResultsPassed.add(scanResult)
        }
        return passed
    }

    fun hasAtLeastOneMatchInAnyService(): Boolean = scanResultsPassed.isNotEmpty()
}
