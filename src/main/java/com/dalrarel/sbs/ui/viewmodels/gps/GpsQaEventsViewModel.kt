/*
 * Relays GPS QA events to observers: the interactor calls updateGpsQaState, which posts each event
 * into a mutable LiveData exposed read-only as gpsQaState.
 */
package com.dalrarel.sbs.ui.viewmodels.gps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalrarel.sbs.managers.gps.GpsQaEvent
import com.dalrarel.sbs.ui.interactor.gps.GpsQaEventsInteractor

class GpsQaEventsViewModel: ViewModel()
{
    val interactor = GpsQaEventsInteractor(::updateGpsQaState)

    /**
     * The lazy block runs on the first read of gpsQaState, so the interactor subscription starts
     * only then and is stopped in onCleared.
     */
    private val mutableGpsQaState: MutableLiveData<GpsQaEvent> by lazy {
        MutableLiveData<GpsQaEvent>().also {
            interactor.subscribeToGpsQaState()
        }
    }

    val gpsQaState: LiveData<GpsQaEvent>
        get() = mutableGpsQaState

    private fun updateGpsQaState(gpsQaEvent: GpsQaEvent)
    {
        // postValue lets the interactor deliver events from any thread.
        mutableGpsQaState.postValue(gpsQaEvent)
    }

    override fun onCleared()
    {
        super.onCleared()
        interactor.unSubscribe()
    }

}
