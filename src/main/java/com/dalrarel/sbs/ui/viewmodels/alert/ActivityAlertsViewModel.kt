/*
 * Bridges alert scheduler events to LiveData: one interactor's start and finish callbacks each
 * post their payload to a separate stream. Reading the lazy streams while the view model is built
 * subscribes the interactor, and onCleared unsubscribes it.
 */
package com.dalrarel.sbs.ui.viewmodels.alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalrarel.sbs.managers.alerts.AlertFinished
import com.dalrarel.sbs.managers.alerts.AlertStarted
import com.dalrarel.sbs.ui.interactor.alert.AlertSchedulerEventInteract

class ActivityAlertsViewModel : ViewModel() {

    internal val interactor: AlertSchedulerEventInteract

    /**
     * This block must run before the alertStarted initializer below, since that initializer forces
     * the lazy stream, which calls subscribe on this interactor.
     */
    init {
        interactor = AlertSchedulerEventInteract(::onAlertStarted, ::onAlertFinished)
    }

    private val _alertStarted by lazy {
        MutableLiveData<AlertStarted>().apply {
            interactor.subscribe()
        }
    }
    internal val alertStarted: LiveData<AlertStarted> = _alertStarted

    private val _alertFinished by lazy {
        MutableLiveData<AlertFinished>().apply {
            interactor.subscribe()
        }
    }
    internal val alertFinished: LiveData<AlertFinished> = _alertFinished

    override fun onCleared() {
        super.onCleared()
        interactor.unSubscribe()
    }

    /**
     * postValue lets the callback arrive off the main thread.
     */
    private fun onAlertStarted(payload: AlertStarted) = _alertStarted.postValue(payload)

    private fun onAlertFinished(payload: AlertFinished) = _alertFinished.postValue(payload)
}
