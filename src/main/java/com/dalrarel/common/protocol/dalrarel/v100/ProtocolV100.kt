/*
 * Picks a parser for each incoming text frame by reading letters at fixed positions, then lets
 * that parser decode the bytes and update the model. newMessage decodes the bytes as UTF-8 text,
 * getParser chooses a parser, and the chosen parser is called once. Two framings are recognised.
 * "$...#@" frames carry a type letter at index 1 and, for most types, a subtype letter at index 3.
 * Frames that only end in "@" carry their type letter at index 0. Any frame that matches no
 * branch, including empty input, goes to DummyParserV0.
 */
package com.dalrarel.common.protocol.dalrarel.v100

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
import com.dalrarel.common.protocol.dalrarel.v100.parser.broadcast.BatteryParserV100
import com.dalrarel.common.protocol.dalrarel.v100.parser.broadcast.EbmParserV100
import com.dalrarel.common.protocol.dalrarel.v100.parser.broadcast.MotorParserV100
import com.dalrarel.common.protocol.dalrarel.v100.parser.command.EngineMapsParserV100
import com.dalrarel.common.protocol.dalrarel.v100.parser.command.ResetTripMsgParserV100

import java.nio.charset.Charset

class ProtocolV100 : IProtocol {

    /**
     * The parser both decodes the frame and updates the model, so nothing is returned here.
     */
    override fun newMessage(message: ByteArray) {
        val parser = getParser(message)
        parser.parseMessageAndUpdateModel(message)
    }

    /**
     * Notifications that arrive as characteristics are ignored by this protocol; only raw byte
     * frames reach a parser.
     */
    override fun newMessage(characteristic: BluetoothGattCharacteristic) {

    }

    /**
     * The "$...#@" check runs before the plain "@" check, so a full frame is never read by the
     * index-0 rules. For example, "$mZ...#@" goes to MotorParserV100. Any text that passes the
     * first check and has 'd', 'j', 'm', 's' or 'M' at index 1 is at least four characters long
     * ("$d#@"), so reading index 3 stays in bounds.
     */
    private fun getParser(message: ByteArray): IMessageParser {
        val messageText = String(message, Charset.forName("UTF-8"))
        if (messageText.startsWith("$") && messageText.endsWith("#@")) {
            val charAt: Char = messageText[1]
            // This filters type letters. 'S', 'E', 'e', 'T', 't' and 'a' pass it but have no
            // branch below, so they end at the fallback after the 's' and 'M' checks.
            if (charAt != 's'
                && charAt != 'S'
                && charAt != 'M'
                && charAt != 'm'
                && charAt != 'E'
                && charAt != 'e'
                && charAt != 'T'
                && charAt != 't'
                && charAt != 'a'
                && charAt != 'j'
                && charAt != 'b'
                && charAt != 'd'
            ) {
                return DummyParserV0
            } else if (charAt == 'b') {
                return BatteryParserV100
            } else {
                if (charAt == 'd') {
                    // Index 2 is skipped, and the fourth character selects the diagnosis or coding
                    // response parser. A fourth character of 'C', for instance, returns
                    // CodingDeviceParser.
                    val subTypeLetter: Char = messageText[3]
                    if (subTypeLetter == 'I') {
                        return DiagnosisInitResponseParse()
                    } else if (subTypeLetter == 'R') {
                        return DiagnosisReadUnitResponseParse()
                    } else if (subTypeLetter == 'E') {
                        return DiagnosisEndResponseParse()
                    } else if (subTypeLetter == 'Z') {
                        return SecuritySessionResultParser()
                    } else if (subTypeLetter == 'C') {
                        return CodingDeviceParser()
                    } else if (subTypeLetter == 'V') {
                        return WriteVinNumberResultParser()
                    } else if (subTypeLetter == 'T') {
                        return StatusResponseParser()
                    } else {
                        return DummyParserV0
                    }
                } else {
                    if (charAt == 'j') {
                        val subTypeLetter = messageText[3]
                        if (subTypeLetter == 'Z') {
                            return EbmParserV100
                        }
                        return DummyParserV0
                    } else {
                        // Subtype 'M' under both 'm' and 'M' leads to EngineMapsParserV100. So a
                        // reply shaped like the "$M$M" engine map command is parsed by the same
                        // parser as a lower-case one.
                        if (charAt == 'm') {
                            val subTypeLetter = messageText[3]
                            if (subTypeLetter == 'A') {
                                return AssistLevelParser
                            } else if (subTypeLetter == 'Z') {
                                return MotorParserV100
                            } else if (subTypeLetter == 'M') {
                                return EngineMapsParserV100
                            } else if (subTypeLetter == 'R') {
                                return ResetTripMsgParserV100
                            } else {
                                return DummyParserV0
                            }
                        } else if (charAt == 's') {
                            val subTypeLetter = messageText[3]
                            if (subTypeLetter == 'V') {
                                return VinNumberMsgParser
                            }
                        } else if (charAt == 'M') {
                            val subTypeLetter = messageText[3]
                            if (subTypeLetter == 'M') {
                                return EngineMapsParserV100
                            }
                        }
                        return DummyParserV0
                    }
                }
            }
        } else if (messageText.endsWith("@")) {
            Log.d("INSTALL_CONF", "message -> " + messageText)
            val charAt: Char = messageText[0]
            if (charAt == 'T') {
                return StatusResponseParser()
            } else if (charAt == 'C') {
                return CodingDeviceParser()
            } else if (charAt == 'R') {
                return VinNumberMsgParser
            } else if (charAt == 'Z') {
                return SecurityChallengeParser()
            } else {
                return DummyParserV0
            }
        }
        // Text that fits neither framing, including an empty message, is handed to the dummy
        // parser.
        return DummyParserV0
    }
}
