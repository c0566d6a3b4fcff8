/*
 * Builds a diagnosis read request for one unit by putting the device code's string form into the
 * %s slot, e.g. a code of "01" gives "$D$R#01#@", returned as one UTF-8 frame.
 */
package com.dalrarel.common.protocol.defaultprotocol.command

import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.protocol.ICommand
import java.nio.charset.Charset

class DiagnosisReadUnitRequestCmd(val device: DeviceTypeEnum) : ICommand {

    override fun encode(): Array<ByteArray> {
        val value = String.format(COMMAND_SYNTAX, device.code)
        return arrayOf(value.toByteArray(Charset.forName("UTF-8")))

    }

    companion object {
        const val name = "DiagnosisReadUnitRequestCommand"
        private const val COMMAND_SYNTAX = "\$D\$R#%s#@"
    }
}
