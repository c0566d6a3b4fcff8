/*
 * Declares a parser that reads a raw message and updates model state.
 */
package com.dalrarel.common.protocol

interface IMessageParser {

    fun parseMessageAndUpdateModel(message: ByteArray)
}
