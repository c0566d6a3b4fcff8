/*
 * Decodes assist-level frames by their length alone. A 10-byte frame carries the minimum, maximum
 * and current levels as single digit characters. A 9-byte frame carries a two-character sync
 * result, and every other length is ignored.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import android.util.Log
import com.dalrarel.common.models.autoassist.AssistLevelsData
import com.dalrarel.common.models.autoassist.AutoAssist
import com.dalrarel.common.protocol.IMessageParser

object AssistLevelParser : IMessageParser {
    private const val ACTUAL_ASSIST_LEVEL_BYTE_POSITION = 7
    private const val MAXIMUN_ASSIST_LEVEL_BYTE_POSITION = 6
    private const val MINIMUN_ASSIST_LEVEL_BYTE_POSITION = 5
    private const val VALID_BROADCAST_FRAME_BYTES_LENGTH = 10
    private const val VALID_SYNC_FRAME_BYTES_LENGTH = 9
    private const val SYNC_RESULT_BYTE_START = 5
    private const val SYNC_RESULT_OK_VALUE = "OK"

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        if (message.size == VALID_BROADCAST_FRAME_BYTES_LENGTH) {
            // Each level is one ASCII digit, so '3' (byte 51) gives 3, while a byte with no
            // numeric value gives -1.
            val minimum =
                Character.getNumericValue(message[MINIMUN_ASSIST_LEVEL_BYTE_POSITION].toInt())
            val maximum =
                Character.getNumericValue(message[MAXIMUN_ASSIST_LEVEL_BYTE_POSITION].toInt())
            val actual =
                Character.getNumericValue(message[ACTUAL_ASSIST_LEVEL_BYTE_POSITION].toInt())

            AutoAssist.updateAssistLevels(
                AssistLevelsData(
                    actual,
                    minimum,
                    maximum
                )
            )
        } else if (message.size == VALID_SYNC_FRAME_BYTES_LENGTH) {
            // Characters 5 and 6 form the result, so "OK" there reports success to AutoAssist and
            // anything else reports failure.
            val result = String(message).substring(SYNC_RESULT_BYTE_START, SYNC_RESULT_BYTE_START + 2)
            Log.d("AUTO_ASSIST_LOG", "Sync Result -> $result")
            AutoAssist.onLastOperationResult(result == SYNC_RESULT_OK_VALUE)
        }

    }
}
