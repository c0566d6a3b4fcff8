/*
 * Decodes a write-VIN reply. It strips the fixed prefix and suffix from the UTF-8 text, and only a
 * payload of exactly "ER" calls onWriteVinNumberError on the shared installation configuration;
 * any other payload leaves the model unchanged.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser

class WriteVinNumberResultParser : IMessageParser {

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        val data = String(message, Charsets.UTF_8)
        // replace removes every occurrence, not only the ends, so a prefix or suffix sequence
        // inside the payload is also removed before the comparison.
        val payload = data.replace(MESSAGE_PREFIX, "").replace(MESSAGE_SUFFIX, "")

        val configuration = Ebike.installationConfiguration

        if (payload == WRITE_VIN_NUMBER_ERR) {
            configuration.onWriteVinNumberError()
        }
    }

    companion object {
        private const val MESSAGE_PREFIX = "\$d\$V#"
        private const val MESSAGE_SUFFIX = "#@"
        private const val WRITE_VIN_NUMBER_ERR = "ER"
    }
}
