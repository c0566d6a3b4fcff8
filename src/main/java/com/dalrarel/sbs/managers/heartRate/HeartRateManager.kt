/*
 * Keeps the latest heart-rate measurement and zone in a process-wide singleton. It does this by
 * subscribing two interactors whose callbacks overwrite the public fields. Values only change
 * between start() and stop().
 */
package com.dalrarel.sbs.managers.heartRate

import com.dalrarel.common.models.heartrate.HRZone
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.sbs.ui.interactor.hr.HrMeasureDataInteract
import com.dalrarel.sbs.ui.interactor.hr.HrZoneChangedInteract

object HeartRateManager {

    /**
     * Starts as the value of Pulsometer.measureData read when this object is first initialized.
     * After that, only the measure callback replaces it.
     */
    var measureData: MeasureData = Pulsometer.measureData
    /**
     * Stays null until the zone callback fires, and the callback itself may set it back to null.
     */
    var hrZone: HRZone? = null
    var kcal: Double = 0.0

    /**
     * Lazy, so the interactor is built on first use. Calling stop() before start() would build
     * both interactors only to unsubscribe them.
     */
    private val hrMeasureDataInteractor: HrMeasureDataInteract by lazy {
        HrMeasureDataInteract(
            this::onUpdateMeasureData
        )
    }

    private val hrZoneInteract: HrZoneChangedInteract by lazy {
        HrZoneChangedInteract(
            this::onUpdateHrZone
        )
    }

    fun start() {
        subscribeInteract()
    }

    fun stop() {
        unSubscribeInteract()
    }

    private fun subscribeInteract() {
        hrMeasureDataInteractor.subscribe()
        hrZoneInteract.subscribe()
    }

    private fun unSubscribeInteract() {
        hrMeasureDataInteractor.unSubscribe()
        hrZoneInteract.unSubscribe()
    }

    private fun onUpdateHrZone(hrz: HRZone?) {
        hrZone = hrz
    }

    private fun onUpdateMeasureData(md: MeasureData) {
        measureData = md
    }
}
