/*
 * Parser that accepts any message and changes no model state.
 */
package com.dalrarel.common.protocol.dummy

import com.dalrarel.common.protocol.IMessageParser

object DummyParserV0 : IMessageParser {
    override fun parseMessageAndUpdateModel(message: ByteArray) {
    }
}
