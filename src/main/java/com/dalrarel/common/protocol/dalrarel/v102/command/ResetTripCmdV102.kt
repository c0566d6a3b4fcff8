/*
 * Encodes the fixed trip-reset command as one UTF-8 byte array and prints it to standard output on
 * each call.
 */
package com.dalrarel.common.protocol.dalrarel.v102.command

import com.dalrarel.common.protocol.ICommand

import java.nio.charset.Charset

class ResetTripCmdV102 : ICommand {

    companion object {
        const val COMMAND_SYNTAX = "\$M\$R#@"
    }

    override fun encode(): Array<ByteArray> {
        println(" ${javaClass.simpleName} => ResetTripCmdV1  $COMMAND_SYNTAX")
        return arrayOf(COMMAND_SYNTAX.toByteArray(Charset.forName("UTF-8")))
    }
}
