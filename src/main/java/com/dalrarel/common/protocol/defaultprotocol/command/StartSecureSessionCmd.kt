package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

/**
 * Starts a CHAP secure session; the bike answers with the challenge "Z0<challenge>@"
 * (SecurityChallengeParser), and later with "$d$Z#OK#@" to the challenge result
 * (SecuritySessionResultParser).
 */
class StartSecureSessionCmd : ICommand {

    override fun encode(): Array<ByteArray> {
        return arrayOf(COMMAND_SYNTAX.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val name = "StartSecureSessionCmd"
        const val COMMAND_SYNTAX = "\$D\$Z#@"
    }
}
