package com.dalrarel.common.ble.scan

/**
 * Each call scans for scanPeriodInMillis and reports through the listener.
 */
interface IScanner {
    /**
     * When a scan has been performed the result will be returned
     * The app can decide whether the results are satisfied or try another scan
     */
    fun scan(listener: IScanListener, scanPeriodInMillis: Long)
}
