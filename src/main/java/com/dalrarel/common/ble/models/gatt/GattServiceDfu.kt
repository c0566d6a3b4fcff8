/*
 * Implements the DFU GATT service as a single shared object that declares no characteristics and
 * routes every connection event into the shared Ebike connection model. Most callbacks build a
 * ConnectionData with the new ConnectionState plus device name and address and pass it to
 * Ebike.connection.update, while the two disconnect callbacks delegate to Ebike.disconnectFrom
 * instead. bleGatt is the state shared across calls: connecting and connect capture it from the
 * BleDevice, and the disconnect, failure and reconnection paths clear it.
 */
package com.dalrarel.common.ble.models.gatt

import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.FactoryProtocol
import com.dalrarel.common.protocol.IProtocol

import java.util.UUID

object GattServiceDfu: GattService() {
    /**
     * Changing this switches which protocol the protocol getter returns on its next read.
     */
    override var protocolVersion: String = "DEFAULT"

    override val name = "DFU"
    override val uuid: UUID = UUID.fromString("0000fe59-0000-1000-8000-00805f9b34fb")
    override val type = ""
    override val summary = "DFU Service description"
    /**
     * Matches the 16-bit part of uuid within the Bluetooth base UUID.
     */
    override val assignedNumber = "0xFE59"
    override val specification = ""

    /**
     * No characteristics are declared, so all three lists are empty.
     */
    override val characteristics: Array<GattCharacteristic> = arrayOf()
    override val characteristicsReadNotifyOrdered: List<GattCharacteristic> = listOf()
    override val characteristicsWriteOrdered: List<GattCharacteristic> = listOf()

    /**
     * Read live from Ebike.connection on every access, so it reflects the latest update made by
     * the callbacks below.
     */
    override val modelConnectionData: ConnectionData
        get() = Ebike.connection.connectionData

    /**
     * Resolved through FactoryProtocol from protocolVersion each time it is read.
     */
    override val protocol: IProtocol
        get() = FactoryProtocol.getProtocol(protocolVersion)

    override fun notifyModelToConnecting(bleDevice: BleDevice) {
        // Takes whatever gatt the BleDevice holds, possibly null.
        bleGatt = bleDevice.gatt
        val connectionData = ConnectionData(
            connectionState = ConnectionState.CONNECTING,
            gattStatusOk = true,
            deviceName = bleDevice.name,
            deviceAddress = bleDevice.address
        )
        Ebike.connection.update(connectionData)
    }

    override fun notifyModelToConnect(bleDevice: BleDevice, gattStatusOk: Boolean) {
        bleGatt = bleDevice.gatt
        // State is always CONNECTED_NOT_VALIDATED; only gattStatusOk carries the GATT result.
        val connectionData = ConnectionData(
            connectionState = ConnectionState.CONNECTED_NOT_VALIDATED,
            gattStatusOk = gattStatusOk,
            deviceName = bleDevice.name,
            deviceAddress = bleDevice.address
        )
        Ebike.connection.update(connectionData)
    }

    /**
     * bleGatt is kept, and gattStatusOk stays true while disconnecting.
     */
    override fun notifyModelToDisconnecting(macAddress: String, deviceName: String) {
        val connectionData = ConnectionData(
            connectionState = ConnectionState.DISCONNECTING,
            gattStatusOk = true,
            deviceName = deviceName,
            deviceAddress = macAddress
        )
        Ebike.connection.update(connectionData)
    }

    override fun notifyModelToDisconnect(bleDevice: BleDevice, gattStatusOk: Boolean) {
        // Cleared first, so bleGatt is already null when Ebike.disconnectFrom runs.
        bleGatt = null
        // Passes status, name and address to Ebike.disconnectFrom instead of calling
        // Ebike.connection.update directly.
        Ebike.disconnectFrom(
            gattStatusOk = gattStatusOk,
            deviceName = bleDevice.name,
            deviceAddress = bleDevice.address
        )
    }

    /**
     * Unlike the BleDevice overload, this leaves bleGatt untouched and always reports
     * gattStatusOk as true.
     */
    override fun notifyModelToDisconnect(macAddress: String, deviceName: String) {
        Ebike.disconnectFrom(
            gattStatusOk = true,
            deviceName = deviceName,
            deviceAddress =macAddress
        )
    }

    override fun notifyModelToFailed(bleDevice: BleDevice) {
        // A failed connection drops the stored gatt reference.
        bleGatt = null
        // gattStatusOk is not passed, so the ConnectionData default applies; the same holds for
        // the reconnecting states below.
        val connectionData = ConnectionData(
            connectionState = ConnectionState.CONNECTION_FAILED,
            deviceName = bleDevice.name,
            deviceAddress = bleDevice.address
        )
        Ebike.connection.update(connectionData)
    }

    override fun notifyModelToReconnecting(macAddress: String, deviceName: String) {
        // Any stored gatt reference is dropped while reconnecting.
        bleGatt = null
        val connectionData = ConnectionData(
            connectionState = ConnectionState.RECONNECTING,
            deviceName = deviceName,
            deviceAddress = macAddress
        )
        Ebike.connection.update(connectionData)
    }

    /**
     * Same as reconnecting, but reports RECONNECTING_WITH_CANCEL_REQUEST.
     */
    override fun notifyModelToRequestCancelReconnection(macAddress: String, deviceName: String) {
        bleGatt = null
        val connectionData = ConnectionData(
            connectionState = ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST,
            deviceName = deviceName,
            deviceAddress = macAddress
        )
        Ebike.connection.update(connectionData)
    }
}
