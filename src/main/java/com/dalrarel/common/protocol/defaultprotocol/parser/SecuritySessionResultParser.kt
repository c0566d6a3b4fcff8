/*
 * Reports the outcome of a security session. After the frame markers are removed, only a payload
 * exactly equal to "OK" counts as success, so "$d$Z#OK#@" succeeds while "$d$Z#ER#@", an empty
 * payload or extra text each report a challenge error.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser

class SecuritySessionResultParser : IMessageParser {

    companion object {
        private const val CHALLENGE_OK = "OK"
        private const val MESSAGE_PREFIX = "\$d\$Z#"
        private const val MESSAGE_SUFFIX = "#@"
    }

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        val messageString = String(message)
        val messageWithoutPrefixSuffix = messageString
            .replace(MESSAGE_PREFIX, "")
            .replace(MESSAGE_SUFFIX, "")

        when {
            messageWithoutPrefixSuffix == CHALLENGE_OK ->
                Ebike.installationConfiguration.onChallengeSuccess()
            else -> Ebike.installationConfiguration.onChallengeError()
        }
    }
}
