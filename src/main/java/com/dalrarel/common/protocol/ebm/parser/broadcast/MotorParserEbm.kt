/*
 * Decodes a motor broadcast packet and logs its payload. It then builds a MotorData from power,
 * speed, torque, temperature and assist level, and pushes it first to the Ebike motor model and
 * then to the shared Speed model. Packets below the MOTOR length are ignored.
 */
package com.dalrarel.common.protocol.ebm.parser.broadcast

import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.ebm.ProtocolEbm
import com.dalrarel.common.protocol.read16BitValueAsInt
import com.dalrarel.common.protocol.readUnsignedByte
import com.dalrarel.common.protocol.toHexString

object MotorParserEbm : IMessageParser {
    override fun parseMessageAndUpdateModel(message: ByteArray) {
        if (message.size >= ProtocolEbm.PriorityMessages.MOTOR.value) {
            // The logged slice drops the first five bytes and the last two; it is used only in the
            // println.
            val arr = message.copyOfRange(5, message.size-2)
            println("VMM:: MotorParserV1 size = ${arr.size}, HEX: ${arr.toHexString()} ")
            val drivingStatus = message[5]
            val assistanceLevel = message[6]
            // Power, velocity and motor temperature are in tenths: a raw 253 becomes 25.3. The
            // temperature is later truncated by toInt, so 45.9 becomes 45.
            val power = read16BitValueAsInt(message, 7) / 10.0F
            val velocity = read16BitValueAsInt(message, 9) / 10.0F
            val lastSrv = message[11].readUnsignedByte()
            // Torque is a signed byte, so raw values above 127 reach the model as negative
            // percentages.
            val torque = message[12]
            val motorTemp = read16BitValueAsInt(message, 13) / 10.0F
            val gear = message[15]

            val md = MotorData(
                assistLevel = assistanceLevel.toInt(),
                temperatureCelsius = motorTemp.toInt(),
                powerAmp = null,
                speedKmH = velocity,
                wheelSpeedOrCadencePedalsRPM = null,
                torqueMotorOrPedalPct = torque.toInt(),
                powerMaxAmp = 0f,
                maxTorqueMotorOrPedalPct = 0,
                motorPowerWatts = power,
                riderPowerWatts = null
            )
            println("VMM:: MotorParserV1 = $md")
            Ebike.motor.update(md)
            // The same velocity float stored in speedKmH is also passed to Speed.
            Speed.updateSpeedKmHFromEbike(velocity)

        }
    }
}
