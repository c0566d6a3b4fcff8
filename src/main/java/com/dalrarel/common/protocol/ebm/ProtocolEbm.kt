/*
 * Routes each incoming message to a parser by decoding it as UTF-8 text and reading fixed
 * character positions; the chosen parser then updates the model itself. Messages that start with
 * "$" and end with "#@" are dispatched on the character at index 1, usually refined by index 3 and
 * sometimes by length. Other messages ending in "@" are dispatched on their first character.
 * Anything unrecognised goes to DummyParserV0, so it is dropped without an error.
 */
package com.dalrarel.common.protocol.ebm

import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.IProtocol
import com.dalrarel.common.protocol.defaultprotocol.parser.AssistLevelParser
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
import com.dalrarel.common.protocol.ebm.parser.broadcast.BatteryParserEbm
import com.dalrarel.common.protocol.ebm.parser.broadcast.EbmParserEbm
import com.dalrarel.common.protocol.ebm.parser.broadcast.MotorParserEbm
import com.dalrarel.common.protocol.ebm.parser.command.EngineMapsAckMsgParserEbm
import com.dalrarel.common.protocol.ebm.parser.command.EngineMapsDataMsgParserEbm
import com.dalrarel.common.protocol.ebm.parser.command.WriteVinNumberResultBHParserEbm
import java.nio.charset.Charset

class ProtocolEbm : IProtocol {

    /**
     * BATTERY and EBM carry the same value 0x11, so a lookup by value alone cannot tell them
     * apart; value is a var, so reassigning it changes the entry for the whole process.
     */
    enum class PriorityMessages(var value: Int) {
        MOTOR(0x12), BATTERY(0x11), EBM(0x11), ENGINE_MAPS_W_ACK(0x09)
    }

    override fun newMessage(message: ByteArray) {
        Log.i("LOGBLE", "message " + message)
        val messageParser = getParser(message)
        // Parsing and the model update both happen inside the parser and nothing is returned, so a
        // message routed to DummyParserV0 leaves no trace beyond the log lines.
        messageParser.parseMessageAndUpdateModel(message)

    }

    /**
     * Characteristic notifications are ignored here; only bytes passed to the ByteArray overload
     * are parsed.
     */
    override fun newMessage(characteristic: BluetoothGattCharacteristic) {}

    private fun getParser(message: ByteArray): IMessageParser {
        // Bytes that are not valid UTF-8 become replacement characters, so the length checks below
        // count decoded characters, not raw bytes.
        val charset = Charset.forName("UTF-8")
        val messageUTF8 = String(message, charset)
        Log.i("EBM", "messageUTF8 " + messageUTF8)

        // Example: "$d$V#ER#@" passes this check, with 'd' at index 1 and 'V' at index 3, so
        // WriteVinNumberResultParser handles it. A letter at index 1 implies at least four
        // characters ("$", the letter, "#@"), so reading index 3 stays in range.
        if (messageUTF8.startsWith("$") && messageUTF8.endsWith("#@")) {
            when (messageUTF8[1]) {

                'm' -> {
                    when (messageUTF8[3]) {
                        'Z' -> return MotorParserEbm
                        'A' -> return AssistLevelParser
                        'M' -> {
                            // Only lengths 9 and 20 select a map parser. Any other length leaves
                            // this when without a return and falls through to the DummyParserV0 at
                            // the end.
                            when (messageUTF8.length) {
                                9 -> return EngineMapsAckMsgParserEbm //It is an ACK message
                                20 -> return EngineMapsDataMsgParserEbm
                                else -> {

                                }
                            }
                        }
                        else -> return DummyParserV0
                    }
                }
                'j' -> {
                    if (messageUTF8[3] == 'Z') {
                        return EbmParserEbm
                    } else {
                        return DummyParserV0
                    }
                }
                'b' -> {
                    // Every framed 'b' message goes to BatteryParserEbm, because index 3 is not
                    // checked.
                    return BatteryParserEbm
                }
                'd' -> {
                    // These parsers are constructed for each message, whereas those named without
                    // parentheses are single shared instances, so any state those keep lasts
                    // across messages.
                    when (messageUTF8[3]) {
                        'I' -> return DiagnosisInitResponseParse()
                        'R' -> return DiagnosisReadUnitResponseParse()
                        'E' -> return DiagnosisEndResponseParse()
                        'Z' -> return SecuritySessionResultParser()
                        'C' -> return CodingDeviceParser()
                        'V' -> return WriteVinNumberResultParser()
                        'T' -> return StatusResponseParser()
                        else -> return DummyParserV0
                    }
                }
                'M' -> {
                    // This uses the same length rule as the 'm'/'M' case, except that unmatched
                    // lengths and subtypes return DummyParserV0 directly.
                    return if (messageUTF8[3] == 'M') {
                        when (messageUTF8.length) {
                            9 -> {
                                EngineMapsAckMsgParserEbm //It is an ACK message
                            }
                            20 -> EngineMapsDataMsgParserEbm
                            else -> DummyParserV0
                        }
                    } else {
                        DummyParserV0
                    }
                }
                's' -> {
                    if (messageUTF8[3] == 'V') {
                        return VinNumberMsgParser
                    } else {
                        return DummyParserV0
                    }
                }
            }
        } else if (messageUTF8.endsWith("@")) {
            // This is reached only by messages that do not both start with "$" and end with "#@".
            // An unframed reply such as "T...@" is therefore routed by its first character.
            Log.d("INSTALL_CONF", "message -> " + messageUTF8)

            // 'T' and 'C' use the same parser classes as framed 'd' messages with those subtypes,
            // and 'R' uses the same VinNumberMsgParser as framed 's'/'V'.
            return when (messageUTF8[0]) {
                'T' -> StatusResponseParser()
                'C' -> CodingDeviceParser()
                'R' -> VinNumberMsgParser
                'Z' -> SecurityChallengeParser()
                'W' -> WriteVinNumberResultBHParserEbm()
                else -> DummyParserV0
            }
        }

        // This is also reached by framed messages whose character at index 1 matches none of the
        // cases above.
        return DummyParserV0
    }
}
