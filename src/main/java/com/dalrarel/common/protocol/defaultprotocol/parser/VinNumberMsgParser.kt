/*
 * Handles VIN number replies in two framings and decides whether the connection is validated. A
 * long form with the "$s$V#" prefix and a short form starting with "R" each yield a 17-character
 * payload, which is then checked. The reply is then forwarded as a diagnosis reading, accepted as
 * the bike's VIN, or rejected with a disconnect. A pending VIN write in INIT state is marked
 * successful by any incoming message, before validation runs.
 */
package com.dalrarel.common.protocol.defaultprotocol.parser

import android.util.Log
import com.dalrarel.common.ble.BleManager
import com.dalrarel.common.ble.models.gatt.GattServiceEbike
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.diagnosis.DataTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.diagnosis.response.DiagnosisReadUnitResponse
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.installation.WriteVinNumberStatusEnum
import com.dalrarel.common.protocol.IMessageParser
import com.dalrarel.common.utils.ServiceLocator

object VinNumberMsgParser : IMessageParser {

    override fun parseMessageAndUpdateModel(message: ByteArray) {
        val messageString = String(message)

        var VIN_NUMBER_LENGTH = 17

        val v1prefixCheck = messageString.startsWith("\$s\$V#")
        val messageWithoutPrefixSuffix = if (v1prefixCheck) {
            messageString
                    .replace("\$s\$V#", "")
                    .replace("#@", "")
        } else {
            // The short form is two leading characters, 17 VIN characters and a trailing '@', 20
            // characters in all, and every '@' is then removed. Any other unframed message gives
            // an empty payload.
            if (messageString.length == VIN_NUMBER_LENGTH + 3 && messageString.endsWith("@")) {
                messageString.substring(2).replace("@", "")
            } else {
                ""
            }
        }

        // a VIN number write still in INIT state is reported as successful
        if (Ebike.installationConfiguration.vinNumberData.status == WriteVinNumberStatusEnum.INIT) {
            Ebike.installationConfiguration.onWriteVinNumberSuccess()
        }

        // Application metadata can turn validation off, and it defaults to on. The length test
        // comes first, so the two-character substring is only taken from a 17-character payload,
        // and two fixed 17-character filler strings are rejected.
        var isValid = if  ((ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware).getMetaDataByKey("ENABLE_FEATURE_VIN_NUMBER_VALIDATION",true)) {
            messageWithoutPrefixSuffix.length == VIN_NUMBER_LENGTH
                    && messageWithoutPrefixSuffix != "00000000000000000"
                    && messageWithoutPrefixSuffix != "FFFFFFFFFFFFFFFFF"
                    && Regex("[a-zA-Z0-9]{2}").matches(messageWithoutPrefixSuffix.substring(0,2))
        } else {
            true
        }

        Log.i("LOGBLE", "isValid?$isValid")
        Log.i("LOGBLE", messageString)
        if (v1prefixCheck.not()) {
            // A message shorter than 2 characters has no short-form prefix and is ignored below.
            val v2prefixCheck = messageString.startsWith("R0")
            if (!v2prefixCheck) {
                if (messageString.length >= 2 && messageString.substring(0, 1) == "R") {
                    Log.i("LOGBLE", "VinNumberParser valid? R")
                    // The second character is parsed as a number, so "R1" forwards the payload,
                    // which may be empty, as a VIN reading for device code 1.
                    val device = messageString.substring(1, 2).toInt()
                    Ebike.diagnosis.onDiagnosisReadUnit(
                        DiagnosisReadUnitResponse(
                            device = DeviceTypeEnum.codeOf(device),
                            dataType = DataTypeEnum.VIN_NUMBER,
                            value = messageWithoutPrefixSuffix
                        )
                    )
                }
                // Unframed messages other than "R0" stop here, so they never change the connection
                // or the stored VIN.
                return
            }
        }

        if (isValid) {
            Log.i("LOGBLE", "VinNumberParser valid? B")
            // The connection is marked validated only when a GATT connection exists, and the
            // device name falls back to the device address.
            GattServiceEbike.bleGatt?.run{
                Ebike.connection.update(ConnectionData(connectionState = ConnectionState.CONNECTED_VALIDATED,
                        gattStatusOk = true,
                        deviceName = this.device.name ?: this.device.address,
                        deviceAddress = this.device.address ))
            }
            Ebike.diagnosis.updateVinNumber(messageWithoutPrefixSuffix)
        } else {
            Log.i("LOGBLE", "VinNumberParser invalid")
            Ebike.diagnosis.notifyVinNumberInvalid()
            BleManager.disconnect(GattServiceEbike)
        }
    }
}
