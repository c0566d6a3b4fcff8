/*
 * Runs connection attempts for one device on the main coroutine scope, with a timeout and a
 * bounded number of retries. connect launches a job that calls BleManager.connect with a
 * ConnectCallback reporting back here, waits two seconds, then marks the model failed if it is
 * still connecting. Every listener callback cancels that pending job, and onRepeatConnecting
 * starts a new attempt until the retry count runs out.
 */
package com.dalrarel.common.ble.connect

import android.content.Context
import android.util.Log

import com.dalrarel.common.ble.BleManager
import com.dalrarel.common.ble.ConnectCallback
import com.dalrarel.common.ble.IConnectListener
import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.ble.scan.filters.BleFilter
import com.dalrarel.common.ble.scan.filters.GattServiceFilter
import com.dalrarel.common.models.objects.ConnectionState

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StartConnect(
    private val bleFilter: BleFilter,
    private val context: Context,
    private val bleDevice: BleDevice,
    private val isReconnecting: Boolean = false
) : IConnectListener, CoroutineScope by MainScope() {

    companion object{
        const val MAX_TIME_TO_WAIT_FOR_A_CONNECTION = 2_000L
    }

    /**
     * Cancelling this job is what stops the timeout check once a result arrives.
     */
    var connectionJob: Job? = null

    /**
     * Counts retries started by onRepeatConnecting; nothing in this class resets it.
     */
    var cont: Int = 0

    public fun connect() = launch {
        // connectionJob is set only once this outer coroutine runs on the main dispatcher.
        connectionJob = launchConnectJob(context, bleDevice, isReconnecting)
    }

    private fun launchConnectJob(
        context: Context,
        bleDevice: BleDevice,
        isReconnecting: Boolean = false,
    ) = launch {
        val connectCallback = ConnectCallback(bleDevice, this@StartConnect)
        try {
            BleManager.connect(
                bleDevice, context, false, connectCallback, isReconnecting
            )
        } catch (e: Exception){
            // A thrown connect error is only logged; the timeout below still runs and marks the
            // failure.
            Log.e("LOGRECONNECT", e.toString())
        }
        delay(MAX_TIME_TO_WAIT_FOR_A_CONNECTION)
        // The state is read from the first service filter's gattService, not from
        // bleDevice.gattService.
        val gattService = ((bleFilter.gattServiceFilters[0]) as GattServiceFilter).gattService
        if (gattService.modelConnectionData.connectionState ==
            ConnectionState.CONNECTING) {
            gattService.notifyModelToFailed(bleDevice)
        }
    }

    private fun cancelJob() {
        connectionJob?.let {
            if (!it.isCancelled)
                // Cancellation interrupts the delay, so the timeout check does not run after the
                // callback has reported.
                it.cancel(CancellationException("Cancel Connect"))
        }
    }

    override fun onConnection() {
        cancelJob()
    }

    override fun onDisconnected() {
        cancelJob()
    }

    override fun onRepeatConnecting() {
        cancelJob()
        val gattService = ((bleFilter.gattServiceFilters[0]) as GattServiceFilter).gattService
        // With cont at 0, 1 and 2 a new attempt starts, giving three retries; the fourth request,
        // with cont at 3, marks the model failed.
        if (cont < 3) {
            cont++
            connect()
        } else {
            gattService.notifyModelToFailed(bleDevice)
        }
    }
}
