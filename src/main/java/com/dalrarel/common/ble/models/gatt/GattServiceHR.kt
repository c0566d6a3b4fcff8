/*
 * Describes the standard Heart Rate service to the BLE layer and passes each connection step on to
 * Pulsometer. Connecting and connect store the device's gatt in bleGatt. Disconnect, failure,
 * reconnecting and a cancel request clear it, while disconnecting leaves it. The protocol that
 * parses measurements is looked up from protocolVersion on every access.
 */
package com.dalrarel.common.ble.models.gatt

import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.protocol.FactoryProtocol
import com.dalrarel.common.protocol.IProtocol
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.utils.RxBus

import java.util.UUID

/**
 * Standard Heart Rate GATT service (0x180D): the Heart Rate Measurement characteristic (0x2A37)
 * is notified and read by ProtocolHR. Connection state is pushed into Pulsometer.
 */
object GattServiceHR : GattService() {
    override val name: String = "Heart Rate"
    override val uuid: UUID = UUID.fromString("0000180D-0000-1000-8000-00805F9B34FB")
    override val type: String = "org.bluetooth.service.heart_rate"
    override val summary: String = "Heart Rate Service description"
    override val assignedNumber: String = "0x180D"
    override val specification: String = ""
    /**
     * A var: a new version takes effect on the next read of protocol, because that getter looks
     * the version up each time.
     */
    override var protocolVersion: String = ProtocolVersions.HR.value
    override val characteristics: Array<GattCharacteristic> = arrayOf(
        GattCharacteristic(
            uuid = UUID.fromString("00002A37-0000-1000-8000-00805F9B34FB"),
            name = "Heart Rate Measurement",
            properties = listOf(GattCharacteristicPropertyEnum.NOTIFY),
            descriptors = listOf(
                GattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"))
            )
        )
    )
    /**
     * Only the Heart Rate Measurement characteristic is subscribed; its 0x2902 descriptor is the
     * client configuration that turns notifications on.
     */
    override val characteristicsReadNotifyOrdered: List<GattCharacteristic> = listOf(characteristics[0])
    /**
     * Empty: nothing is written to the strap.
     */
    override val characteristicsWriteOrdered: List<GattCharacteristic> = listOf()

    /**
     * Points at Pulsometer's shared connectionData, the same object the cancel request below
     * edits.
     */
    override val modelConnectionData: ConnectionData
        get() = Pulsometer.connectionData

    override val protocol: IProtocol
        get() = FactoryProtocol.getProtocol(protocolVersion)

    override fun notifyModelToConnecting(bleDevice: BleDevice) {
        bleGatt = bleDevice.gatt
        Pulsometer.setConnecting(bleDevice.address, bleDevice.name)
    }

    /**
     * A heart-rate strap needs no validation, so it is connected and validated at once.
     */
    override fun notifyModelToConnect(bleDevice: BleDevice, gattStatusOk: Boolean) {
        bleGatt = bleDevice.gatt
        Pulsometer.setConnected(bleDevice.address, bleDevice.name)
    }

    /**
     * bleGatt is kept until the disconnect itself is reported.
     */
    override fun notifyModelToDisconnecting(macAddress: String, deviceName: String) =
        Pulsometer.setDisconnecting(macAddress, deviceName)

    override fun notifyModelToDisconnect(bleDevice: BleDevice, gattStatusOk: Boolean) {
        bleGatt = null
        Pulsometer.setDisconnected(bleDevice.address, bleDevice.name)
    }

    /**
     * This variant takes the address and name directly, with no BleDevice, and leaves bleGatt
     * untouched.
     */
    override fun notifyModelToDisconnect(macAddress: String, deviceName: String) =
        Pulsometer.setDisconnected(macAddress, deviceName)

    override fun notifyModelToFailed(bleDevice: BleDevice) {
        bleGatt = null
        Pulsometer.setConnectionFailed(bleDevice.address, bleDevice.name)
    }

    override fun notifyModelToReconnecting(macAddress: String, deviceName: String) {
        bleGatt = null
        Pulsometer.setReconnecting(macAddress, deviceName)
    }

    override fun notifyModelToRequestCancelReconnection(macAddress: String, deviceName: String) {
        bleGatt = null
        Pulsometer.connectionData.apply {
            // The current state must be saved here before the next line overwrites it; the RxBus
            // event afterwards lets subscribers read the new state.
            previousConnectionState = connectionState
            connectionState = ConnectionState.RECONNECTING_WITH_CANCEL_REQUEST
            deviceAddress = macAddress
            this.deviceName = deviceName
        }
        RxBus.publish(Pulsometer.Events.CONNECTION_STATE_CHANGED)
    }
}
