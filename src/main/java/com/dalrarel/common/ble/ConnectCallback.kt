/*
 * Drives one device's Android GATT connection from link-up to a usable notification channel. A
 * successful connect starts service discovery, discovery enables notifications on the first
 * read/notify characteristic by writing its descriptor, and a successful descriptor write stores
 * the gatt and reports the connection. Each callback is matched against bleDevice.address, and
 * outcomes are chosen by the connection state held in bleDevice.gattService.modelConnectionData.
 * Error disconnects close the gatt and are reported both to the listener and to the gattService
 * model. Incoming notifications go to the service protocol, and each completed write asks
 * BleManager for the next fragment.
 */
package com.dalrarel.common.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.util.Log

import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.ble.models.gatt.GattCharacteristic
import com.dalrarel.common.ble.models.gatt.GattDescriptor
import com.dalrarel.common.models.objects.ConnectionState

class ConnectCallback(
    val bleDevice: BleDevice,
    val listener: IConnectListener
) : BluetoothGattCallback() {
    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        // Any non-success status is handled in the else branch, even when newState reports the
        // link as connected.
        when (status) {
            BluetoothGatt.GATT_SUCCESS -> {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        // The listener is not told yet; setup continues in onServicesDiscovered
                        // and is only reported after the descriptor write succeeds.
                        gatt.discoverServices()
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        listener.onDisconnected()
                        bleDevice.gattService.notifyModelToDisconnect(bleDevice, true)
                        // Closing releases the client after a clean disconnect, so the gatt must
                        // not be used after this.
                        gatt.close()
                    }
                }
            }
            else -> {
                when (newState) {
                    BluetoothProfile.STATE_CONNECTED -> {
                        // A link that came up with an error status is handed to
                        // BleManager.disconnect rather than used.
                        BleManager.disconnect(bleDevice.gattService)
                    }
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        val bleDeviceConnectionData = bleDevice.gattService.modelConnectionData
                        // The model state picks the outcome: a first attempt asks the listener to
                        // retry, a failed reconnect marks the model failed, and an established or
                        // cancel-pending link is reported as disconnected; any other state only
                        // closes the gatt.
                        if (bleDeviceConnectionData.connectionState == ConnectionState.CONNECTING) {
                            listener.onRepeatConnecting()
                        } else if (bleDeviceConnectionData.connectionState == ConnectionState.RECONNECTING) {
                            bleDevice.gattService.notifyModelToFailed(bleDevice)
                            listener.onDisconnected()
                        } else if (bleDeviceConnectionData.connectionState == ConnectionState.CONNECTED_VALIDATED
                            || bleDeviceConnectionData.connectionState == ConnectionState.CONNECTED_NOT_VALIDATED
                            || bleDeviceConnectionData.connectionState == ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST
                        ) {
                            bleDevice.gattService.notifyModelToDisconnect(bleDevice, true)
                            listener.onDisconnected()
                        }
                        // The gatt is closed in every error-disconnect case, whichever branch
                        // above ran.
                        gatt.close()
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {

        if(status == BluetoothGatt.GATT_SUCCESS) {
            try {
                // Callbacks for a different device address are ignored.
                if (bleDevice.address == gatt.device.address) {
                    // Enable notifications on the first read/notify characteristic of the service
                    val serviceService = gatt.getService(bleDevice.gattService.uuid)
                    // Only the first read/notify characteristic and its first descriptor are used.
                    // If either list is empty, the exception is caught, no descriptor is written
                    // and the link is dropped, so the listener is told of the disconnection.
                    val characteristicModel = bleDevice.gattService.characteristicsReadNotifyOrdered[0] as GattCharacteristic
                    val characteristic = serviceService.getCharacteristic(characteristicModel.uuid)
                    // If enabling notifications locally fails, no descriptor is written and no
                    // listener call follows from here.
                    if (gatt.setCharacteristicNotification(characteristic, true)) {
                        val descriptor = characteristic.getDescriptor(
                            (characteristicModel.descriptors[0] as GattDescriptor).uuid
                        )
                        @Suppress("DEPRECATION")
                        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        @Suppress("DEPRECATION")
                        gatt.writeDescriptor(descriptor)
                    }
                }
            } catch (e: Exception) {
                gatt.disconnect()
            }
        }
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        if (bleDevice.address == gatt.device.address) {
            // The protocol receives each notification twice, first as the raw byte value and then
            // as the characteristic object.
            val mModel = bleDevice.gattService.protocol

            @Suppress("DEPRECATION")
            val data = characteristic.value
            mModel.newMessage(data)
            mModel.newMessage(characteristic)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        // Read results are only logged; their value is not used.
        Log.d("VMM :: " + this.javaClass.simpleName + " => ", "onCharacteristicRead")

    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        // Further writes are chained on this completion callback, whatever the status.
        BleManager.writeNextFragment(gatt, characteristic)
    }

    override fun onDescriptorWrite(
        gatt: BluetoothGatt,
        descriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        // A failed descriptor write leaves the connection unreported, so the caller's timeout
        // decides the result.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (bleDevice.address == gatt.device.address) {
                // The gatt is stored only here, once notifications are set up.
                bleDevice.gatt = gatt
                val connectionState = bleDevice.gattService.modelConnectionData.connectionState
                // Success is reported only from a connecting or reconnecting state; if a cancel
                // was requested meanwhile, the link is dropped instead.
                if (connectionState == ConnectionState.CONNECTING || connectionState == ConnectionState.RECONNECTING) {
                    listener.onConnection()
                    bleDevice.gattService.notifyModelToConnect(bleDevice, true)
                } else if (connectionState == ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST) {
                    listener.onDisconnected()
                    BleManager.disconnect(bleDevice.gattService)
                }
            }
        }
    }
}
