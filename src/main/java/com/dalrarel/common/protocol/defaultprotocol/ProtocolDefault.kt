/*
 * Routes each incoming byte message to a parser chosen by its text framing, and that parser
 * updates the model; the characteristic overload ignores its input. Bytes are decoded as UTF-8 and
 * tested in order, so the VIN framing ("$s$V…#@" or "R…@") wins before the protocol framing
 * ("$s$P#…#@").
 */
package com.dalrarel.common.protocol.defaultprotocol

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.dalrarel.common.ble.BleCommands
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.IProtocol
import com.dalrarel.common.protocol.defaultprotocol.parser.ProtocolMsgParser
import com.dalrarel.common.protocol.defaultprotocol.parser.VinNumberMsgParser
import com.dalrarel.common.protocol.dummy.DummyParserV0
import java.nio.charset.Charset

class ProtocolDefault : IProtocol {
    override fun newMessage(message: ByteArray) {
        getParser(message).parseMessageAndUpdateModel(message)
    }

    override fun newMessage(characteristic: BluetoothGattCharacteristic) {
        return
    }

    /**
     * Unmatched text falls back to DummyParserV0, and first calls readVin on a new BleCommands for
     * an EBIKE device, so every unmatched message also triggers that call.
     */
    private fun getParser(message: ByteArray): IMessageParser {
        val msg = String(message, Charset.forName("UTF-8"))
        return when {
            (msg.startsWith("\$s\$V") && msg.endsWith(
                "#@"
            )) || (msg.startsWith("R") && msg.endsWith("@")) -> VinNumberMsgParser
            msg.startsWith("\$s\$P#") && msg.endsWith("#@") -> ProtocolMsgParser
            else -> {
                Log.e("LOGEBIKEPARSER", "setProtocolVersion NULL")
                BleCommands(BleDeviceTypeEnum.EBIKE, null).readVin()
                return DummyParserV0
            }
        }
    }
}
