/*
 * Reports a calibration response to the installation configuration: a message containing "ER"
 * anywhere is an error, and every other message, including an empty one, is a success.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import android.util.Log
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser

class CalibrateResponseParser : IMessageParser {

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        val messageString = String(message)
        Log.d(javaClass.simpleName, "CALIBRATE_EBIKE messageString: $messageString")
        when {
            messageString.contains("ER") -> Ebike.installationConfiguration.onCalibrateError()
            else -> Ebike.installationConfiguration.onCalibrateSuccess()
        }
    }
}
