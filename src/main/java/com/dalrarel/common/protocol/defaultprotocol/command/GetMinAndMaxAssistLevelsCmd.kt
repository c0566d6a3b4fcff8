/*
 * Frames the current assist level exactly like AssistLevelRelativeCmd ("$M$A#" + level + "#@"), so
 * level 3 gives "$M$A#3#@" and both commands emit identical bytes for equal values.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class GetMinAndMaxAssistLevelsCmd(private val currentAssistLevel: Int) : ICommand {

    override fun encode(): Array<ByteArray> {
        val message = PREFFIX + currentAssistLevel + SUFFIX
        return arrayOf(message.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val name = "GetMinAndMaxAssistLevelsCmd"
        const val PREFFIX = "\$M\$A#"
        const val SUFFIX = "#@"
    }
}
