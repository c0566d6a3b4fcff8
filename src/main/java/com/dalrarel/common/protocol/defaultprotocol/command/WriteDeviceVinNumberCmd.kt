/*
 * Frames a VIN as "W0" + VIN + "@", so "ABC123" becomes "W0ABC123@". Creating the command notifies
 * Ebike.installationConfiguration at once, so a command built but never sent still triggers that
 * notification.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class WriteDeviceVinNumberCmd(private val vinNumber: String) : ICommand {

    init {
        Ebike.installationConfiguration.onInitWriteVinNumber(vinNumber)
    }

    override fun encode(): Array<ByteArray> {
        val message = PREFIX + vinNumber + SUFFIX
        return arrayOf(message.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val name = "WriteDeviceVinNumberCmd"
        const val PREFIX = "W0"
        const val SUFFIX = "@"
    }
}
