/*
 * Interprets an engine map acknowledgement from the text at offsets 5 to 7. Only an exact OK
 * confirms the map; any other text, including ER, is reported as an error. An exception while
 * reading is only printed and leaves the model unchanged.
 */
package com.dalrarel.common.protocol.ebm.parser.command

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.readSubArrayAsString

object EngineMapsAckMsgParserEbm : IMessageParser {

    const val OK = "OK"
    const val ER = "ER"
    public const val LENGTH = 9

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        try{
            val result = message.readSubArrayAsString(5, 7)
            if(result == OK){
                Ebike.engineMapsConf.ackOkEngineMap()
            }
            else {
                Ebike.engineMapsConf.ackErrEngineMap()
            }
        }
        catch (e : Exception){
            e.printStackTrace()
        }

    }
}
