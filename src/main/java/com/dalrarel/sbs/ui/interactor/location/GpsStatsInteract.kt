/*
 * Forwards GPS statistics to the callback passed to the constructor. subscribeToGpsStats listens
 * on the RxBus for GpsStats.Events, keeps only NEW_VALUES, and passes the shared
 * GpsStats.gpsStatsData. No observeOn is applied, so the callback is not moved to the main thread.
 */
package com.dalrarel.sbs.ui.interactor.location

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.gpsStats.GpsStats
import com.dalrarel.sbs.models.gpsStats.GpsStatsData
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class GpsStatsInteract {
    var locationDisposable: Disposable? = null

    val updateGpsStats : (gpsStats: GpsStatsData) -> Unit
    constructor(updateGpsStats: (gpsStats: GpsStatsData) -> Unit ) {
        this.updateGpsStats = updateGpsStats
    }

    fun subscribeToGpsStats() {
        if (locationDisposable == null || locationDisposable!!.isDisposed) {

            locationDisposable = RxBus.listen(GpsStats.Events::class.java)
                    .subscribeOn(Schedulers.io())
                    .filter { it == GpsStats.Events.NEW_VALUES }
                    .subscribe {
                        updateGpsStats(GpsStats.gpsStatsData)
                    }

        }
    }

    /**
     * Pushes the current snapshot at once, whether or not a subscription is live.
     */
    fun forceUpdate(){
        updateGpsStats(GpsStats.gpsStatsData)
    }

    fun unSubscribe(){
        locationDisposable?.let {
            it.dispose()
        }
    }
}
