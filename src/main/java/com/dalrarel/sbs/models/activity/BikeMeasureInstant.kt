/*
 * Takes a snapshot of e-bike readings when an instance is built, reading battery, motor, EBM,
 * engine map and diagnosis data from the shared Ebike object into mutable fields. All reads happen
 * in init, so the fields hold whatever Ebike exposes at creation time until a caller reassigns
 * them.
 */
package com.dalrarel.sbs.models.activity

import com.dalrarel.common.models.objects.ebike.BatteryData
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.models.objects.ebike.EngineMapsConf
import com.dalrarel.common.models.objects.ebike.MotorData

class BikeMeasureInstant {
    var lastDistanceM: Float = 0.0f
    /**
     * Defaults to the wall-clock time at construction.
     */
    var timestampDevice: Long = System.currentTimeMillis()
    /**
     * Fields declared without an initializer, like this one, must be assigned in init, and the
     * compiler enforces that.
     */
    var battery1Data: BatteryData?
    var battery2Data: BatteryData? = null
    var battery3Data: BatteryData? = null
    var ebmData: EbmData?
    var motorData: MotorData?
    var vinNumber: String? = null
    var engineMapsConf: EngineMapsConf?

    init {
        // The secondary battery is only recorded when it is switched on
        val batteryData: BatteryData? = Ebike.batterySecondary.batteryData
        if (batteryData != null && batteryData.turnOn) {
            battery2Data = batteryData
        }
        battery1Data = Ebike.batteryPrimary.batteryData
        motorData = Ebike.motor.motorData
        ebmData = Ebike.ebm.ebmData
        engineMapsConf = Ebike.engineMapsConf
        val diagnosisData: DiagnosisData? = Ebike.diagnosis.diagnosisData
        // If the diagnosis is missing or invalid, vinNumber stays null.
        if (diagnosisData != null && diagnosisData.isValid) {
            vinNumber = diagnosisData.vinNumber
        }
    }
}
