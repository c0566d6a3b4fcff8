/*
 * Parses engine-map replies from the bike. Acknowledgement text becomes an OK or error ack on
 * Ebike.engineMapsConf, and a 17-character frame is decoded into an EngineMapX20 that is added to
 * that same configuration. Checks run in the order OK, ER, then length, so a reply containing
 * either token is treated as an ack before its length is tested.
 */
package com.dalrarel.common.protocol.dalrarel.v102.parser.command

import android.util.Log
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EngineMapX20
import com.dalrarel.common.models.objects.ebike.X20Value
import com.dalrarel.common.protocol.IMessageParser

object EngineMapsParserV102 : IMessageParser {
    /**
     * Whole frame length: the 5-character PREFIX, plus 10 payload characters, plus the 2-character
     * SUFFIX.
     */
    const val LENGTH = 17

    const val PREFIX = "\$m\$M#"
    const val SUFFIX = "#@"

    const val ERROR = "ER"
    const val OK = "OK"

    override fun parseMessageAndUpdateModel(message: ByteArray) {

        val str = String(message)
        // Computed on first use, in the payload branch only.
        val readFull by lazy { message.copyOfRange(PREFIX.length, message.size - SUFFIX.length) }
        val payload by lazy { String(readFull) }

        if (str.contains(OK)) {
            Log.i("MOTOR_MAPS", str)
            Ebike.engineMapsConf.ackOkEngineMap()
        } else if (str.contains(ERROR)) {
            Log.i("MOTOR_MAPS", str)
            Ebike.engineMapsConf.ackErrEngineMap()
        } else if (str.length == LENGTH) {

            // W, obj, asi, acc, brake, bra (hex fields of the payload)

            val isWatt = payload[0] == 'W'


            // Example payload W1A0320510 gives isWatt true, obj 1, asi 160, acc 50, brake 5 and
            // bra 16; a non-hex character makes toInt(16) throw NumberFormatException out of this
            // method.
            val obj = payload.substring(1,2).toInt(16)
            val asi = payload.substring(2,4).toInt(16)
            val acc = payload.substring(4,6).toInt(16)
            val brake = payload.substring(6,8).toInt(16)
            val bra = payload.substring(8,10).toInt(16)

            // Arguments are passed in the order obj, isWatt, asi, brake, acc, bra, so brake comes
            // before acc here.
            Ebike.engineMapsConf.addEngineMap(
                EngineMapX20(
                    obj,
                    isWatt,
                    X20Value(asi),
                    X20Value(brake),
                    X20Value(acc),
                    bra
                ))
        } else {
            Log.i("MOTOR_MAPS", str)
            Ebike.engineMapsConf.ackErrEngineMap()
        }
    }
}
