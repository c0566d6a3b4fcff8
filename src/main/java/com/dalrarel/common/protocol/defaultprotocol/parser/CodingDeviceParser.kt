/*
 * Reports a coding write response: a UTF-8 message starting with 'C' is a success, and any other
 * message, including an empty one, is reported as a coding error.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser

class CodingDeviceParser : IMessageParser {

    companion object {
        private const val CODING_SUCCESS_PREFIX = 'C'
    }

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        val response = message.toString(Charsets.UTF_8)

        when {
            response.startsWith(CODING_SUCCESS_PREFIX) -> Ebike.installationConfiguration.onWriteCodingSuccess()
            else -> Ebike.installationConfiguration.onWriteCodingError()
        }
    }
}
