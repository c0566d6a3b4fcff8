/*
 * Decodes a battery broadcast packet into current, charge, temperature and voltage, then sends it
 * to the primary or the secondary battery model according to an id taken from an optional field. A
 * counter on the singleton tracks primary packets received since the last secondary one. Each
 * secondary packet resets the counter, and once it reaches the threshold the secondary battery is
 * marked off. Packets shorter than the BATTERY length are ignored.
 */
package com.dalrarel.common.protocol.ebm.parser.broadcast

import com.dalrarel.common.models.objects.ebike.BatteryData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.ebm.ProtocolEbm
import com.dalrarel.common.protocol.read16BitValueAsInt
import com.dalrarel.common.protocol.readUnsignedByte

object BatteryParserEbm : IMessageParser {

    /**
     * Persists across calls because the object is a singleton; it counts primary packets since the
     * last secondary one.
     */
    var countConsecutiveBattInternalPackets = 0
    /**
     * With 4, the fourth primary packet in a row is the first to switch the secondary battery off.
     */
    const val NUMBER_OF_CONSECUTIVE_BATT_PRIM_TO_CONSIDER_OFF_BATT_SEC = 4

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        if (message.size >= ProtocolEbm.PriorityMessages.BATTERY.value) {
            // Current and voltage arrive in tenths: a raw 125 becomes 12.5.
            val current = read16BitValueAsInt(message, 5) / 10.0F
            val charge = message[7].readUnsignedByte().toFloat()
            // This is kept as a signed byte, so a raw 0xF6 becomes -10 after toInt.
            val temperature = message[8]
            val voltage = read16BitValueAsInt(message, 9) / 10.0F
            val voltageCell11 = read16BitValueAsInt(message, 11) / 10.0F
            val voltageCell3b = read16BitValueAsInt(message, 13) / 10.0F
            // The field at offset 15 is read only when the packet has at least 19 bytes; shorter
            // packets leave soc null.
            val soc = if (message.size >= 19) read16BitValueAsInt(message, 15) else null
            // Without the extra field the packet comes from the primary battery
            val monoBiBatteryId =
                when (soc) {
                    null -> {
                        1
                    }
                    else -> {
                        (soc / 10000)
                    }
                }


            // The id is soc divided by 10000 with integer division: 20350 gives 2 and 15000 gives
            // 1. Values below 10000 give 0, and values of 30000 or more give 3 or higher; these
            // match neither branch, so the packet updates nothing and leaves the counter as it
            // was.
            if (monoBiBatteryId == 1) {
                //BATTERY PRIMARY
                countConsecutiveBattInternalPackets++
                val bd = BatteryData(
                    currentBatteryAmp = current,
                    chargePercentage = charge,
                    temperature = temperature.toInt(),
                    voltage = voltage,
                )
                Ebike.batteryPrimary.update(bd)
                // The counter keeps growing past the threshold, so each further primary packet
                // sends turnOn = false again.
                if (countConsecutiveBattInternalPackets >= NUMBER_OF_CONSECUTIVE_BATT_PRIM_TO_CONSIDER_OFF_BATT_SEC) {
                    Ebike.batterySecondary.update(
                        BatteryData(turnOn = false)
                    )
                }
            } else if (monoBiBatteryId == 2) {
                //BATTERY SECONDARY
                countConsecutiveBattInternalPackets = 0
                val bd = BatteryData(
                    currentBatteryAmp = current,
                    chargePercentage = charge,
                    temperature = temperature.toInt(),
                    voltage = voltage,
                )
                Ebike.batterySecondary.update(bd)
            }
        }
    }
}
