/*
 * Turns Android Bluetooth objects into BleDevice values bound to a given GattService, using the
 * device address as the name whenever the device reports no name.
 */
package com.dalrarel.common.ble.mappers

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanResult

import com.dalrarel.common.ble.models.devices.BleDevice
import com.dalrarel.common.ble.models.gatt.GattService

fun mapperScanResultToBleDevice(scanResult: ScanResult, gattService: GattService): BleDevice {
    return BleDevice(
        address = scanResult.device.address,
        name = scanResult.device.name ?: scanResult.device.address,
        device = scanResult.device,
        rssi = scanResult.rssi,
        gattService = gattService
    )
}

/**
 * With no ScanResult at hand, rssi is fixed at 0 rather than read from a scan.
 */
fun mapperBtDeviceToBleDevice(btDevice: BluetoothDevice, gattService: GattService): BleDevice {
    return BleDevice(
        address = btDevice.address,
        name = btDevice.name ?: btDevice.address,
        device = btDevice,
        rssi = 0,
        gattService = gattService
    )
}
