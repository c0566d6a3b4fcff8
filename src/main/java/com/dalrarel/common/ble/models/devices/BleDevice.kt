/*
 * Holds one device with the GattService that handles it and its protocol settings.
 */
package com.dalrarel.common.ble.models.devices

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt

import com.dalrarel.common.ble.models.gatt.GattService
import com.dalrarel.common.protocol.ProtocolVersions

/**
 * gatt is the only mutable field and stays null until assigned.
 */
data class BleDevice (
    val address: String,
    val name: String,
    val device: BluetoothDevice,
    val rssi: Int,
    val gattService: GattService,
    val hasProtocolVersion: Boolean = false,
    val protocolVersion: String = ProtocolVersions.DEFAULT.value,
    var gatt: BluetoothGatt? = null
)
