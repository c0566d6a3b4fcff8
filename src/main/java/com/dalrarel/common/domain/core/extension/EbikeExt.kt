/*
 * E-bike extensions that pass the protocol read from the diagnosis data to ConnectHelper for the
 * EBIKE device type. They also build BleCommands for that protocol and request the protocol again
 * after a reconnect.
 */
package com.dalrarel.common.domain.core.extension

import android.util.Log
import com.dalrarel.common.ble.BleCommands
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.ProtocolVersions

fun Ebike.setReadBleProtocolVersion() {
    diagnosis.diagnosisData?.protocol?.let {
        Log.d("LOGEBIKEPARSER", it)
        ConnectHelper.setProtocol(BleDeviceTypeEnum.EBIKE, it)
    }
}

// Falls back to the EBM protocol when no protocol was read
fun Ebike.setReadBleProtocolVersionOnReconnect() {
    diagnosis.diagnosisData?.protocol?.let {
        Log.d("LOGEBIKEPARSER", it)
        ConnectHelper.setProtocol(BleDeviceTypeEnum.EBIKE, it)
    } ?: kotlin.run {
        // The EBM fallback is both reported to the diagnosis and set on ConnectHelper, so both see
        // the same protocol.
        diagnosis.notifyProtocolVersion(ProtocolVersions.EBM.value)
        ConnectHelper.setProtocol(BleDeviceTypeEnum.EBIKE, ProtocolVersions.EBM.value)
        Log.d("LOGEBIKEPARSER", "setReadProtocolVersion protocol NULL")

    }
}

fun Ebike.command(): BleCommands {
    Log.d("LOGEBIKEPARSER", "Protocol command ${diagnosis.diagnosisData?.protocol}")
    // A null protocol is passed through unchanged.
    return BleCommands(BleDeviceTypeEnum.EBIKE, diagnosis.diagnosisData?.protocol)
}

fun Ebike.sendDiagnosisOnReconnect() {
    command().readProtocol()
}
