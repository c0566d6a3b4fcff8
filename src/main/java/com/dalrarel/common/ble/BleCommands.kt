/*
 * Turns each request for a connected device into a protocol command object, encodes it into byte
 * fragments and passes them to BleManager.sendCommand with one GATT service picked at
 * construction. The device type picks the service. For an e-bike, the protocol version is written
 * onto the shared e-bike service object before any command goes out. Each method is a one-shot
 * send that waits for no answer and returns whatever sendCommand returns. Engine map writes are
 * the only calls that choose the command class from the data they receive.
 */
package com.dalrarel.common.ble

import android.util.Log

import com.dalrarel.common.ble.models.gatt.GattService
import com.dalrarel.common.ble.models.gatt.GattServiceDfu
import com.dalrarel.common.ble.models.gatt.GattServiceEbike
import com.dalrarel.common.ble.models.gatt.GattServiceHR
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.ebike.EngineMapPoints
import com.dalrarel.common.models.objects.ebike.EngineMapValue
import com.dalrarel.common.models.objects.ebike.EngineMapX20
import com.dalrarel.common.models.objects.ebike.IEngineMapData
import com.dalrarel.common.protocol.ICommand
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.protocol.defaultprotocol.command.AssistLevelRelativeCmd
import com.dalrarel.common.protocol.defaultprotocol.command.CalibrateRequestCmd
import com.dalrarel.common.protocol.defaultprotocol.command.DiagnosisEndRequestCmd
import com.dalrarel.common.protocol.defaultprotocol.command.DiagnosisInitRequestCmd
import com.dalrarel.common.protocol.defaultprotocol.command.DiagnosisReadUnitRequestCmd
import com.dalrarel.common.protocol.defaultprotocol.command.EngineMapsReadCmdV0
import com.dalrarel.common.protocol.defaultprotocol.command.GetMinAndMaxAssistLevelsCmd
import com.dalrarel.common.protocol.defaultprotocol.command.ProtocolRequestCmd
import com.dalrarel.common.protocol.defaultprotocol.command.SendChallengeResultCmd
import com.dalrarel.common.protocol.defaultprotocol.command.StartSecureSessionCmd
import com.dalrarel.common.protocol.defaultprotocol.command.TimeCmd
import com.dalrarel.common.protocol.defaultprotocol.command.VinNumberRequestCmd
import com.dalrarel.common.protocol.defaultprotocol.command.WriteCodingCmd
import com.dalrarel.common.protocol.defaultprotocol.command.WriteDeviceVinNumberCmd
import com.dalrarel.common.protocol.defaultprotocol.command.WriteStatusCmd
import com.dalrarel.common.protocol.ebm.command.EngineMapConstWriteCmdEbm
import com.dalrarel.common.protocol.ebm.command.EngineMapSpeedWriteCmdEbm
import com.dalrarel.common.protocol.dalrarel.v100.command.EngineMapWriteCmdV100
import com.dalrarel.common.protocol.dalrarel.v100.command.ResetTripCmdV100

/**
 * A null protocolVersion stays null in this field; only the e-bike service below gets the
 * ProtocolVersions.DEFAULT fallback.
 */
class BleCommands(type: BleDeviceTypeEnum, private val protocolVersion: String?) {

    /**
     * The when is an expression over the enum, so it must stay exhaustive: a new BleDeviceTypeEnum
     * value will not compile until a service is mapped here.
     */
    private val gattService: GattService = when (type) {
        BleDeviceTypeEnum.EBIKE -> {
            // GattServiceEbike is referenced, not constructed, so also changes one shared object:
            // each BleCommands built for an e-bike overwrites the protocol version that every
            // other holder of that service sees.
            GattServiceEbike.also {
                it.protocolVersion = protocolVersion ?: ProtocolVersions.DEFAULT.value
            }
        }
        BleDeviceTypeEnum.HR -> GattServiceHR
        BleDeviceTypeEnum.DFU -> GattServiceDfu
    }

    fun readVin() {
        // Logs under the LOGBLE tag before the request goes out the same way as every other
        // command here.
        Log.i("LOGBLE", "read Vin")
        BleManager.sendCommand(gattService, VinNumberRequestCmd().encode())
    }

    fun readAssistLevelRange(currentAssistLevel: Int) =
        BleManager.sendCommand(gattService, GetMinAndMaxAssistLevelsCmd(currentAssistLevel).encode())

    fun readDiagnosisDevice(device: DeviceTypeEnum) =
        BleManager.sendCommand(gattService, DiagnosisReadUnitRequestCmd(device).encode())

    fun readEngineMaps(map: Int) =
        BleManager.sendCommand(gattService, EngineMapsReadCmdV0(map).encode())

    fun readProtocol() =
        BleManager.sendCommand(gattService, ProtocolRequestCmd().encode())

    fun sendCalibrate() =
        BleManager.sendCommand(gattService, CalibrateRequestCmd().encode())

    fun sendTime(currentTimeInMillis: Long) =
        BleManager.sendCommand(gattService, TimeCmd(currentTimeInMillis).encode())

    fun sendSecureSessionStart() =
        BleManager.sendCommand(gattService, StartSecureSessionCmd().encode())

    fun sendChallenge(result: String) =
        BleManager.sendCommand(gattService, SendChallengeResultCmd(result).encode())

    fun sendDiagnosisInit() =
        BleManager.sendCommand(gattService, DiagnosisInitRequestCmd().encode())

    fun sendDiagnosisEnd() =
        BleManager.sendCommand(gattService, DiagnosisEndRequestCmd().encode())

    fun sendAssistLevelRelative(assistLevel: Int) =
        BleManager.sendCommand(gattService, AssistLevelRelativeCmd(assistLevel).encode())

    /**
     * The reset always uses the V100 command class; nothing here checks protocolVersion before
     * sending it.
     */
    fun sendResetTrip() =
        BleManager.sendCommand(gattService, ResetTripCmdV100().encode())

    /**
     * Picks the write command from the runtime type of the map data: EngineMapPoints sends its
     * speedPoints, EngineMapValue sends one powerPercentage, and EngineMapX20 sends the five-field
     * V100 layout. Any other IEngineMapData implementation throws IllegalArgumentException before
     * anything is sent.
     */
    fun writeEngineMap(data: IEngineMapData) {
        val cmd: ICommand = when (data) {
            is EngineMapPoints -> {
                EngineMapSpeedWriteCmdEbm(data.mapNumber, data.speedPoints)
            }
            is EngineMapValue -> {
                EngineMapConstWriteCmdEbm(data.mapNumber, data.powerPercentage)
            }
            is EngineMapX20 -> {
                // with(data) lets the fields be read as bare names; they are passed by position,
                // so their order must match the constructor's parameter order.
                with(data) {
                    EngineMapWriteCmdV100(
                        mapNumber,
                        peakPowerMotor,
                        responsiveness,
                        acceleration,
                        maxSpeedAssist,
                    )
                }
            }
            else -> throw IllegalArgumentException()
        }

        // Reached only when one of the three branches built a command, so a rejected type never
        // produces a partial write.
        BleManager.sendCommand(gattService, cmd.encode())
    }

    /**
     * The coding string and the target unit travel together in one WriteCodingCmd.
     */
    fun writeCoding(coding: String, device: DeviceTypeEnum) =
        BleManager.sendCommand(gattService, WriteCodingCmd(coding, device).encode())

    fun writeVin(vinNumber: String) =
        BleManager.sendCommand(gattService, WriteDeviceVinNumberCmd(vinNumber).encode())

    fun writeStatus(status: Int) =
        BleManager.sendCommand(gattService, WriteStatusCmd(status).encode())
}
