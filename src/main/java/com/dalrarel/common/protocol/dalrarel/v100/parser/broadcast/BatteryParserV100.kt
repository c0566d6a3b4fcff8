/*
 * Decodes the fixed 20-byte battery broadcast into BatteryData and pushes it to the primary or
 * secondary battery model on Ebike, depending on the identifier read from the packet. The object
 * keeps one piece of shared state: a counter of primary packets received since the last secondary
 * one. Once that counter reaches the threshold, each further primary packet also resets the
 * secondary battery to a default BatteryData.
 */
package com.dalrarel.common.protocol.dalrarel.v100.parser.broadcast

import android.util.Log
import com.dalrarel.common.models.objects.ebike.BatteryData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.read16BitValueAsInt
import com.dalrarel.common.protocol.readUnsignedByte

/**
 * Parses the battery broadcast. The value at content bytes 11-12 divided by 10000
 * tells which battery the packet belongs to (1 = primary, 2 = secondary).
 */
object BatteryParserV100 : IMessageParser {

    const val LENGTH = 20

    const val PREFIX = "\$b\$Z#"
    const val SUFFIX = "#@"

    /**
     * Public and mutable. It goes up by one on each primary packet and back to 0 on each secondary
     * packet, with no upper bound.
     */
    var countConsecutiveBattInternalPackets = 0
    private const val NUMBER_OF_CONSECUTIVE_BATT_PRIM_TO_CONSIDER_OFF_BATT_SEC = 4

    override fun parseMessageAndUpdateModel(message: ByteArray) {

        if (message.size == 20) {

            // Drops the 5-byte prefix and the 2-byte suffix, so a 20-byte message leaves 13
            // content bytes and offsets 11 and 12 exist.
            val content = message.copyOfRange(5, message.size - 2)

            val intBatteryVoltage = read16BitValueAsInt(content, 0)
            val batteryVoltage = intBatteryVoltage / 100f

            val batterySoc = readUnsignedByte(content[2])
            val protectionByte = content[3]

            // toShort makes the current signed: a raw 65436 becomes -100, which gives -10.0 after
            // the division by 10.
            val batteryInstantCurrentFloat =
                read16BitValueAsInt(content, 4).toShort()
            val batteryInstantCurrent = batteryInstantCurrentFloat / 10f

            val batteryTempMosBMS = read16BitValueAsInt(content, 6)
            val batteryTempMosBMSFloat = batteryTempMosBMS / 10f

            val intTempInt = read16BitValueAsInt(content, 8)
            val batteryTempTempInt = intTempInt / 10f

            val statusByte = content[10]

            var batterySoh: Int? = null

// Asegúrate de que el contenido sea lo suficientemente largo para evitar errores
            if (content.size >= 13) {
                batterySoh =
                    read16BitValueAsInt(content, 11)
            }

            // This is integer division, so a raw 20345 gives 2 (secondary). Results of 0, or 3 and
            // above, match neither branch, so the packet changes no model and leaves the counter
            // as it is.
            val serialNumber = if (batterySoh != null) batterySoh / 10000 else 1

            if (serialNumber == 1) {
                // The count is raised before the threshold check below, so the check includes this
                // packet.
                countConsecutiveBattInternalPackets++

                val battery = BatteryData(
                    voltage = batteryVoltage,
                    chargePercentage = batterySoc.toFloat(),
                    temperature = batteryTempTempInt.toInt(),
                    temperatureMos = batteryTempMosBMSFloat.toInt(),
                    currentBatteryAmp = batteryInstantCurrent
                )

                Log.d("${this.javaClass.simpleName} => ", "PRIMARY $battery")

                Ebike.batteryPrimary.update(battery)

                // With the threshold at 4, the fourth primary packet in a row and each one after
                // it reset the secondary battery. A single secondary packet restarts the count.
                if (countConsecutiveBattInternalPackets >= NUMBER_OF_CONSECUTIVE_BATT_PRIM_TO_CONSIDER_OFF_BATT_SEC) {
                    Ebike.batterySecondary.update(
                        BatteryData()
                    )
                }
            } else if (serialNumber == 2) {

                countConsecutiveBattInternalPackets = 0

                val battery = BatteryData(
                    voltage = batteryVoltage,
                    chargePercentage = batterySoc.toFloat(),
                    temperature = batteryTempTempInt.toInt(),
                    temperatureMos = batteryTempMosBMSFloat.toInt(),
                    currentBatteryAmp = batteryInstantCurrent
                )

                Log.d("${this.javaClass.simpleName} => ", "SECONDARY $battery")

                Ebike.batterySecondary.update(battery)

            }

        } else {

            // Messages of any other length are only logged and change nothing.
            Log.e("ERROR :: ", "BATTERY ERROR message $message")
        }
    }
}
