/*
 * Turns the diagnosis-init response into INIT_OK or INIT_ERROR on the shared diagnosis model, and
 * only the characters read between positions 5 and 7 are compared with "OK".
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import com.dalrarel.common.models.objects.ebike.Diagnosis
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.readSubArrayAsString

class DiagnosisInitResponseParse : IMessageParser {
    companion object {
        private const val OK = "OK"
    }

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        try {
            val messageString = message.readSubArrayAsString(5, 7)

            when {
                messageString == OK -> {
                    Ebike.diagnosis.update(Diagnosis.ProcessEvent.INIT_OK)
                }
                else -> Ebike.diagnosis.update(Diagnosis.ProcessEvent.INIT_ERROR)
            }
        } catch (e: Exception) {
            // A failing read leaves the diagnosis model without any init event, and the printed
            // stack trace is its only trace.
            e.printStackTrace()
        }
    }
}
