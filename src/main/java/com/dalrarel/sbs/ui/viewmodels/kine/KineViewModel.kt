/*
 * Bridges a kinematic data interactor to the UI as eight read-only LiveData streams, including
 * speed, distance, paces and chronometer time. The interactor gets eight update callbacks, and
 * each posts into its matching MutableLiveData. A stream is created, and its subscribe call made,
 * on its first read through a getter or its first post through a callback. onCleared calls
 * unSubscribe on the interactor when the ViewModel is discarded.
 */
package com.dalrarel.sbs.ui.viewmodels.kine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.common.models.kine.SpeedData
import com.dalrarel.sbs.models.kine.ActivitySpeedData
import com.dalrarel.sbs.models.kine.ChronoTimeData
import com.dalrarel.sbs.models.kine.KmPacesData
import com.dalrarel.sbs.models.kine.MiPacesData
import com.dalrarel.sbs.models.kine.RideDistanceData
import com.dalrarel.sbs.ui.interactor.kine.KineDataInteract

class KineViewModel : ViewModel() {
    /**
     * Callbacks are passed by position, so their order must match the interactor's parameters. The
     * km and ten-km handlers both take KmPacesData, so swapping them would still compile but send
     * data to the wrong stream.
     */
    val interactor = KineDataInteract(::updateSpeedData,
        ::updateActivitySpeedData,
        ::updateDistanceCombData,
        ::updateChronoTimeData,
        ::updateTargetPace,
        ::updateKmPacesData,
        ::updateMiPacesData,
        ::updateTenKmsPacesData

        )

    // Each stream subscribes to the interactor the first time it is accessed.
    private val speed: MutableLiveData<SpeedData> by lazy {
        MutableLiveData<SpeedData>().also {
            interactor.subscribeToSpeed()
        }
    }

    private val activitySpeed: MutableLiveData<ActivitySpeedData> by lazy {
        MutableLiveData<ActivitySpeedData>().also {
            interactor.subscribeToActivitySpeed()
        }
    }
    private val distanceComb: MutableLiveData<RideDistanceData> by lazy {
        MutableLiveData<RideDistanceData>().also {
            interactor.subscribeToDistanceCombined()
        }
    }
    private val targetPaceInMillis: MutableLiveData<Long> by lazy {
        MutableLiveData<Long>().also {
            interactor.subscribeToTargetPace()
        }
    }
    private val kmPace: MutableLiveData<KmPacesData> by lazy {
        MutableLiveData<KmPacesData>().also {
            interactor.subscribeToKmPace()
        }
    }
    private val miPace: MutableLiveData<MiPacesData> by lazy {
        MutableLiveData<MiPacesData>().also {
            interactor.subscribeToMiPace()
        }
    }
    private val tenKmsPace: MutableLiveData<KmPacesData> by lazy {
        MutableLiveData<KmPacesData>().also {
            interactor.subscribeToTenKmsPace()
        }
    }
    private val chrono: MutableLiveData<ChronoTimeData> by lazy {
        MutableLiveData<ChronoTimeData>().also {
            interactor.subscribeToTime()
        }
    }

    /**
     * Runs when the owning scope is finished, so the interactor is told to unsubscribe before the
     * ViewModel is dropped.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unSubscribe()
    }

    /**
     * Returning the stream typed as LiveData keeps postValue out of callers' reach. The first call
     * of any of these getters starts that stream's subscription.
     */
    fun getSpeedData(): LiveData<SpeedData> {
        return speed
    }

    fun getActivitySpeedData(): LiveData<ActivitySpeedData> {
        return activitySpeed
    }

    fun getDistanceCombData(): LiveData<RideDistanceData> {
        return distanceComb
    }

    fun getTargetPaceInMillisData(): LiveData<Long> {
        return targetPaceInMillis
    }

    fun getKmPaceData(): LiveData<KmPacesData> {
        return kmPace
    }

    fun getMiPaceData(): LiveData<MiPacesData> {
        return miPace
    }

    fun getTenKmsPaceData(): LiveData<KmPacesData> {
        return tenKmsPace
    }

    fun getChronoTimeData(): LiveData<ChronoTimeData> {
        return chrono
    }

    /**
     * postValue may be called from any thread and delivers on the main thread. If several values
     * arrive before delivery, observers see only the latest. Reading speed here creates and
     * subscribes the stream if no getter has run yet.
     */
    private fun updateSpeedData(speedData: SpeedData) {
        speed.postValue(speedData)
    }

    private fun updateActivitySpeedData(activitySpeedData: ActivitySpeedData) {
        activitySpeed.postValue(activitySpeedData)
    }

    private fun updateDistanceCombData(distanceCombData: RideDistanceData) {
        distanceComb.postValue(distanceCombData)
    }

    private fun updateTargetPace(newTargetPaceInMillis: Long) {
        targetPaceInMillis.postValue(newTargetPaceInMillis)
    }

    private fun updateKmPacesData(kmPacesData: KmPacesData) {
        kmPace.postValue(kmPacesData)
    }

    private fun updateMiPacesData(miPacesData: MiPacesData) {
        miPace.postValue(miPacesData)
    }

    private fun updateTenKmsPacesData(kmPacesData: KmPacesData) {
        tenKmsPace.postValue(kmPacesData)
    }

    /**
     * Like the other update methods, this is reached only through the callback reference given to
     * the interactor.
     */
    private fun updateChronoTimeData(timeData: ChronoTimeData) {
        chrono.postValue(timeData)
    }


}
