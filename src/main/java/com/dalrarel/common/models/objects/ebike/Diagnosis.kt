/*
 * Holds the diagnosis state for one connection: the latest DiagnosisData, the last read-unit
 * response and the current step of the diagnosis process. Each update or notify method changes
 * that state and then announces it on RxBus. Data changes are announced with an Events value, and
 * process steps with the ProcessEvent itself, so listeners read the fields after the event
 * arrives. Some notify methods create a DiagnosisData when none exists, while reset and
 * notifyProtocolVersionInvalid discard it.
 */
package com.dalrarel.common.models.objects.ebike

import android.util.Log
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.models.objects.diagnosis.response.DiagnosisReadUnitResponse
import com.dalrarel.common.utils.RxBus

class Diagnosis {

    enum class Events {
        NEW_VALUE,
        NEW_DEVICE_TREE,
        NEW_PROTOCOL_VERSION,
        NEW_PROTOCOL_ERROR
    }
    enum class ProcessEvent {
        INIT_OK,
        INIT_ERROR,
        READ_UNIT,
        READ_ERROR,
        END_OK,
        END_ERROR
    }

    var diagnosisData: DiagnosisData? = null

    var lastReadUnitResponse: DiagnosisReadUnitResponse? = null
    var processEvent: ProcessEvent? = null

    fun reset() {
        diagnosisData = null
        lastReadUnitResponse = null
        processEvent = null
    }

    fun hasData(): Boolean {
        return diagnosisData != null
    }

    fun update(diagnosisData: DiagnosisData) {
        this.diagnosisData = diagnosisData

        RxBus.publish(Events.NEW_VALUE)
    }

    fun resetDiagnosisDeviceTree() {
        processEvent = null
        this.diagnosisData?.devicesTree = null
    }

    /**
     * The tree is stored and NEW_DEVICE_TREE published only when diagnosisData already exists;
     * processEvent is cleared in both cases.
     */
    fun update(devicesTree: Map<DeviceTypeEnum, Map<String, String>>) {
        Log.d("VMM :: ${javaClass.simpleName} => ", "DIAGNOSIS $devicesTree")
        this.diagnosisData?.apply {
            this.devicesTree = devicesTree
            RxBus.publish(Events.NEW_DEVICE_TREE)
        }
        processEvent = null
    }

    fun update(processEvent: ProcessEvent) {
        this.processEvent = processEvent

        RxBus.publish(processEvent)
    }

    /**
     * With no data yet, a new DiagnosisData is built from this VIN, with isValid left at its
     * default of true.
     */
    fun updateVinNumber(vinNumber: String) {
        this.diagnosisData?.apply {
            this.vinNumber = vinNumber
        } ?: kotlin.run {
            this.diagnosisData = DiagnosisData(vinNumber)
        }

        RxBus.publish(Events.NEW_VALUE)
    }

    fun notifyVinNumberInvalid() {
        this.diagnosisData?.apply {
            this.isValid = false
        } ?: kotlin.run {
            this.diagnosisData = DiagnosisData("", isValid = false)
        }

        RxBus.publish(Events.NEW_VALUE)
    }

    /**
     * Without existing data, the new object gets an empty VIN and isValid false; a later
     * updateVinNumber only sets the VIN, so it stays invalid.
     */
    fun notifyProtocolVersion(version: String) {
        Log.v("PROTOLOG", "Protocol $version")

        this.diagnosisData?.apply {
            this.protocol = version
        } ?: kotlin.run {
            this.diagnosisData = DiagnosisData("", protocol = version, isValid = false)
        }

        RxBus.publish(Events.NEW_PROTOCOL_VERSION)
    }

    fun notifyProtocolVersionInvalid() {
        this.diagnosisData = null
        RxBus.publish(Events.NEW_PROTOCOL_ERROR)
    }

    fun onDiagnosisReadUnit(readUnit: DiagnosisReadUnitResponse) {
        lastReadUnitResponse = readUnit
        processEvent = ProcessEvent.READ_UNIT
        RxBus.publish(ProcessEvent.READ_UNIT)
    }
}
