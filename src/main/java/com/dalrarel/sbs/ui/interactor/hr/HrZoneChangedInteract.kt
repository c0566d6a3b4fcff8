/*
 * Listens on RxBus for Pulsometer events and passes the current zone from
 * Pulsometer.measureData.ctz to a callback. A subscription can be started and stopped again and
 * again.
 */
package com.dalrarel.sbs.ui.interactor.hr

import com.dalrarel.common.models.heartrate.HRZone
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Interactor used for handling measuring zones changed events
 */
class HrZoneChangedInteract(private val onUpdateZone: (HRZone) -> Unit) {

    var disposable: Disposable? = null

    fun subscribe() {
        // Resubscribes only when no live subscription exists, so calling this twice in a row keeps
        // a single listener.
        if (disposable == null || disposable?.isDisposed!!) {
            disposable = RxBus.listen(Pulsometer.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter {
                        // RESET_DATA is included so the callback also receives the zone after a
                        // reset, not only on a real zone change.
                        it == Pulsometer.Events.HR_ZONE_CHANGED || it == Pulsometer.Events.RESET_DATA
                    }
                    .subscribe {
                        onUpdateZone(Pulsometer.measureData.ctz)
                    }
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
