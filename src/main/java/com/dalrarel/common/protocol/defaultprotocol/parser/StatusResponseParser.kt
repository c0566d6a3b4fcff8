/*
 * Reports a status write response: a UTF-8 message containing "OK" anywhere counts as a success,
 * and every other message is reported as a status write error.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser

class StatusResponseParser : IMessageParser {

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        val response = message.toString(Charsets.UTF_8)
        when {
            response.contains("OK") -> Ebike.installationConfiguration.onWriteStatusSuccess()
            else -> Ebike.installationConfiguration.onWriteStatusError()
        }
    }
}
