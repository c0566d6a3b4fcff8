/*
 * Keeps the latest navigation progress and instruction in a singleton. Each setter stores its
 * value before publishing the matching RxBus event, so subscribers read the new value.
 */
package com.dalrarel.sbs.models.navigation

import com.dalrarel.common.utils.RxBus

object NavigationModel {

    enum class Events {
        NEW_PROGRESS_DATA,
        NEW_INSTRUCTION
    }

    var progressData: NavigationProgressData? = null
    var instructionData: NavigationInstructionData? = null

    fun newProgressData(_data: NavigationProgressData) {
        progressData = _data
        RxBus.publish(Events.NEW_PROGRESS_DATA)
    }
    fun newInstructionData(_data: NavigationInstructionData) {
        instructionData = _data
        RxBus.publish(Events.NEW_INSTRUCTION)
    }
}
