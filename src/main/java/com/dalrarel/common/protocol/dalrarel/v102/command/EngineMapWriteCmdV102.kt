/*
 * Encodes an engine-map write as ASCII text in one fixed 17-byte array. The text is PREFIX, the
 * map number in decimal, four values as lowercase hex padded to two digits, then SUFFIX. Example:
 * map 1 with 100, 50, 10, 25 gives "$M$M#W" + "1" + "64320a19" + "#@", 6+1+8+2 = 17 bytes.
 */
package com.dalrarel.common.protocol.dalrarel.v102.command

import com.dalrarel.common.protocol.ICommand

import java.nio.ByteBuffer
import java.nio.charset.Charset

class EngineMapWriteCmdV102(
    val mapNumber: Int,
    var peakPowerMotor: Int,
    var responsiveness: Int,
    var acceleration: Int,
    var maxSpeedAssist: Int,
) : ICommand {

    companion object {
        const val LENGTH = 17
        const val PREFIX = "\$M\$M#W"
        const val SUFFIX = "#@"
    }

    override fun encode(): Array<ByteArray> {

        val bPeakPowerMotor = Integer.toHexString(peakPowerMotor).padStart(2, '0')
        val bResponsiveness = Integer.toHexString(responsiveness).padStart(2, '0')
        val bAcceleration = Integer.toHexString(acceleration).padStart(2, '0')
        val bMaxSpeedAssist = Integer.toHexString(maxSpeedAssist).padStart(2, '0')

        val commandSyntax = PREFIX + "$mapNumber$bPeakPowerMotor$bResponsiveness$bAcceleration$bMaxSpeedAssist"+SUFFIX

        // The text fills the buffer exactly only when mapNumber is one digit and each value is
        // 0..255. Shorter text leaves trailing zero bytes, and longer text makes put throw
        // BufferOverflowException.
        val byteCommand = ByteBuffer.wrap(ByteArray(LENGTH))
        byteCommand.put(commandSyntax.toByteArray(Charset.forName("UTF-8")))

        return arrayOf(byteCommand.array())
    }
}
