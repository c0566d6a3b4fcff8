/*
 * Bridges GPS statistics events on RxBus to a callback. After subscribeToGpsStats, each NEW_VALUES
 * event makes it pass the current GpsStats.gpsStatsData to updateGpsStats, until unSubscribe
 * disposes the subscription.
 */
package com.dalrarel.sbs.ui.interactor.location

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.gpsStats.GpsStats
import com.dalrarel.sbs.models.gpsStats.GpsStatsData

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GpsStatsInteractor(
    val updateGpsStats: (GpsStatsData) -> Unit
) {

    var locationDisposable: Disposable? = null

    fun subscribeToGpsStats() {
        // Subscribes only when no live subscription exists, so repeated calls do not stack
        // listeners. After unSubscribe, the disposed handle lets a later call subscribe again.
        locationDisposable.let {
            if (it == null || it.isDisposed) {
                locationDisposable = RxBus.listen(GpsStats.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter {
                        it == GpsStats.Events.NEW_VALUES
                    }
                    .subscribe {
                        // The event value itself is ignored, and the data is read from GpsStats at
                        // delivery time.
                        updateGpsStats(GpsStats.gpsStatsData)
                    }
            }
        }
    }

    fun forceUpdate() {
        updateGpsStats(GpsStats.gpsStatsData)
    }

    fun unSubscribe() {
        locationDisposable?.dispose()
    }

}
