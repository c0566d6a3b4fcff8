/*
 * Notifies a callback when the auto-assist levels are updated. It listens to AutoAssist events on
 * the RxBus, keeps only ASSIST_LEVELS_UPDATE, and then reads the levels from the shared AutoAssist
 * data rather than from the event.
 */
package com.dalrarel.sbs.ui.interactor.autoassist

import com.dalrarel.common.models.autoassist.AssistLevelsData
import com.dalrarel.common.models.autoassist.AutoAssist
import com.dalrarel.common.utils.RxBus

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AssistLevelsUpdatedInteract(private val onAssistLevelsUpdated: (assistLevels: AssistLevelsData) -> Unit) {

    var disposable: Disposable? = null

    fun subscribe() {
        // A null or disposed subscription both make this true.
        if (disposable?.isDisposed != false) {
            disposable = RxBus.listen(AutoAssist.Events::class.java).subscribeOn(Schedulers.io()).filter {
                it == AutoAssist.Events.ASSIST_LEVELS_UPDATE
            }.subscribe {
                // Null levels skip the callback.
                AutoAssist.autoAssistData.assistLevels?.let { assistLevels ->
                    onAssistLevelsUpdated(assistLevels)
                }
            }
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
