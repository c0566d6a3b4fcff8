/*
 * Protocol that ignores its input on both entry points, raw bytes and GATT characteristic.
 */
package com.dalrarel.common.protocol.dummy

import android.bluetooth.BluetoothGattCharacteristic
import com.dalrarel.common.protocol.IProtocol

class DummyProtocol : IProtocol {
    override fun newMessage(message: ByteArray) {
    }

    override fun newMessage(characteristic: BluetoothGattCharacteristic) {
    }
}
