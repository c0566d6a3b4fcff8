/*
 * Passes the current auto-assist enabled flag to a callback on each STATE_CHANGED event from the
 * RxBus, reading the flag from the shared AutoAssist data.
 */
package com.dalrarel.sbs.ui.interactor.autoassist

import com.dalrarel.common.models.autoassist.AutoAssist
import com.dalrarel.common.utils.RxBus

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AutoAssistStateInteract(val onUpdateState: (isEnable: Boolean) -> Unit) {

    var disposable: Disposable? = null

    fun subscribe() {
        // Starts listening only if there is no live subscription; unSubscribe ends it and allows a
        // new one.
        if (disposable?.isDisposed != false) {
            disposable = RxBus.listen(AutoAssist.Events::class.java).subscribeOn(Schedulers.io()).filter {
                it == AutoAssist.Events.STATE_CHANGED
            }.subscribe {
                onUpdateState(AutoAssist.autoAssistData.isEnable)
            }
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
