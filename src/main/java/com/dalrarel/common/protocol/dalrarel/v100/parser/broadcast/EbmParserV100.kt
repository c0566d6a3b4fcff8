/*
 * Decodes the EBM broadcast and merges it into the EbmData held by Ebike.ebm, because each packet
 * carries only part of the record. A kind-1 packet supplies odometry and autonomy and keeps the
 * stored trip. A kind-2 packet supplies a new Trip and keeps the stored odometry and autonomy, and
 * it is dropped while nothing is stored yet. The remaining fields are refreshed from every
 * accepted packet.
 */
package com.dalrarel.common.protocol.dalrarel.v100.parser.broadcast

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.models.objects.ebike.Trip
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.read16BitValueAsInt
import com.dalrarel.common.protocol.read24BitValueAsInt
import com.dalrarel.common.protocol.readUnsignedByte

/**
 * Parses the EBM broadcast. Content byte 9 selects whether the two leading values
 * carry odometry/autonomy (1) or the trip (2).
 */
object EbmParserV100 : IMessageParser {

    const val PREFIX = "\$j\$Z#"
    const val SUFFIX = "#@"

    private const val MESSAGE_LENGTH = 17

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        // Shorter messages are ignored silently. A 17-byte message leaves 10 content bytes, which
        // covers exactly offsets 0 to 9, while offsets 10 to 12 are read only when present.
        if (message.size >= MESSAGE_LENGTH) {
            val content = message.copyOfRange(5, message.size - 2)

            val odometerInt =
                read24BitValueAsInt(content, 0)

            val tripInt =
                read16BitValueAsInt(content, 3)
            val tripFloat = tripInt / 10f

            val transInt = readUnsignedByte(content[5])
            // Only a raw value of exactly 1 gives true; every other value gives false.
            val transSign = if (transInt == 1) true else false

            val speedSupported = readUnsignedByte(content[6])

            // Kept as a signed Byte, so the toInt calls below yield values from -128 to 127, as do
            // the optional bytes at 10 to 12.
            val speedVehicleInt = content[7]

            val speedSensorMeasurement = content[8]

            val batterySoc = readUnsignedByte(content[9])

            val onOffTypeInt = if (content.size > 10) content[10].toInt() else null // 0 -> Off | 1 -> On

            val controllerTemp = if (content.size > 11) content[11].toInt() else null

            val autonomy = if (content.size > 12) content[12].toInt() else null

            var ebm: EbmData? = null

            // Read before the new record is built, so kind-1 and kind-2 packets can each carry
            // over the part sent by the other.
            val existingEbm = Ebike.ebm.ebmData

            ebm = when (batterySoc) {

                1 -> {
                    if (existingEbm != null) {
                        // The first value keeps its fraction: 12345 gives 1234500. The second
                        // keeps its fraction too: 55 gives 5500.0.
                        EbmData(
                            odometerInt.toLong() * 100,
                            tripFloat * 1000,
                            transSign,
                            speedSupported,
                            existingEbm.trip,
                            speedSensorMeasurement.toInt(),
                            speedVehicleInt.toInt()
                        )
                    } else {
                        EbmData(
                            odometerInt.toLong() * 100,
                            tripFloat * 1000,
                            transSign,
                            speedSupported,
                            accelerometerY = speedSensorMeasurement.toInt(),
                            accelerometerZ = speedVehicleInt.toInt()
                        )
                    }
                }

                2 -> {
                    // With no stored record there is no odometry or autonomy to pair the trip
                    // with, so the packet yields null and is discarded.
                    if (existingEbm != null) {
                        EbmData(
                            existingEbm.odometry,
                            existingEbm.autonomy,
                            transSign,
                            speedSupported,
                            Trip(
                                odometerInt.toLong() * 100,
                                tripFloat * 1000
                            ),
                            speedSensorMeasurement.toInt(),
                            speedVehicleInt.toInt()
                        )
                    } else null

                }

                else -> null
            }

            // Selector values other than 1 and 2 leave the model untouched, but the null result is
            // still printed below.
            if (ebm != null) {
                Ebike.ebm.update(ebm)
            }

            println("EbmParserV1:: $ebm")
        }
    }
}
