/*
 * Strips the framing from a security challenge and hands the remaining text to the installation
 * configuration, so "Z0abc@" yields the challenge "abc". Every "Z0" and every "@" is removed
 * wherever it occurs.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser

class SecurityChallengeParser : IMessageParser {

    companion object {
        private const val MESSAGE_PREFIX = "Z0"
        private const val MESSAGE_SUFFIX = "@"
    }

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        val messageString = String(message)
        Ebike.installationConfiguration.onInitChallenge(
            challengeMessage = messageString
                .replace(MESSAGE_PREFIX, "")
                .replace(MESSAGE_SUFFIX, "")
        )
    }
}
