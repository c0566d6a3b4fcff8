/*
 * Listens on RxBus for Pulsometer MHR_CHANGED events and passes the current Pulsometer.currentMhr
 * to a callback. The subscribe and unSubscribe pair works like the other HR interactors.
 */
package com.dalrarel.sbs.ui.interactor.hr

import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Interactor used for handling MHR change events
 */
class HrMhrInteract(val onUpdateMhr: (Int) -> Unit) {

    var disposable: Disposable? = null

    fun subscribe() {
        // A new subscription is made only if there is none or the old one is disposed, which keeps
        // repeated subscribe calls from adding duplicate listeners.
        if (disposable == null || disposable?.isDisposed!!) {
            disposable = RxBus.listen(Pulsometer.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter {
                    it == Pulsometer.Events.MHR_CHANGED
                }
                .subscribe {
                    // The value is read from shared Pulsometer state when each event arrives, not
                    // taken from the event.
                    onUpdateMhr(Pulsometer.currentMhr)
                }
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
