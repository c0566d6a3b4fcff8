/*
 * Relays ride-distance updates to the callback passed to the constructor. subscribe listens on the
 * RxBus for RideDistance.Events, keeps only NEW_VALUE, and calls the callback on the Android main
 * thread with the shared RideDistance.rideDistanceData, not with the event itself. unSubscribe
 * disposes the subscription, and subscribe may then start a new one.
 */
package com.dalrarel.sbs.ui.interactor.kine

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.kine.RideDistance
import com.dalrarel.sbs.models.kine.RideDistanceData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class KineDistanceDataInteractor {
    var distanceDisposable: Disposable? = null

    val updateDistanceData : (data : RideDistanceData) -> Unit

    constructor(updateDistanceData: (RideDistanceData) -> Unit ) {
        this.updateDistanceData = updateDistanceData
    }

    fun subscribe() {
        // A new listener is made only when none exists or the last was disposed, so repeated calls
        // don't deliver each value twice.
        if (distanceDisposable == null || distanceDisposable!!.isDisposed) {

            distanceDisposable = RxBus.listen(RideDistance.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter { it == RideDistance.Events.NEW_VALUE }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        updateDistanceData(RideDistance.rideDistanceData)
                    }

        }
    }

    fun unSubscribe() {
        distanceDisposable?.let {
            it.dispose()
        }
    }

}
