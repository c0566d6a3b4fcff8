/*
 * Logs the reply to a trip reset request and classes it as error, success or unknown by searching
 * the decoded text; no model is updated.
 */
package com.dalrarel.common.protocol.dalrarel.v100.parser.command

import android.util.Log
import com.dalrarel.common.protocol.IMessageParser

object ResetTripMsgParserV100 : IMessageParser {

    private const val PREFIX = "\$m\$R#"
    private const val SUFFIX = "#@"
    private const val OK = "OK"
    private const val ERROR = "ER"

    override fun parseMessageAndUpdateModel(message: ByteArray) {

        val ok = String(message, Charsets.UTF_8)

        Log.d("${this.javaClass.simpleName} => ", " ResetTripMsgParserV1 $ok")

        // ER is tested first, so a reply containing both markers is reported as an error.
        when {
            ok.contains(ERROR) -> println("ResetTripMsgParserV1 ¡¡ ERROR " + ok + " !!")
            ok.contains(OK) -> println("ResetTripMsgParserV1 ¡¡ OK " + ok + " !!")
            else -> println("ResetTripMsgParserV1 ¡¡ UNKNOWN : " + ok + " !!")
        }
    }
}
