/*
 * Encodes an integer status as "$D$T#" + status + "#@", e.g. 1 gives "$D$T#1#@". The constructor
 * passes the status to Ebike.installationConfiguration before any encoding happens.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class WriteStatusCmd(val status: Int) : ICommand {

    init {
        Ebike.installationConfiguration.onInitWriteStatus(status)
    }

    override fun encode(): Array<ByteArray> {
        val message = PREFIX + status + SUFFIX
        return arrayOf(message.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val PREFIX = "\$D\$T#"
        const val SUFFIX = "#@"
    }
}
