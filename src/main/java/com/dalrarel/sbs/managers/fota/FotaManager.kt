/*
 * Builds a Nordic DFU request for one device and starts the firmware update through DfuService,
 * returning the controller the caller uses to track or abort it.
 */
package com.dalrarel.sbs.managers.fota

import android.app.Activity
import com.dalrarel.sbs.services.DfuService
import no.nordicsemi.android.dfu.DfuServiceController
import no.nordicsemi.android.dfu.DfuServiceInitiator

object FotaManager {
    fun install(activity: Activity, macAddress: String, firmwareResource: Int): DfuServiceController {
        // The MAC address serves as both the target and the displayed device name.
        val starter = DfuServiceInitiator(macAddress)
            .setDeviceName(macAddress)
            .setForeground(false)
            .setKeepBond(false)
            .setForceDfu(false)
            .setPacketsReceiptNotificationsEnabled(false)
            .setPacketsReceiptNotificationsValue(12)
            .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
            .setPrepareDataObjectDelay(300L)
        // The Int is a raw resource id, so the firmware package is read from the app's resources.
        starter.setZip(firmwareResource)
        return starter.start(activity, DfuService::class.java)
    }
}
