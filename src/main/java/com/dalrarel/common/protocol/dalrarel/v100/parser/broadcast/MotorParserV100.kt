/*
 * Decodes the motor broadcast into a MotorData for Ebike.motor, then passes the same speed to
 * Speed, so both receive the same value from each packet. Only speed and motor temperature come
 * from the packet; the other MotorData fields are fixed zeros or nulls.
 */
package com.dalrarel.common.protocol.dalrarel.v100.parser.broadcast

import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.read16BitValueAsInt
import com.dalrarel.common.protocol.readUnsignedByte

/**
 * Parses the motor broadcast and forwards the speed value to [Speed].
 */
object MotorParserV100 : IMessageParser {

    const val PREFIX = "\$m\$Z#"
    const val SUFFIX = "#@"

    private const val MESSAGE_LENGTH = 20

    override fun parseMessageAndUpdateModel(message: ByteArray) {

        // A 20-byte message gives 13 content bytes, which is enough for the two-byte read at
        // offset 11.
        if (message.size >= MESSAGE_LENGTH) {

            val content = message.copyOfRange(5, message.size - 2)

            val currentL1 = content[0]

            val currentL2 = content[1]

            val mosTemp = read16BitValueAsInt(content, 2) / 10f

            val erpm = read16BitValueAsInt(content, 4) / 10f

            //SPEED
            val pressAcceleratorPosition =
                readUnsignedByte(content[6])
            // toShort makes the value signed, and integer division by 100 then drops the fraction:
            // a raw 2599 gives 25 and a raw 65336 gives -2.
            val speedVehicle =
                read16BitValueAsInt(content, 7)
                    .toShort() / 100

            // The toInt below truncates this value, so 31.9 becomes 31.
            val motorTemperature = read16BitValueAsInt(content, 9) / 10f

            val internalErrByte = read16BitValueAsInt(content, 11)

            Ebike.motor.update(
                MotorData(
                    assistLevel = 0,
                    temperatureCelsius = motorTemperature.toInt(),
                    powerAmp = null,
                    speedKmH = speedVehicle.toFloat(),
                    wheelSpeedOrCadencePedalsRPM = null,
                    torqueMotorOrPedalPct = null,
                    powerMaxAmp = 0f,
                    maxTorqueMotorOrPedalPct = 0,
                    motorPowerWatts = null,
                    riderPowerWatts = null
                )
            )
            // Speed is fed the decoded vehicle speed.
            Speed.updateSpeedKmHFromEbike(speedVehicle.toFloat())
        }
    }


}
