/*
 * Runs one BLE connection attempt on the main scope with an eight-second watchdog, and retries
 * when the connect callback asks. connect launches a coroutine that starts a child job; that job
 * passes a ConnectCallback wrapping this object to BleManager.connect, waits, and then marks the
 * first gatt service filter's model as failed if its state is still connecting or reconnecting.
 * The listener methods cancel that watchdog job. onRepeatConnecting also counts retries in cont
 * and reports failure once the limit is reached.
 */
package com.dalrarel.common.ble.connect

import android.content.Context
import com.dalrarel.common.ble.BleManager
import com.dalrarel.common.ble.ConnectCallback
import com.dalrarel.common.ble.IConnectListener
import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.ble.scan.filters.BleFilter
import com.dalrarel.common.ble.scan.filters.GattServiceFilter
import com.dalrarel.common.models.objects.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class StratConnect(
    private val bleFilter: BleFilter,
    private val context: Context,
    private val bleDevice: BleDevice,
    private val isReconnecting: Boolean = false
) : IConnectListener, CoroutineScope by MainScope() {
    /**
     * Watchdog job stored by connect; cancelling it on success or disconnect keeps a finished
     * attempt from being marked failed later.
     */
    var connectionJob: Job? = null
    var cont = 0

    companion object {
        /**
         * Watchdog wait in milliseconds, so eight seconds.
         */
        const val MAX_TIME_TO_WAIT_FOR_A_CONNECTION = 8000L
    }

    fun connect(): Job {
        return launch {
            connectionJob = launchConnectJob(context, bleDevice, isReconnecting)
        }
    }

    private fun launchConnectJob(context: Context, bleDevice: BleDevice, isReconnecting: Boolean = false) =
        launch {
            val connectCallback = ConnectCallback(bleDevice, this@StratConnect)
            BleManager.connect(
                bleDevice,
                context,
                false,
                connectCallback,
                isReconnecting
            )
            delay(MAX_TIME_TO_WAIT_FOR_A_CONNECTION)
            // Still not connected after the timeout: report the attempt as failed
            val gattService =
                (bleFilter.gattServiceFilters[0] as GattServiceFilter).gattService
            // Only the first entry of gattServiceFilters is checked, and an empty list or a
            // different filter type throws here.
            val state = gattService.modelConnectionData.connectionState
           if (state == ConnectionState.CONNECTING || state == ConnectionState.RECONNECTING) {
               gattService.notifyModelToFailed(bleDevice)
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
        val gattService = (bleFilter.gattServiceFilters[0] as GattServiceFilter).gattService

        // Retry up to three times before reporting failure
        if (cont < 3) {
            // cont is never reset, so calls one to three raise it to 1, 2 and 3 and reconnect, and
            // every later call reports failure.
            cont++
            connect()
        } else {
            gattService.notifyModelToFailed(bleDevice)
        }
    }

    private fun cancelJob() {
        if (connectionJob != null && !connectionJob!!.isCancelled) {
            connectionJob?.cancel(CancellationException("Cancel Connect"))
        }
    }
}
