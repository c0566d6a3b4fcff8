/*
 * Builds one fixed-length engine map write frame. It holds a map number, three X20Value settings
 * and a maximum assist speed, each written as hex text between a fixed prefix and suffix.
 */
package com.dalrarel.common.protocol.dalrarel.v100.command

import com.dalrarel.common.models.objects.ebike.X20Value
import com.dalrarel.common.protocol.ICommand

import java.nio.ByteBuffer
import java.nio.charset.Charset

class EngineMapWriteCmdV100
    (
            val mapNumber: Int,
            var peakPowerMotor: X20Value,
            var responsiveness: X20Value,
            var acceleration: X20Value,
            var maxSpeedAssist: Int)
    : ICommand {

    companion object {
        const val PREFIX = "\$M\$M#W"
        const val SUFFIX = "#@"
        const val LENGTH = 17
    }

    override fun encode(): Array<ByteArray> {
        val modelArray = arrayOf(ByteArray(0))
        modelArray[0] = getMsgByte()
        return modelArray
    }

    // Each setting becomes lowercase hex padded to at least two digits, while mapNumber stays
    // unpadded decimal. With map 1 and values 10, 255, 0 and 25, the result is "$M$M#W1" +
    // "0aff0019" + "#@", which is 17 characters.
    private fun getMsgToWrite(): String {
        val peakPowerMotorStr: String = Integer.toHexString(peakPowerMotor.value).padStart(2, '0')
        val responsivenessStr: String = Integer.toHexString(responsiveness.value).padStart(2, '0')
        val accelerationStr: String = Integer.toHexString(acceleration.value).padStart(2, '0')
        val maxSpeedStr: String = Integer.toHexString(maxSpeedAssist).padStart(2, '0')
        return PREFIX + mapNumber + peakPowerMotorStr +
                responsivenessStr + accelerationStr + maxSpeedStr + SUFFIX
    }

    // The text is copied into a zeroed 17-byte buffer. Shorter text leaves trailing zero bytes.
    // Longer text, such as a two-digit map number or a value above 0xFF, makes put throw
    // BufferOverflowException.
    private fun getMsgByte(): ByteArray {
        val buff = ByteBuffer.wrap(ByteArray(LENGTH))
        buff.put(getMsgToWrite().toByteArray(Charset.forName("UTF-8")))
        return buff.array()
    }
}
