/*
 * Builds one 20-byte frame for a constant engine map: the prefix with the map number as decimal
 * text, ten zero bytes, one power byte, then the suffix.
 */
package com.dalrarel.common.protocol.ebm.command

import com.dalrarel.common.protocol.ICommand
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays

class EngineMapConstWriteCmdEbm(val mapNumber: Int, val powerPercentage: Int = 0) :
        ICommand {

    companion object {
        const val PREFFIX: String = "$" + "M" + "$" + "M" + "#" + "W"
        const val SUFFIX: String = "#" + "@"
    }

    override fun encode(): Array<ByteArray> {
        val output = ByteBuffer.wrap(ByteArray(20))
        // With a one-digit map number the frame is exactly 6+1+10+1+2 = 20 bytes. A number with
        // more characters, including a minus sign, makes a later put throw
        // BufferOverflowException.
        val buffer = PREFFIX + mapNumber
        var charset = Charset.forName("UTF-8")
        var messageBytes = buffer.toByteArray(charset)
        output.put(messageBytes)

        //Empty spaces
        var dataPoints = ByteArray(10) //10 empty spaces in const map cmd
        Arrays.fill(dataPoints, 0)
        output.put(dataPoints)

        // toByte keeps only the low 8 bits, so 300 would be sent as 44.
        output.put(powerPercentage.toByte())

        //SUFFIX

        charset = Charset.forName("UTF-8")
        messageBytes = SUFFIX.toByteArray(charset)
        output.put(messageBytes)

        return arrayOf(output.array())
    }

}
