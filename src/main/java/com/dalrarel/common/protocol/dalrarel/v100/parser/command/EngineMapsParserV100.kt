/*
 * Handles engine map replies by searching the whole decoded message text. A reply containing OK or
 * ER acknowledges a map operation, and a 17-byte reply is read as one map entry and added to
 * Ebike.engineMapsConf. Anything else is treated as an error acknowledgement.
 */
package com.dalrarel.common.protocol.dalrarel.v100.parser.command

import android.util.Log
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapX20
import com.dalrarel.common.models.objects.ebike.X20Value
import com.dalrarel.common.protocol.IMessageParser

/**
 * Parses engine map responses: "OK"/"ER" acknowledgements or a hex encoded map entry.
 */
object EngineMapsParserV100: IMessageParser {

    const val PREFIX = "\$m\$M#"
    const val SUFFIX = "#@"
    const val OK = "OK"
    const val ERROR = "ER"
    const val LENGTH = 17


    override fun parseMessageAndUpdateModel(message: ByteArray) {

        val ok = String(message, Charsets.UTF_8)
        // Lazy, so the prefix and suffix are stripped only for a map entry; short acknowledgements
        // never reach copyOfRange.
        val content by lazy { message.copyOfRange(5, message.size - 2) }
        val protocolMapItems by lazy { String(content, Charsets.UTF_8) }

        when {
            // OK is tested first, so text holding both markers counts as success, and so does a
            // 17-byte entry whose text contains either marker.
            ok.contains(EngineMapsParserV100.OK)  -> {
                Log.i("MOTOR_MAPS", ok)
                Ebike.engineMapsConf.ackOkEngineMap()
            }
            ok.contains(EngineMapsParserV100.ERROR) -> {
                Log.i("MOTOR_MAPS", ok)
                Ebike.engineMapsConf.ackErrEngineMap()
            }
            ok.length == LENGTH -> {
                // The content is ten hex characters: a flag, a one-digit id, then four two-digit
                // bytes. For R2C8320A64 the id is 2, max_power 200, max_speed 50, accel_curve 10,
                // max_current 100, and reading is false. Non-hex characters make toInt throw
                // NumberFormatException.
                val reading = protocolMapItems[0] == 'W'
                val id = protocolMapItems.substring(1,2).toInt(16)
                val max_power =  protocolMapItems.substring(2,4).toInt(16)
                val max_speed =  protocolMapItems.substring(4,6).toInt(16)
                val accel_curve =  protocolMapItems.substring(6,8).toInt(16)
                val max_current =  protocolMapItems.substring(8,10).toInt(16)

                // accel_curve is passed before max_speed, the reverse of their order in the
                // message.
                Ebike.engineMapsConf.addEngineMap(
                    EngineMapX20(id,reading,X20Value(max_power),X20Value(accel_curve),
                        X20Value(max_speed), max_current))
            }
            else -> {
                Log.i("MOTOR_MAPS", ok)
                Ebike.engineMapsConf.ackErrEngineMap()
            }
        }
    }
}
