/*
 * Passes the last auto-assist operation to a callback on each ASSIST_LEVEL_CHANGED event from the
 * RxBus. The value is read from the shared AutoAssist data when the event is handled, not from the
 * event itself.
 */
package com.dalrarel.sbs.ui.interactor.autoassist

import com.dalrarel.common.models.autoassist.AutoAssist
import com.dalrarel.common.models.autoassist.LastOperationData
import com.dalrarel.common.utils.RxBus

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AutoAssistLevelChangedInteract(val onAssistLevelChanged: (assistLevel: LastOperationData) -> Unit) {

    var disposable: Disposable? = null

    fun subscribe() {
        // True when no subscription exists or the last one was disposed, so a live one is never
        // replaced.
        if (disposable?.isDisposed != false) {
            disposable = RxBus.listen(AutoAssist.Events::class.java).subscribeOn(Schedulers.io()).filter {
                it == AutoAssist.Events.ASSIST_LEVEL_CHANGED
            }.subscribe(
                    {
                        // A null lastOperation skips the callback.
                        AutoAssist.autoAssistData.lastOperation?.let {
                            onAssistLevelChanged(it)
                        }
                        Unit
                    }
            )
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
