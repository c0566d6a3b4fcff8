/*
 * Handles the reply to a VIN write. It decodes the bytes as UTF-8, strips the W0 prefix and the @
 * suffix, and reports success only when a write is still in INIT state and the remaining text
 * equals the VIN requested. Any other reply changes nothing, and no failure is reported.
 */
package com.dalrarel.common.protocol.ebm.parser.command

import android.util.Log
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.WriteVinNumberStatusEnum
import com.dalrarel.common.protocol.IMessageParser
import kotlin.text.Charsets

class WriteVinNumberResultBHParserEbm() : IMessageParser {

    companion object {
        private const val MESSAGE_PREFIX = "W0"
        private const val MESSAGE_SUFFIX = "@"
    }


    override fun parseMessageAndUpdateModel(message: ByteArray) {

        // Removes the leading "W0" and the trailing "@" before comparing
        // with the VIN sent.
        val strResult = String(message, Charsets.UTF_8)
            .removePrefix(MESSAGE_PREFIX)
            .removeSuffix(MESSAGE_SUFFIX)
        // removePrefix and removeSuffix do nothing when the marker is absent, so a reply of ABC@
        // still matches a requested ABC. Any extra trailing byte makes the exact comparison fail.
        val resultWasSuccess =
            Ebike.installationConfiguration.vinNumberData.status == WriteVinNumberStatusEnum.INIT &&
            Ebike.installationConfiguration.vinNumberData.vinNumberToWrite == strResult

        Log.d("INSTALL_CONF", "WriteVinNumberResultParserV0 BH : RESULT: $strResult" )
        Log.d("INSTALL_CONF", "WriteVinNumberResultParserV0 BH : WRITE : ${Ebike.installationConfiguration.vinNumberData.vinNumberToWrite}" )


        if (resultWasSuccess) {
            Ebike.installationConfiguration.onWriteVinNumberSuccess()
        }
    }
}
