/*
 * Singleton model of the connected bike, owning one instance of each component model. On
 * disconnect it runs the base disconnect first and then resets every component, so values from one
 * connection do not carry into the next.
 */
package com.dalrarel.common.models.objects.ebike

import com.dalrarel.common.models.objects.ConnectableObject
import com.dalrarel.common.models.objects.ebike.installation.InstallationConfiguration

object Ebike: ConnectableObject() {
    var batteryPrimary = BatteryPrimary()
    var batterySecondary = BatterySecondary()
    var motor = Motor()
    var ebm = Ebm()

    var diagnosis = Diagnosis()

    var engineMapsConf = EngineMapsConf()

    var installationConfiguration = InstallationConfiguration()

    override fun disconnectFrom(gattStatusOk: Boolean, deviceName: String, deviceAddress: String) {
        super.disconnectFrom(gattStatusOk, deviceName, deviceAddress)

        diagnosis.reset()
        engineMapsConf.reset()
        ebm.reset()
        batteryPrimary.reset()
        batterySecondary.reset()
        motor.reset()
        installationConfiguration.reset()
    }
}
