/*
 * Reads heart-rate measurement notifications from a GATT characteristic and passes the
 * beats-per-minute value to Pulsometer. Raw byte messages are ignored.
 */
package com.dalrarel.common.protocol.heartRate

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log

import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.protocol.IProtocol

class ProtocolHR : IProtocol {

    private val TAG = "PULSOMETER"

    override fun newMessage(message: ByteArray) {
    }

    override fun newMessage(characteristic: BluetoothGattCharacteristic) {
        val flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, CHARAC_FLAG_OFFSET)

        // Bit 0 of the flags byte tells whether the heart rate value is 16 or 8 bits wide
        val format = if (flag and 0x01 != 0) {
            BluetoothGattCharacteristic.FORMAT_UINT16
        } else {
            BluetoothGattCharacteristic.FORMAT_UINT8
        }

        // getIntValue reads little-endian. With flags 0x00 and byte 0x48 the result is 72.0, and
        // with flags 0x01 and bytes 0x48 0x00 it is also 72.0.
        val hr: Double = characteristic.getIntValue(format, BPM_VALUE_OFFSET).toDouble()
        Log.d(TAG, "Heart Rate -> $hr")

        Pulsometer.updateMeasure(hr)
    }

    companion object {
        const val CHARAC_FLAG_OFFSET = 0
        const val BPM_VALUE_OFFSET = 1
        /**
         * The energy field follows the heart-rate value, so it starts at offset 2 after a one-byte
         * value and at offset 3 after a two-byte value.
         */
        const val ENERGY_OFFSET_FOR_BPM_FORMAT_UINT8 = 2
        const val ENERGY_OFFSET_FOR_BPM_FORMAT_UINT16 = 3
    }
}
