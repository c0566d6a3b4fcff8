/*
 * Builds a fixed-size 20-byte read request for one engine map: the prefix and map number come
 * first, then eleven zero bytes, then the suffix.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays

class EngineMapsReadCmdV0(val mapNumber: Int) : ICommand {

    override fun encode(): Array<ByteArray> {
        val out = ByteBuffer.wrap(ByteArray(LENGTH))
        // For map 3 the content is 7 + 11 + 2 = 20 bytes, filling LENGTH exactly; a map number of
        // two or more characters makes put throw BufferOverflowException.
        out.put((PREFIX + mapNumber).toByteArray(Charset.forName("UTF-8")))
        val zeroBytes = ByteArray(10)
        Arrays.fill(zeroBytes, 0)
        out.put(zeroBytes)
        val value = 0.toByte()
        out.put(value)
        out.put(SUFFIX.toByteArray(Charset.forName("UTF-8")))
        val message = out.array()
        return arrayOf(message)
    }

    companion object {
        const val LENGTH = 20
        const val PREFIX = "\$M\$M#R"
        const val SUFFIX = "#@"
    }
}
