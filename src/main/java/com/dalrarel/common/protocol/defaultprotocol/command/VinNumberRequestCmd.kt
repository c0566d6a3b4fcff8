/*
 * Requests the VIN with the constant frame "$S$V#@"; COMMAND_SYNTAX equals
 * COMMAND_SYNTAX_NO_VALUE, so getText returns exactly the text encode sends as UTF-8.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class VinNumberRequestCmd : ICommand {

    override fun encode(): Array<ByteArray> {
        return arrayOf(COMMAND_SYNTAX.toByteArray(Charset.forName("UTF-8")))
    }

    fun getName(): String = name

    fun getText(): String = COMMAND_SYNTAX_NO_VALUE

    companion object {
        const val name = "VinNumberRequestCommand"
        const val COMMAND_SYNTAX_NO_VALUE = "\$S\$V#@"
        const val COMMAND_SYNTAX = COMMAND_SYNTAX_NO_VALUE
    }
}
