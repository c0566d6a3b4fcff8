/*
 * Sends the constant protocol query "$S$P#@" as one UTF-8 frame after printing it to standard
 * output; ProtocolDefault sends incoming frames shaped "$s$P#…#@" to ProtocolMsgParser.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class ProtocolRequestCmd : ICommand {

    override fun encode(): Array<ByteArray> {
        println("VMM :: " + javaClass.simpleName + " => " + "ProtocolRequestCmd SnifferBle $COMMAND_SYNTAX")

        return arrayOf(COMMAND_SYNTAX.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val COMMAND_SYNTAX = "\$S\$P#@"
    }
}
