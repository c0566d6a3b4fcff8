/*
 * Exposes GPS statistics as LiveData. The interactor is built with updateGpsStats as its callback,
 * the first read of the lazy LiveData subscribes it, and onCleared unsubscribes it.
 */
package com.dalrarel.sbs.ui.viewmodels.location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalrarel.sbs.models.gpsStats.GpsStatsData
import com.dalrarel.sbs.ui.interactor.location.GpsStatsInteract

class GpsStatsViewModel : ViewModel() {

    val interact = GpsStatsInteract(this::updateGpsStats)
    private val gpsStats: MutableLiveData<GpsStatsData> by lazy {
        MutableLiveData<GpsStatsData>().apply {
            interact.subscribeToGpsStats()
        }
    }

    override fun onCleared() {
        super.onCleared()
        interact.unSubscribe()
    }

    fun getGpsStatsData(): LiveData<GpsStatsData> {
        return gpsStats
    }

    fun forceNotify() {
        interact.forceUpdate()
    }

    internal fun updateGpsStats(gpsStatsData: GpsStatsData) {
        // postValue can be called from any thread; if several values arrive before the main thread
        // runs, observers see only the last one.
        gpsStats.postValue(gpsStatsData)
    }
}
