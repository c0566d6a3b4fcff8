/*
 * Encodes a millisecond timestamp as 24-hour "HH:mm" between "$S$T#" and "#@", e.g. 14:05 gives
 * "$S$T#14:05#@".
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date

class TimeCmd(private val currentTimeInMillis: Long) : ICommand {

    override fun encode(): Array<ByteArray> {
        val time = Date(currentTimeInMillis)
        // SimpleDateFormat uses the default time zone, so one instant can encode differently per
        // zone; building it per call avoids sharing this non-thread-safe formatter.
        val format = SimpleDateFormat("HH:mm")
        val dateFormat = format.format(time)
        val message = PREFFIX + dateFormat + SUFFIX
        return arrayOf(message.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val name = "TimeCmd"
        const val PREFFIX = "\$S\$T#"
        const val SUFFIX = "#@"
    }
}
