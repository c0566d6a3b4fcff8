/*
 * Snapshot of the e-bike's current readings, taken from the shared Ebike object when an instance
 * is constructed, so creating it later captures later values.
 */
package com.dalrarel.sbs.models.route

import com.dalrarel.common.models.objects.ebike.BatteryData
import com.dalrarel.common.models.objects.ebike.DiagnosisData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.models.objects.ebike.EngineMapsConf
import com.dalrarel.common.models.objects.ebike.MotorData

class BikeMeasureInstant {

    var vinNumber: String? = null
    /**
     * Set at construction to the device clock in milliseconds since the epoch.
     */
    var timestampDevice: Long = System.currentTimeMillis()

    var lastDistanceM: Float = 0f
    var battery3Data: BatteryData? = null
    var battery2Data: BatteryData? = null
    var battery1Data: BatteryData? = null
    var motorData: MotorData? = null
    var ebmData: EbmData? = null
    var engineMapsConf: EngineMapsConf? = null

    init {
        // Secondary battery is only recorded while it is turned on
        val battSec: BatteryData? = Ebike.batterySecondary.batteryData
        if (battSec != null && battSec.turnOn) battery2Data = battSec
        battery1Data = Ebike.batteryPrimary.batteryData
        motorData = Ebike.motor.motorData
        ebmData = Ebike.ebm.ebmData
        engineMapsConf = Ebike.engineMapsConf
        val diagData: DiagnosisData? = Ebike.diagnosis.diagnosisData
        // VIN is taken only when diagnosis data exists and reports isValid true; otherwise
        // vinNumber stays null.
        if (diagData?.isValid == true) vinNumber = diagData.vinNumber
    }

}
