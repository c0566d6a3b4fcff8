/*
 * Forwards each GpsQaEvent published on RxBus to the updateGpsQaState callback, subscribing on the
 * io scheduler; subscribeToGpsQaState starts the stream and unSubscribe stops it through the
 * shared disposable.
 */
package com.dalrarel.sbs.ui.interactor.gps

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.managers.gps.GpsQaEvent
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GpsQaEventsInteractor(val updateGpsQaState: (GpsQaEvent) -> Unit) {

    var gpsQaStateDisposable: Disposable? = null

    fun subscribeToGpsQaState() {
        // True when there is no disposable (null) or it is disposed, so repeated calls never stack
        // a second listener.
        if (gpsQaStateDisposable?.isDisposed != false) {
            gpsQaStateDisposable = RxBus.listen(GpsQaEvent::class.java)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    updateGpsQaState(it)
                }
        }
    }

    fun unSubscribe() {
        gpsQaStateDisposable?.dispose()
    }
}
