/*
 * Wraps an assist level in a fixed prefix and suffix and returns it as one UTF-8 frame, e.g. level
 * 2 gives "$M$A#2#@" and −1 gives "$M$A#-1#@".
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class AssistLevelRelativeCmd(private val assistLevel: Int) : ICommand {

    override fun encode(): Array<ByteArray> {
        var message = PREFFIX + assistLevel + SUFFIX
        return arrayOf(message.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val name = "AssistLevelRelativeCmd"
        const val PREFFIX = "\$M\$A#"
        const val SUFFIX = "#@"
    }
}
