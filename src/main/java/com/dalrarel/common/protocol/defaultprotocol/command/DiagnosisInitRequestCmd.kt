/*
 * Builds the command that opens a diagnosis session, sent as one UTF-8 frame.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

/**
 * Opens a diagnosis session; the bike answers "$d$I#OK#@" (DiagnosisInitResponseParse).
 */
class DiagnosisInitRequestCmd : ICommand {

    override fun encode(): Array<ByteArray> {
        return arrayOf(COMMAND_SYNTAX.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val name = "DiagnosisInitRequestCmd"
        /**
         * The backslashes stop Kotlin templates, so the literal bytes are $D$I#@.
         */
        const val COMMAND_SYNTAX = "\$D\$I#@"
    }
}
