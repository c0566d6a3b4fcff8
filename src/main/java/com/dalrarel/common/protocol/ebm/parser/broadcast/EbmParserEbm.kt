/*
 * Decodes the EBM broadcast packet into total time, total distance, a ready flag and a battery
 * byte, and pushes them as one EbmData to the Ebike ebm model. Shorter packets are ignored.
 */
package com.dalrarel.common.protocol.ebm.parser.broadcast

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.ebm.ProtocolEbm
import com.dalrarel.common.protocol.read32BitValueAsInt
import com.dalrarel.common.protocol.readUnsignedByte

object EbmParserEbm : IMessageParser {
    override fun parseMessageAndUpdateModel(message: ByteArray) {
        if (message.size >= ProtocolEbm.PriorityMessages.EBM.value) {
            // Both 32-bit totals are in tenths. Time is then truncated by toLong, so a raw 12345
            // yields 1234.
            val totalTime = read32BitValueAsInt(message, 5) / 10.0
            val totalDistance = read32BitValueAsInt(message, 9) / 10.0f
            // Only a byte exactly equal to 1 counts as ready.
            val ready = message[13] == 1.toByte()
            val battery = message[14].readUnsignedByte()
            val ed = EbmData(
                totalTime.toLong(),
                totalDistance,
                ready,
                battery,
            )
            Ebike.ebm.update(ed)
        }
    }
}
