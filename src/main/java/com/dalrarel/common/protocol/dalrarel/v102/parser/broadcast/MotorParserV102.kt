/*
 * Decodes motor broadcasts of at least 20 bytes into a MotorData for Ebike.motor, and also pushes
 * the decoded speed to Speed. Fields are read from the payload left after removing prefix and
 * suffix. Scaled values are divided by 10 or 100 to give one or two decimals. Temperature and
 * maximum torque are always 0, and the torque and rider power fields are always null.
 */
package com.dalrarel.common.protocol.dalrarel.v102.parser.broadcast

import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.read16BitValueAsInt
import com.dalrarel.common.protocol.readUnsignedByte

object MotorParserV102 : IMessageParser {

    const val PREFIX = "\$m\$Z#"
    const val SUFFIX = "#@"
    private const val MESSAGE_LENGTH = 20

    override fun parseMessageAndUpdateModel(message: ByteArray) {

        if (message.size < MESSAGE_LENGTH) return
        // A 20-byte message leaves 13 payload bytes, indices 0..12, so the two-byte read at offset
        // 11 is the last one that fits.
        val motorData = message.copyOfRange(PREFIX.length, message.size - SUFFIX.length)

        val motorModel = MotorData(
            temperatureCelsius = 0,
            speedKmH = motorData.read16BitValueAsInt(4) / 10f,
            assistLevel = motorData[6].readUnsignedByte(),
            powerAmp = motorData.read16BitValueAsInt(9) / 10f,
            wheelSpeedOrCadencePedalsRPM = motorData.read16BitValueAsInt(11),
            torqueMotorOrPedalPct = null,
            powerMaxAmp = motorData.read16BitValueAsInt(2) / 100f,
            maxTorqueMotorOrPedalPct = 0,
            motorPowerWatts = motorData.read16BitValueAsInt(7) / 10f,
            riderPowerWatts = null,
        )

        Ebike.motor.update(motorModel)

        // Decodes the same value as speedKmH above, so the global speed and the motor model report
        // the same figure.
        Speed.updateSpeedKmHFromEbike(motorData.read16BitValueAsInt(4) / 10f)
    }
}
