/*
 * Decodes 20-byte battery broadcasts and sends the readings to the primary or the secondary
 * battery in Ebike, chosen by a battery index field. The parser is a singleton, so its counter of
 * consecutive primary packets persists across calls. Each secondary packet resets the counter.
 * When four primary packets arrive in a row with no secondary packet, the secondary battery is
 * marked off.
 */
package com.dalrarel.common.protocol.dalrarel.v102.parser.broadcast

import android.util.Log

import com.dalrarel.common.models.objects.ebike.BatteryData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.read16BitValueAsInt
import com.dalrarel.common.protocol.readUnsignedByte

object BatteryParserV102 : IMessageParser {

    private const val NUMBER_OF_CONSECUTIVE_BATT_PRIM_TO_CONSIDER_OFF_BATT_SEC = 4
    /**
     * Shared across all messages: incremented by primary packets and set back to zero by secondary
     * ones.
     */
    var countConsecutiveBattInternalPackets = 0

    const val PREFIX = "\$b\$Z#"
    const val SUFFIX = "#@"
    const val LENGTH = 20

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        if (message.size != LENGTH) {
            Log.e("ERROR :: ","BATTERY ERROR message $message")
            return
        }
        // Strips the 5-byte "$b$Z#" prefix and the 2-byte suffix, so an accepted 20-byte message
        // leaves 13 payload bytes, indices 0..12.
        val batt = message.copyOfRange(5, message.size - 2)

        val voltage = batt.read16BitValueAsInt(0) / 100f

        val power = batt[2].readUnsignedByte()

        val percentage = batt[3]

        // toShort reinterprets the 16-bit value as signed, so a raw 65516 becomes -20 and then
        // -2.0 degrees.
        val temperature = batt.read16BitValueAsInt(4).toShort() / 10f

        val current = batt.read16BitValueAsInt(6) / 10f

        val remainingAutonomyOneDecimal = batt.read16BitValueAsInt(8) / 10f

        val charging = batt[10]

        val numbBattInternals = if (batt.size >= 13) {
            batt.read16BitValueAsInt(11)
        } else {
            null
        };

        // Leading digit of the value: 1 for the primary battery, 2 for the secondary one
        val numBatt = numbBattInternals?.let { it / 10000 } ?: run { 1 }

        // Example: an index of 10003 gives 10003/10000 = 1 (primary), and 20001 gives 2
        // (secondary). Any other quotient updates neither battery.
        if(numBatt == 1){
            ++countConsecutiveBattInternalPackets
            val batteryModel = BatteryData(
                voltage = voltage,
                chargePercentage = percentage.toFloat(),
                temperature = temperature.toInt(),
                currentBatteryAmp = current
            )
            Log.d("${javaClass.simpleName} => ", "PRIMARY $batteryModel")
            Ebike.batteryPrimary.update(batteryModel)
            // The fourth consecutive primary packet, and each one after it until a secondary
            // packet arrives, pushes an off state to the secondary battery.
            if (countConsecutiveBattInternalPackets >= NUMBER_OF_CONSECUTIVE_BATT_PRIM_TO_CONSIDER_OFF_BATT_SEC) {
                val emptyBat = BatteryData(turnOn = false)
                Ebike.batterySecondary.update(emptyBat)
            }
        }

        if(numBatt == 2){
            countConsecutiveBattInternalPackets = 0
            val batteryModel = BatteryData(
                voltage = voltage,
                chargePercentage = percentage.toFloat(),
                temperature = temperature.toInt(),
                currentBatteryAmp = current
                )
            Log.d("${javaClass.simpleName} => ", "SECONDARY $batteryModel")
            Ebike.batterySecondary.update(batteryModel)
        }

    }
}
