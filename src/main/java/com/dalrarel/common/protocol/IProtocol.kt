package com.dalrarel.common.protocol

import android.bluetooth.BluetoothGattCharacteristic

/**
 * Both overloads take a new incoming message, as raw bytes or as a characteristic.
 */
interface IProtocol {

    /**
     * Parsing a ByteArray type
     */
    fun newMessage(message: ByteArray)


    /**
     * Parsing a BluetoothGattCharacteristic type
     */
    fun newMessage(characteristic: BluetoothGattCharacteristic)
}
