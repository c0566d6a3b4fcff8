/*
 * Describes one BLE GATT service with three characteristics and turns connection lifecycle events
 * from the BLE layer into updates of the Ebike connection model. Most notify methods build a
 * ConnectionData from a state plus the device name and address and push it through
 * Ebike.connection.update. The two disconnect overloads hand off to Ebike.disconnectFrom instead.
 * The connecting and connect methods store the device's GATT handle in the inherited bleGatt. The
 * device disconnect, failed, reconnecting and cancel-reconnection methods clear it. The two
 * read-only properties at the end read model state and the protocol version live on each access.
 */
package com.dalrarel.common.ble.models.gatt

import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.FactoryProtocol
import com.dalrarel.common.protocol.IProtocol
import com.dalrarel.common.protocol.ProtocolVersions
import java.util.UUID

/**
 * EBM GATT service and characteristics.
 *
 * Characteristic is defined by a:
 *  - name = characteristic name
 *  - UUID = unique identification
 *  - properties = set of properties (@see GattCharacteristicPropertyEnum)
 *  - descriptors = list of GATT descriptors
 */
object GattServiceEbike : GattService() {
    override val name: String = "EBM"
    override val uuid: UUID = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB")
    override val type: String = ""
    override val summary: String = "EBM Service description"
    override val assignedNumber: String = "0xFFE0"
    override val specification: String = ""
    /**
     * This is mutable state on a singleton, so a change is seen by every caller; protocol reads it
     * on each access, so later calls return the protocol for the new version.
     */
    override var protocolVersion: String = ProtocolVersions.DEFAULT.value
    override val characteristics: Array<GattCharacteristic> = arrayOf(
        GattCharacteristic(
            uuid = UUID.fromString("0000FFD1-0000-1000-8000-00805F9B34FB"),
            name = "EBM Read",
            properties = listOf(
                GattCharacteristicPropertyEnum.READ,
                GattCharacteristicPropertyEnum.NOTIFY
            ),
            descriptors = listOf(
                GattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
            )
        ),
        GattCharacteristic(
            uuid = UUID.fromString("0000FFE1-0000-1000-8000-00805F9B34FB"),
            name = "EBM Button Read",
            properties = listOf(
                GattCharacteristicPropertyEnum.READ,
                GattCharacteristicPropertyEnum.NOTIFY
            )
        ),
        GattCharacteristic(
            uuid = UUID.fromString("0000FFE2-0000-1000-8000-00805F9B34FB"),
            name = "EBM Write",
            properties = listOf(
                GattCharacteristicPropertyEnum.WRITE
            )
        )
    )

    /**
     * Entries are picked by position in characteristics, so reordering or inserting into that
     * array silently changes this list and the write list below.
     */
    override val characteristicsReadNotifyOrdered: List<GattCharacteristic> = listOf(
        characteristics[0],  //FFD1
        characteristics[1]  //FFE1
    )

    override val characteristicsWriteOrdered: List<GattCharacteristic> = listOf(
        characteristics[2]  //FFE2
    )

    /**
     * The handle is stored before CONNECTING is published, and gattStatusOk is fixed at true
     * because this step carries no GATT result.
     */
    override fun notifyModelToConnecting(bleDevice: BleDevice) {
        bleGatt = bleDevice.gatt
        Ebike.connection.update(
            ConnectionData(
                ConnectionState.CONNECTING,
                deviceName = bleDevice.name,
                deviceAddress = bleDevice.address,
                gattStatusOk = true
            )
        )
    }

    /**
     * The state is CONNECTED_NOT_VALIDATED even when gattStatusOk is false; gattStatusOk alone carries
     * the GATT outcome.
     */
    override fun notifyModelToConnect(bleDevice: BleDevice, gattStatusOk: Boolean) {
        bleGatt = bleDevice.gatt
        Ebike.connection.update(
            ConnectionData(
                ConnectionState.CONNECTED_NOT_VALIDATED,
                deviceName = bleDevice.name,
                deviceAddress = bleDevice.address,
                gattStatusOk = gattStatusOk
            )
        )
    }

    /**
     * Only the model changes here; bleGatt is left as it is, and the name and address come from
     * the arguments rather than from a device.
     */
    override fun notifyModelToDisconnecting(macAddress: String, deviceName: String) {
        Ebike.connection.update(
            ConnectionData(
                ConnectionState.DISCONNECTING,
                deviceName = deviceName,
                deviceAddress = macAddress,
                gattStatusOk = true
            )
        )
    }

    override fun notifyModelToDisconnect(bleDevice: BleDevice, gattStatusOk: Boolean) {
        // The handle is cleared before the model is told.
        bleGatt = null
        Ebike.disconnectFrom(
            gattStatusOk = gattStatusOk,
            deviceName = bleDevice.name,
            deviceAddress = bleDevice.address
        )
    }

    /**
     * Without a device, this overload keeps the stored GATT handle and always reports a successful
     * GATT status.
     */
    override fun notifyModelToDisconnect(macAddress: String, deviceName: String) {
        Ebike.disconnectFrom(
            gattStatusOk = true,
            deviceName = deviceName,
            deviceAddress = macAddress
        )
    }

    /**
     * gattStatusOk is not passed here, so the ConnectionData default applies.
     */
    override fun notifyModelToFailed(bleDevice: BleDevice) {
        bleGatt = null
        Ebike.connection.update(
            ConnectionData(
                ConnectionState.CONNECTION_FAILED,
                deviceName = bleDevice.name,
                deviceAddress = bleDevice.address
            )
        )
    }

    /**
     * Like the failed case, this clears the handle and leaves gattStatusOk to the ConnectionData
     * default.
     */
    override fun notifyModelToReconnecting(macAddress: String, deviceName: String) {
        bleGatt = null
        Ebike.connection.update(
            ConnectionData(
                ConnectionState.RECONNECTING,
                deviceName = deviceName,
                deviceAddress = macAddress
            )
        )
    }

    /**
     * This differs from notifyModelToReconnecting only in the published state, so callers can tell
     * a pending cancel apart from a plain reconnect.
     */
    override fun notifyModelToRequestCancelReconnection(macAddress: String, deviceName: String) {
        bleGatt = null
        Ebike.connection.update(
            ConnectionData(
                ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST,
                deviceName = deviceName,
                deviceAddress = macAddress
            )
        )
    }

    /**
     * The model's current value is read on every access and not cached, so it reflects any update
     * made by the methods above.
     */
    override val modelConnectionData: ConnectionData
        get() = Ebike.connection.connectionData

    /**
     * FactoryProtocol is asked again on each access with the current protocolVersion, so the
     * result follows any change to that field.
     */
    override val protocol: IProtocol
        get() = FactoryProtocol.getProtocol(protocolVersion)
}
