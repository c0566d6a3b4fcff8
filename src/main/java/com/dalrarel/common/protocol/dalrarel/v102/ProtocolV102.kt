/*
 * Routes each incoming byte message to a parser chosen from its text framing, and that parser then
 * updates the shared e-bike model. Messages framed as "$...#@" are selected by the group character
 * at index 1 and usually a sub identifier at index 3. Messages that only end in "@" are selected
 * by their first character. Anything unmatched goes to DummyParserV0. Characteristic callbacks are
 * ignored, so the ByteArray overload is the only path into parsing here.
 */
package com.dalrarel.common.protocol.dalrarel.v102

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log

import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.IProtocol
import com.dalrarel.common.protocol.defaultprotocol.parser.AssistLevelParser
import com.dalrarel.common.protocol.defaultprotocol.parser.CalibrateResponseParser
import com.dalrarel.common.protocol.defaultprotocol.parser.CodingDeviceParser
import com.dalrarel.common.protocol.defaultprotocol.parser.DiagnosisEndResponseParse
import com.dalrarel.common.protocol.defaultprotocol.parser.DiagnosisInitResponseParse
import com.dalrarel.common.protocol.defaultprotocol.parser.DiagnosisReadUnitResponseParse
import com.dalrarel.common.protocol.defaultprotocol.parser.SecurityChallengeParser
import com.dalrarel.common.protocol.defaultprotocol.parser.SecuritySessionResultParser
import com.dalrarel.common.protocol.defaultprotocol.parser.StatusResponseParser
import com.dalrarel.common.protocol.defaultprotocol.parser.VinNumberMsgParser
import com.dalrarel.common.protocol.defaultprotocol.parser.WriteVinNumberResultParser
import com.dalrarel.common.protocol.dummy.DummyParserV0
import com.dalrarel.common.protocol.dalrarel.v102.parser.broadcast.BatteryParserV102
import com.dalrarel.common.protocol.dalrarel.v102.parser.broadcast.EbmParserV102
import com.dalrarel.common.protocol.dalrarel.v102.parser.broadcast.MotorParserV102
import com.dalrarel.common.protocol.dalrarel.v102.parser.command.EngineMapsParserV102
import com.dalrarel.common.protocol.dalrarel.v102.parser.command.ResetTripMsgParserV102

import java.nio.charset.Charset

class ProtocolV102 : IProtocol {
    override fun newMessage(message: ByteArray) {
        // A parser is chosen for every message and ProtocolV102 keeps no state, so any state
        // carried between messages lives in the singleton parser objects.
        val parser = getParser(message)
        parser.parseMessageAndUpdateModel(message)
    }

    override fun newMessage(characteristic: BluetoothGattCharacteristic) {
        // characteristic updates are ignored by this protocol
    }

    private fun getParser(message: ByteArray): IMessageParser {
        // The string is used only for routing; the parser gets the original bytes. Bytes that are
        // not valid UTF-8 decode to replacement characters, which match none of the cases below.
        val ascii = String(message, Charset.forName("UTF-8"))

        return if (ascii.startsWith("$")  && ascii.endsWith("#@")) {
            // Indexing is in range: a string that starts with "$" and ends with "#@" has at least
            // three characters. Whenever index 1 holds a letter, the string has at least four, so
            // ascii[3] is also in range.
            when (ascii[1]) {
                'm' -> { //motor and maps
                    // Example: "$m$Z#...#@" has 'm' at index 1 and 'Z' at index 3, so it selects
                    // MotorParserV102, matching that parser's PREFIX. The 'M' group also reaches
                    // EngineMapsParserV102.
                    when (ascii[3]) { //Sub identifier
                        'Z' -> MotorParserV102 // broadcast
                        'R' -> ResetTripMsgParserV102
                        'M' -> EngineMapsParserV102
                        'A' -> AssistLevelParser
                        else -> DummyParserV0
                    }
                }
                'M' -> {
                    when (ascii[3]) { //Sub identifier
                        'M' -> EngineMapsParserV102
                        else -> DummyParserV0
                    }
                }
                's' -> {
                    when (ascii[3]) { //Sub identifier
                        'V' -> VinNumberMsgParser
                        else -> DummyParserV0
                    }
                }
                'j' -> {
                    when (ascii[3]) { //Sub identifier
                        'Z' -> EbmParserV102
                        else -> DummyParserV0
                    }
                }
                'b' -> { //battery
                    // The battery group has no sub identifier check, so every "$b" message reaches
                    // BatteryParserV102, which rejects wrong lengths itself.
                    BatteryParserV102
                }
                'd' -> { //Diagnostic
                    // Diagnostic parsers are created fresh for each message, while broadcast
                    // parsers are singleton objects that can keep state between messages, as
                    // BatteryParserV102 does.
                    when (ascii[3]) { //Sub identifier

                        'I' -> DiagnosisInitResponseParse()
                        'E' -> DiagnosisEndResponseParse()
                        'Z' -> SecuritySessionResultParser()
                        'C' -> CodingDeviceParser()
                        'R' -> DiagnosisReadUnitResponseParse()
                        'V' -> WriteVinNumberResultParser()
                        'T' -> StatusResponseParser()
                        else -> DummyParserV0
                    }
                }
                'i' -> {
                    when (ascii[3]) { //Sub identifier

                        'C' -> CalibrateResponseParser()
                        else -> DummyParserV0
                    }
                }

                else -> {
                    DummyParserV0
                }
            }

        } else {

            // messages without the "$...#@" framing, identified by their first character
            if (ascii.endsWith("@")) {
                Log.d("INSTALL_CONF","message -> $ascii")
                // ascii[0] is in range because a string ending in "@" is not empty. Here 'Z'
                // selects a security challenge and 'R' selects VIN parsing, unlike their meanings
                // inside framed messages.
                when (ascii[0]) {
                    'C' -> CodingDeviceParser()
                    'T' -> StatusResponseParser()
                    'R' -> VinNumberMsgParser
                    'Z' -> SecurityChallengeParser()
                    else -> DummyParserV0
                }
            }
            else{
                // Messages ending in neither "#@" nor "@", including empty ones, fall through to
                // the dummy parser.
                DummyParserV0
            }
        }
    }

}
