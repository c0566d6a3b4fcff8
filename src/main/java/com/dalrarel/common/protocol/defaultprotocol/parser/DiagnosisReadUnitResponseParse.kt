/*
 * Decodes a diagnosis unit read response and forwards either READ_ERROR or a
 * DiagnosisReadUnitResponse to the shared diagnosis model. Byte 5 holds the device type digit and
 * byte 6 holds the data type digit, while the last two bytes never belong to the payload. An
 * exception from a short frame or a non-digit type byte is caught and printed, so nothing is
 * reported in that case.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import android.util.Log
import com.dalrarel.common.models.objects.diagnosis.DataTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.diagnosis.response.DiagnosisReadUnitResponse
import com.dalrarel.common.models.objects.ebike.Diagnosis
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.IMessageParser
import java.nio.charset.Charset

class DiagnosisReadUnitResponseParse : IMessageParser {

    companion object {
        private const val ERROR = "ER"
    }

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        try {
            // Bytes 7 up to size-2 are compared with "ER", so only an 11-byte frame can match,
            // with bytes 7 and 8 reading "ER".
            val messageString = String(message, 7, message.size - 9, charset = Charset.forName("UTF-8"))

            when {
                messageString == ERROR -> Ebike.diagnosis.update(Diagnosis.ProcessEvent.READ_ERROR)
                else -> {
                    Log.d("VMM :: ${this.javaClass.simpleName} => ", "DIAGNOSIS " + DiagnosisReadUnitResponseParse::class.java.simpleName + " " + String(message))

                    val deviceType = String(message, 5, 1, charset = Charset.forName("UTF-8")).toInt()
                    val dataType = String(message, 6, 1, charset = Charset.forName("UTF-8")).toInt()
                    // The value starts one byte later than the error check, so a 14-byte frame
                    // yields bytes 8 to 11.
                    val msg = String(message, 8, message.size - 10, charset = Charset.forName("UTF-8"))

                    Log.d("LOG1010", "Device Type -> $deviceType, Data Type -> $dataType")

                    Ebike.diagnosis.onDiagnosisReadUnit(
                        DiagnosisReadUnitResponse(
                            device = DeviceTypeEnum.codeOf(deviceType),
                            dataType = DataTypeEnum.codeOf(dataType),
                            value = when (dataType) {
                                // Serial payloads are hex-encoded rather than read as text, and
                                // masking with 0xFF keeps negative bytes positive, so the bytes
                                // 0x0A and 0xFF become "0AFF".
                                DataTypeEnum.SERIAL.code -> message.copyOfRange(8, message.size - 2).joinToString("") {
                                    String.format("%02X", (it.toInt() and 0xFF))
                                }
                                else -> msg
                            }
                        )
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
