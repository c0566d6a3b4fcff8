/*
 * Runs a timed low-latency scan, feeding each result from onScanResult into the filter, then tells
 * the listener the outcome once the scan job finishes. scan() must be called first, since it sets
 * the listener that onScanFailed uses and the job that abortAndNoNotify cancels. The outcome comes
 * from the match state the filter gathered during the scan.
 */
package com.dalrarel.common.ble.scan

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings

import com.dalrarel.common.ble.BleManager
import com.dalrarel.common.ble.scan.filters.BleFilter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job

/**
 * Scans for a fixed period and reports whether [filter] matched any device.
 */
@Suppress("MemberVisibilityCanBePrivate")
class ScannerGattTime(
    private val filter: BleFilter
) : ScanCallback(), IScanner {

    private lateinit var scanResultsListener: IScanListener
    private lateinit var scanJob: Job

    override fun scan(listener: IScanListener, scanPeriodInMillis: Long) {
        scanResultsListener = listener

        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .build()

        // Once the scan job completes, filter.hasAtLeastOneMatchInAnyService()
        // decides which listener callback is called.
        scanJob = BleManager.scanDevicesUntil(settings, scanPeriodInMillis, this)
        // A cancellation, such as one from abortAndNoNotify, ends silently; a normal or failed
        // completion still evaluates the filter.
        scanJob.invokeOnCompletion { throwable ->
                if (throwable is CancellationException) return@invokeOnCompletion
                try {

                    if (filter.hasAtLeastOneMatchInAnyService()) {
                        listener.onFinishScan(filter)
                    } else {
                        listener.onFinishScanNoResult()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception while evaluating or notifying is reported as error code 0.
                    listener.onErrorScan(0)
                }
            }

    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        filter.passFilter(result)
    }

    /**
     * Batched results are not passed to the filter.
     */
    override fun onBatchScanResults(results: MutableList<ScanResult>) { }

    override fun onScanFailed(errorCode: Int) {
        BleManager.stopScan(this)
        // Requires scan() to have run first, since the listener is lateinit.
        scanResultsListener.onErrorScan(errorCode)
    }

    fun stopButNotify() { BleManager.stopScan(this)  }

    fun abortAndNoNotify() {
        stopButNotify()

        // This check allows aborting before any scan() or more than once.
        if (this::scanJob.isInitialized) {
            if (!scanJob.isCancelled) {
                scanJob.cancel(CancellationException("Abort Scan"))
            }
        }
    }

}
