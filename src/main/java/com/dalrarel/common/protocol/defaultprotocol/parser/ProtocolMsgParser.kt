/*
 * Extracts the protocol version from a framed reply and passes it to the diagnosis model, or
 * reports an invalid VIN number when the payload is "ER" or empty.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import android.util.Log
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser

object ProtocolMsgParser : IMessageParser {
    private const val ERROR = "ER"
    const val PREFIX = "\$s\$P#"
    const val SUFFIX = "#@"

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        Log.i("LOGBLE", message.toString())
        val messageString = String(message)
        Log.d(javaClass.simpleName + " => ", " ProtocolMsgParserV0 " + messageString)
        // Every occurrence of the prefix and suffix is removed, so "$s$P#2#@" leaves "2", while a
        // bare frame with no payload leaves an empty string.
        val messageWithoutPrefixSuffix: String =
            messageString.replace(PREFIX, "").replace(SUFFIX, "")

        when {
            messageWithoutPrefixSuffix == ERROR || messageWithoutPrefixSuffix.isEmpty() -> {
                Ebike.diagnosis.notifyVinNumberInvalid()
                Log.d(javaClass.simpleName + " => ", "ERROR ProtocolMsgParserV0")
            }
            else -> {
                Log.d(javaClass.simpleName + " => ", "payload : $messageWithoutPrefixSuffix")
                Ebike.diagnosis.notifyProtocolVersion(messageWithoutPrefixSuffix)
            }
        }
    }
}
