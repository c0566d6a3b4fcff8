/*
 * Defines the contract each GATT service type fulfils: fixed descriptive metadata, its
 * characteristics, the protocol used to talk to it, and callbacks that report connection lifecycle
 * steps to a model.
 */
package com.dalrarel.common.ble.models.gatt

import android.bluetooth.BluetoothGatt

import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.protocol.IProtocol

import java.util.UUID

abstract class GattService {
    abstract val name: String
    abstract val uuid: UUID
    abstract val type: String
    abstract val summary: String
    abstract val assignedNumber: String
    abstract val specification: String
    abstract var protocolVersion: String
    abstract val protocol: IProtocol
    abstract val characteristics: Array<GattCharacteristic>
    /**
     * Read/notify and write characteristics are exposed as two separately ordered lists.
     */
    abstract val characteristicsReadNotifyOrdered: List<GattCharacteristic>
    abstract val characteristicsWriteOrdered: List<GattCharacteristic>
    abstract val modelConnectionData: ConnectionData
    abstract fun notifyModelToConnecting(bleDevice: BleDevice)
    abstract fun notifyModelToConnect(bleDevice: BleDevice, gattStatusOk: Boolean)
    abstract fun notifyModelToDisconnecting(macAddress: String, deviceName: String)
    abstract fun notifyModelToDisconnect(bleDevice: BleDevice, gattStatusOk: Boolean)
    abstract fun notifyModelToReconnecting(macAddress: String, deviceName: String)
    /**
     * Overloads the disconnect callback with address and name in place of a BleDevice and status
     * flag.
     */
    abstract fun notifyModelToDisconnect(macAddress: String, deviceName: String)
    abstract fun notifyModelToFailed(bleDevice: BleDevice)
    abstract fun notifyModelToRequestCancelReconnection(macAddress: String, deviceName: String)
    /**
     * Starts null; GattServiceDfu sets and clears it inside its callbacks.
     */
    var bleGatt: BluetoothGatt? = null
}
