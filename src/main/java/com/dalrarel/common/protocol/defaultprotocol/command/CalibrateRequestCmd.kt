/*
 * Builds a parameterless calibration request: encode writes a debug line to standard output, then
 * returns one frame holding the constant COMMAND_SYNTAX as UTF-8 bytes.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class CalibrateRequestCmd : ICommand {

    override fun encode(): Array<ByteArray> {
        println("VMM :: " + javaClass.simpleName + " => " + "CalibrateRequestCmd SnifferBle " + "\$S\$P#@")
        return arrayOf(COMMAND_SYNTAX.toByteArray(Charset.forName("UTF-8")))

    }

    companion object {
        const val COMMAND_SYNTAX = "\$I\$C#S#@"
    }
}
