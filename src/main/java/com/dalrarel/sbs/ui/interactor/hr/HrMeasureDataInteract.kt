/*
 * Listens on RxBus for Pulsometer events and passes the current shared measureData to a callback
 * on each new measurement or data reset. Call subscribe() to start listening and unSubscribe() to
 * stop.
 */
package com.dalrarel.sbs.ui.interactor.hr

import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.utils.RxBus
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Interactor used for handling hr measure data updates
 */
class HrMeasureDataInteract(val onNewMeasure: (MeasureData) -> Unit) {
    
    var disposable: Disposable? = null

    fun subscribe() {
        // A new subscription is made only when none exists or the last one is disposed, so
        // repeated calls never stack listeners and subscribing again after unSubscribe works.
        if (disposable == null || disposable?.isDisposed!!) {
            disposable = RxBus.listen(Pulsometer.Events::class.java)
                .subscribeOn(Schedulers.io())
                .filter {
                    it == Pulsometer.Events.NEW_MEASURE || it == Pulsometer.Events.RESET_DATA
                }
                .subscribe {
                    // The event itself is dropped; the callback gets whatever
                    // Pulsometer.measureData holds when the event arrives.
                    onNewMeasure(Pulsometer.measureData)
                }
        }
    }

    fun unSubscribe() {
        disposable?.dispose()
    }
}
