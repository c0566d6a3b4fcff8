/*
 * Decodes e-bike broadcast messages and merges them into Ebike.ebm. The speedUnit byte selects
 * what the distance fields mean: 1 means total odometry and autonomy, and 2 means trip values.
 * Pedal, assist, speed and cadence are refreshed in both cases. A trip message needs existing
 * model data to merge into, so the fields it does not carry can be kept.
 */
package com.dalrarel.common.protocol.dalrarel.v102.parser.broadcast

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.models.objects.ebike.Trip
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.protocol.read16BitValueAsInt
import com.dalrarel.common.protocol.read24BitValueAsInt
import com.dalrarel.common.protocol.readUnsignedByte

object EbmParserV102 : IMessageParser {

    const val PREFIX = "\$j\$Z#"
    const val SUFFIX = "#@"

    private const val MESSAGE_LENGTH = 17

    override fun parseMessageAndUpdateModel(message: ByteArray) {

        if (message.size < MESSAGE_LENGTH) return
        // Strips the 5-byte prefix and the 2-byte suffix. A 17-byte message therefore leaves a
        // 10-byte payload, indices 0..9, and bytes 10..12 are read only when the message is
        // longer.
        val ebm = message.copyOfRange(PREFIX.length, message.size - SUFFIX.length)

        // A raw 12345 gives 1234.5. The later scaling keeps the decimal and gives 1234500, as
        // autonomy keeps its decimal (12.5 becomes 12500).
        val odometry = ebm.read24BitValueAsInt(0) / 10.0 //km One Decimal
        val autonomy = ebm.read16BitValueAsInt(3) / 10.0f //km One Decimal
        val pedalsActive = ebm[5].readUnsignedByte() == 1
        val assistLevel = ebm[6].readUnsignedByte()

        // speed and cadence are read as unsigned bytes, so they range from 0 to 255.
        val speed = ebm[7].readUnsignedByte() // Km/h
        val cadence = ebm[8].readUnsignedByte()  //rpm
        val speedUnit = ebm[9].readUnsignedByte()
        val tripOdometry = if (ebm.size > 10) {
            ebm[10]
        }else null
        val tripAutonomy = if (ebm.size > 11) {
            ebm[11]
        }else null
        val tripMeasureMode = if (ebm.size > 12) {
            ebm[12]
        }else null


        // When no data exists yet, only a speedUnit 1 message creates it, with a null trip. A
        // speedUnit 2 message is dropped until then.
        val ebmDataCurrent = Ebike.ebm.ebmData

        /**
         * Unique information through this message
         *
         * 1 -> Odometry
         * 2 -> Trip
         * */
        val ebmData : EbmData? = ebmDataCurrent?.let { current ->
            when (speedUnit) {
                // Total values replace odometry and autonomy, and the current trip is carried over
                // unchanged.
                1 -> {// odometry
                    EbmData(
                        Math.round(odometry * 1000) ,
                        autonomy *1000,
                        pedalsActive,
                        assistLevel,
                        current.trip,
                        cadence.toInt(),
                        speed.toInt()
                    )
                }
                // Trip values are stored in a new Trip, while the current total odometry and
                // autonomy are carried over.
                2 -> { // trip
                    EbmData(
                        current.odometry,
                        current.autonomy,
                        pedalsActive,
                        assistLevel,
                        trip = Trip(
                            Math.round(odometry * 1000),
                            autonomy * 1000
                        ),
                        cadence.toInt(),
                        speed.toInt()
                    )
                }
                else -> { null }
            }
        }?: run{
            if(speedUnit == 1) {
                EbmData(
                    Math.round(odometry * 1000),
                    autonomy *1000,
                    pedalsActive,
                    assistLevel,
                    null,
                    cadence.toInt(),
                    speed.toInt()
                )
            }
            else null
        }
        // A null result, from an unknown speedUnit or a trip message with no prior data, leaves
        // the model unchanged.
        ebmData?.let {
            Ebike.ebm.update(it)
        }

        println("EbmParserV1:: $ebmData" )
    }
}
