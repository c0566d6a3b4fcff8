/*
 * Receives scan outcome: error code, no match, or matched filter.
 */
package com.dalrarel.common.ble.scan

import com.dalrarel.common.ble.scan.filters.BleFilter

interface IScanListener {

    fun onErrorScan(error: Int)

    fun onFinishScanNoResult()

    fun onFinishScan(bleFilter: BleFilter)

}
