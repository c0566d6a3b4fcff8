/*
 * Encodes a fixed trip-reset command as a single UTF-8 frame and prints a trace line to standard
 * output each time it is encoded.
 */
package com.dalrarel.common.protocol.dalrarel.v100.command

import com.dalrarel.common.protocol.ICommand

import java.nio.charset.Charset

class ResetTripCmdV100: ICommand {

    companion object {
        const val COMMAND_SYNTAX = "\$M\$R#@"
    }

    override fun encode(): Array<ByteArray> {
        val logReturn = " " + this.javaClass.simpleName + " => " + "ResetTripCmdV1  " + COMMAND_SYNTAX
        println(logReturn)
        // As with the engine map command, callers receive an array holding exactly one frame.
        val array = arrayOf(ByteArray(0))
        array[0] = COMMAND_SYNTAX.toByteArray(Charset.forName("UTF-8"))
        return array
    }
}
