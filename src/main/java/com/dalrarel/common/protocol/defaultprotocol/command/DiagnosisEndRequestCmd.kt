/*
 * Builds the command that closes a diagnosis session, sent as one UTF-8 frame.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

/**
 * Closes the diagnosis session; the bike answers "$d$E#OK#@" (DiagnosisEndResponseParse).
 */
class DiagnosisEndRequestCmd : ICommand {

    override fun encode(): Array<ByteArray> {
        return arrayOf(COMMAND_SYNTAX.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val name = "DiagnosisEndRequestCmd"
        /**
         * The backslashes stop Kotlin templates, so the literal bytes are $D$E#@.
         */
        const val COMMAND_SYNTAX = "\$D\$E#@"
    }
}
