/*
 * Handles the trip-reset reply by logging its text and printing whether it contains ER, OK or
 * neither; no model state is updated.
 */
package com.dalrarel.common.protocol.dalrarel.v102.parser.command

import android.util.Log
import com.dalrarel.common.protocol.IMessageParser

object ResetTripMsgParserV102 : IMessageParser {
    private const val PREFIX = "\$m\$R#"
    private const val SUFFIX = "#@"

    private const val OK = "OK"
    private const val ERROR = "ER"

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        val str = String(message)

        Log.d(this.javaClass.simpleName + " => ", " ResetTripMsgParserV1 " + str)
        // ER is tested first, so a reply holding both tokens is reported as an error.
        if (str.contains(ERROR)) {
            println("ResetTripMsgParserV1 ¡¡ ERROR $str !!")
        } else if (str.contains(OK)) {
            println("ResetTripMsgParserV1 ¡¡ OK $str !!")
        } else {
            println("ResetTripMsgParserV1 ¡¡ UNKNOWN : $str !!")
        }
    }
}
