/*
 * Decodes one engine map data packet. Byte 5 flags the type by comparing it to 'W', byte 6 holds
 * the level as a digit character, bytes 7 to 16 hold up to five km/percentage pairs, and byte 17
 * holds a single value. Any valid pairs go to the Ebike engineMapsConf; otherwise the single value
 * is sent if it is non-negative.
 */
package com.dalrarel.common.protocol.ebm.parser.command

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapPoint
import com.dalrarel.common.models.objects.ebike.EngineMapPoints
import com.dalrarel.common.models.objects.ebike.EngineMapValue
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.readUnsignedByte

object EngineMapsDataMsgParserEbm : IMessageParser {

    public const val LENGTH = 20

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        try {
            if (message.size >= LENGTH) {
                val type = message[5].toInt().toChar() == 'W'
                // The byte is read as a character digit: '3' gives level 3. A non-digit throws,
                // the catch below handles it, and the packet is dropped.
                val level = message[6].toInt().toChar().toString().toInt()
                var e = EngineMapPoints(level, type)
                // Starts are 7, 9, 11, 13 and 15, and each pair also reads the next byte, so the
                // last byte read is 16.
                val range = 7..15 step 2
                for (index in range) {
                    val km = message[index].readUnsignedByte()
                    val percentage = message[index + 1].readUnsignedByte()
                    // A percentage of 0xFF marks an empty slot and is skipped.
                    if (percentage < 0xFF) {
                        e.speedPoints += EngineMapPoint(km, percentage)
                    }
                }
                val ps = message[17]
                val v = EngineMapValue(level, type, ps.toInt())

                if(e.speedPoints.size > 0){
                    println("EngineMapsDataMsgParserV0 OTHERS: $e")
                    Ebike.engineMapsConf.addEngineMap(e)
                }
                else if (ps >= 0){
                    println("EngineMapsDataMsgParserV0 X35: $v")
                    Ebike.engineMapsConf.addEngineMap(v)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
