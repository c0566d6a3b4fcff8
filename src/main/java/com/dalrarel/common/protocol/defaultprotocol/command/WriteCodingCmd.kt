/*
 * Writes a coding string to one device as "C" + device code + coding + "@", e.g. code "01" and
 * coding "ABC" give "C01ABC@", returned as one UTF-8 frame and logged under INSTALL_CONF.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import android.util.Log
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class WriteCodingCmd(private val coding: String, private val device: DeviceTypeEnum) : ICommand {

    /**
     * This runs at construction, so installationConfiguration is notified even if encode is never
     * called.
     */
    init {
        Ebike.installationConfiguration.onInitWriteCoding(device, coding)
    }

    override fun encode(): Array<ByteArray> {
        val message = PREFFIX + device.code + coding + SUFFIX
        Log.d("INSTALL_CONF", "WriteCodingCmd: $message CALLED")
        return arrayOf(message.toByteArray(Charset.forName("UTF-8")))
    }

    companion object {
        const val name = "WriteCodingCmd"
        const val PREFFIX = "C"
        const val SUFFIX = "@"
    }
}
