/*
 * Builds one 20-byte frame that writes a speed-based engine map: the prefix with the map number as
 * decimal text, one speed byte and one power byte per point, a zero terminator, then the suffix.
 * Any bytes left after the suffix stay zero.
 */
package com.dalrarel.common.protocol.ebm.command

import com.dalrarel.common.models.objects.ebike.EngineMapPoint
import com.dalrarel.common.protocol.ICommand
import java.nio.ByteBuffer
import java.nio.charset.Charset

class EngineMapSpeedWriteCmdEbm(val mapNumber: Int,
                                var dataPointsList: List<EngineMapPoint>  = listOf() ) : ICommand {

    companion object {
        const val PREFIX: String = "$" + "M" + "$" + "M" + "#" + "W"
        const val SUFFIX: String = "#" + "@"
    }

    override fun encode(): Array<ByteArray> {
        val output = ByteBuffer.wrap(ByteArray(20))

        //PREFIX

        val buffer = PREFIX + mapNumber
        var charset = Charset.forName("UTF-8")
        var messageBytes = buffer.toByteArray(charset)
        // With a one-digit map number this uses 7 bytes, and terminator plus suffix use 3, which
        // leaves 10 bytes for at most five points. More points make a put throw
        // BufferOverflowException.
        output.put(messageBytes)

        //DATA PAIR POINTS SPEED | POWER
        for (dataPoint in dataPointsList) {
            output.put(dataPoint.speedKmH.toByte())
            // Power limits are sent one below their nominal value
            val powerPercent = when (dataPoint.powerPercent) {
                    // Only exactly 35 and 64 are adjusted. Example: points (25,35) and (45,64)
                    // with map 2 give "$M$M#W2", then 25,34,45,63, then 0 and "#@", which is 14
                    // bytes followed by six zeros.
                    35 -> 34
                    64 -> 63
                    else -> dataPoint.powerPercent
                }.toByte()
            output.put(powerPercent)
        }
        // This comes after the last pair, so with the default empty list the frame is just the
        // prefix, this 0, the suffix and zeros.
        output.put(0) // Last Speed "0" end flag

        //SUFFIX
        charset = Charset.forName("UTF-8")
        messageBytes = SUFFIX.toByteArray(charset)
        output.put(messageBytes)

        return arrayOf(output.array())
    }

}
