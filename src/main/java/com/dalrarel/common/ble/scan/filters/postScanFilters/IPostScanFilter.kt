/*
 * Step that edits a whole device list in place, as HighestRssiFilter does.
 */
package com.dalrarel.common.ble.scan.filters.postScanFilters

import com.dalrarel.common.ble.models.devices.BleDevice

interface IPostScanFilter {
    fun postFilter(scanResults: MutableList<BleDevice>)
}
