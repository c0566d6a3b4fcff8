/*
 * Gives advertised service UUIDs as strings; empty when the scan record or UUID list is null.
 */
package com.dalrarel.common.ble.scan.filters.scanResultValues

import android.bluetooth.le.ScanResult

object SRServiceUuids: IScanResultValues{
    override fun getValues(scanResult: ScanResult) = scanResult.scanRecord?.serviceUuids?.map { it.toString() } ?: emptyList()

}
