/*
 * Singleton that owns BLE scanning, connecting, disconnecting and command writes for the
 * GattService models. Scans run as coroutines and stop themselves after a set period. Connects and
 * disconnects also report the state change to the model. A command arrives as an array of
 * fragments: sendCommand loads them into one shared queue and writes the first, and
 * writeNextFragment writes each later one. Because the queue is shared, a new command drops any
 * unsent fragments of the previous one. Notifications are enabled on the same first write
 * characteristic that commands go to.
 */
package com.dalrarel.common.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.util.Log
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.ble.models.gatt.GattCharacteristic
import com.dalrarel.common.ble.models.gatt.GattService
import com.dalrarel.common.models.objects.ConnectionState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delegating to MainScope makes jobs launched here run on the main dispatcher under a supervisor
 * job.
 */
internal object BleManager : CoroutineScope by MainScope() {

    private const val MAX_SCAN_PERIOD_IN_MILLIS: Long = 5000

    /**
     * Fetched from getDefaultAdapter on every access rather than cached; scanner below is re-read
     * through it each time as well.
     */
    val adapter: BluetoothAdapter
        get() = BluetoothAdapter.getDefaultAdapter()

    private val scanner: BluetoothLeScanner
        get() = adapter.bluetoothLeScanner

    /**
     * Set true when scanDevicesUntil starts a scan and cleared by either stop path, even when
     * stopping throws.
     */
    private var scanning: Boolean = false

    /**
     * The stack takes one write at a time, so the fragments of the command being sent wait here
     * for the previous write's callback.
     */
    private val pendingFragments = ConcurrentLinkedQueue<ByteArray>()

    /**
     * A failure to stop is swallowed, and the finally block still clears the flag.
     */
    fun stopScan(scanCallback: ScanCallback) {
        try {
            scanner.stopScan(scanCallback)
        } catch (e: Exception) {

        } finally {
            scanning = false
        }
    }

    //region BLE
    // Scans for the given period and then stops the scan.
    fun scanDevicesUntil(
        settings: ScanSettings,
        periodInMillis: Long = MAX_SCAN_PERIOD_IN_MILLIS,
        scanCallback: ScanCallback,
    ): Job =
        launch {
            scanning = true
            // An empty filter list applies no filters, so every result allowed by settings reaches
            // scanCallback.
            scanner.startScan(ArrayList(), settings, scanCallback)

            // delay suspends without blocking the main thread; the default period is 5000 ms.
            delay(periodInMillis)
            try {
                scanner.stopScan(scanCallback)
            } catch (e: Exception) {

            } finally {
                scanning = false
            }
        }

    fun connect(
        bleDevice: BleDevice,
        context: Context,
        autoConnect: Boolean,
        callback: BluetoothGattCallback,
        isReconnecting: Boolean = false,
    ): BluetoothGatt {
        // With isReconnecting true the model is not moved to the connecting state again; the
        // BluetoothGatt from connectGatt is only returned, not stored here.
        if (!isReconnecting)
            bleDevice.gattService.notifyModelToConnecting(bleDevice)
        return bleDevice.device.connectGatt(context, autoConnect, callback)
    }

    fun disconnect(gattService: GattService) {
        try {
            val bleGatt = gattService.bleGatt
            // With a live handle, the model is marked disconnecting first, named by the device
            // name or by its address when the name is null, and then the link is asked to
            // disconnect.
            bleGatt?.apply {
                val deviceAddress = device.address
                val deviceName = device.name ?: device.address

                gattService.notifyModelToDisconnecting(deviceAddress, deviceName)
                disconnect()
            } ?: run {
                val connectionData = gattService.modelConnectionData
                if (connectionData.connectionState != ConnectionState.CONNECTED_NOT_VALIDATED &&
                    connectionData.connectionState != ConnectionState.CONNECTED_VALIDATED
                )
                    gattService.notifyModelToDisconnect(
                        connectionData.deviceAddress,
                        connectionData.deviceName
                    )
            }
        } catch (e: Exception) {
            // Failures are logged and printed, never rethrown.
            Log.d("BLE_MAN", "Disconnect from exception -> ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * When the service has no BluetoothGatt, nothing is sent and nothing is reported. Commands
     * always go to the first entry of characteristicsWriteOrdered; an empty list makes that index
     * throw, which the catch below absorbs.
     */
    fun sendCommand(gattService: GattService, commandFragments: Array<ByteArray>) {
        try {
            val bleGatt = gattService.bleGatt
            if (bleGatt != null) {
                val service: BluetoothGattService? = bleGatt.getService(gattService.uuid)
                val characteristicsOrdered = gattService.characteristicsWriteOrdered
                val characteristic: GattCharacteristic = characteristicsOrdered[0]
                Log.i("LOGBLE", "${characteristic.uuid}")

                // A missing remote service leaves charac null, yet the fragments are still queued
                // and the first write is attempted.
                var charac: BluetoothGattCharacteristic? =
                    if (service != null) service.getCharacteristic(characteristic.uuid) else null

                // Fragments are written in array order to the same characteristic: the first here,
                // each next one from onCharacteristicWrite, once the write before it is done.
                pendingFragments.clear()
                // Because the queue is cleared first, a new command replaces an unfinished one
                // instead of waiting behind it.
                pendingFragments.addAll(commandFragments)
                writeNextFragment(bleGatt, charac)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Takes the head fragment and writes it; an empty queue returns without writing, which ends
     * the chain. A three-fragment command needs three calls, and a fourth finds the queue empty.
     */
    fun writeNextFragment(bleGatt: BluetoothGatt, charac: BluetoothGattCharacteristic?) {
        val command = pendingFragments.poll() ?: return
        // The fragment is stored as the characteristic's value first because this
        // writeCharacteristic overload sends the value held by the characteristic.
        charac?.value = command
        bleGatt.writeCharacteristic(charac)
    }

    /**
     * Turns notifications on for the first write characteristic in two steps:
     * setCharacteristicNotification enables them locally, and writing ENABLE_NOTIFICATION_VALUE to
     * the client configuration descriptor enables them on the device. A missing handle,
     * characteristic or descriptor only produces a log line.
     */
    fun setProtocolNotification(gattService: GattService) {

        Log.d("VMM :: ${javaClass.simpleName} => ", "** setProtocolNotification** ")

        try {
            val bleGatt = gattService.bleGatt
            if(bleGatt != null) {
                // Here service is used without a null check, so a missing service throws inside
                // the try and ends in the exception log.
                val service = bleGatt.getService(gattService.uuid)

                val characteristicsOrdered = gattService.characteristicsWriteOrdered
                val characteristic: GattCharacteristic = characteristicsOrdered[0]

                var charac: BluetoothGattCharacteristic? =
                    service.getCharacteristic(characteristic.uuid)
                // descriptor holds the result of apply, so it is null when either charac or the
                // configuration descriptor is missing.
                val descriptor = charac?.let{
                    bleGatt.setCharacteristicNotification(charac, true)

                    charac.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))?.apply {
                        value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        bleGatt.writeDescriptor(this)
                    }
                }

                if (descriptor == null) {
                    Log.d("VMM :: ${javaClass.simpleName} => ", "** setProtocolNotification**  es NULL")
                }
            }else{
                Log.d("VMM :: ${javaClass.simpleName} => ", "** setProtocolNotification**  es NULL")
            }
        }catch (e : Exception){
            Log.d("VMM :: ${javaClass.simpleName} => ", "** setProtocolNotification**  Exception!!!")
            e.printStackTrace()

        }
    }
    //endregion
}
