/*
 * Sends a challenge result between "Z0" and "@", e.g. "abc" becomes "Z0abc@", as one UTF-8 frame.
 * The result is inserted unchanged, and each encode call writes a debug entry under the
 * INSTALL_CONF tag.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import android.util.Log
import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class SendChallengeResultCmd(private val result: String) : ICommand {
    override fun encode(): Array<ByteArray> {
        val message = PREFIX + result + SUFFIX
        Log.d("INSTALL_CONF", "SendChallengeResultCmd CALLED")
        return arrayOf(message.toByteArray(Charset.forName("UTF-8")))

    }

    companion object {
        const val name = "SendChallengeResultCmd"
        const val PREFIX = "Z0"
        const val SUFFIX = "@"
    }
}
