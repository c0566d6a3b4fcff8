/*
 * Relays every route-state update from RouteStateDataInteractor into routeStateData, logging each
 * state name, null included. Because routeStateData is a getter, the subscription starts on its
 * first read, not at construction, and onCleared ends it.
 */
package com.dalrarel.sbs.ui.viewmodels.route

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.sbs.models.route.RouteStateData
import com.dalrarel.sbs.ui.interactor.route.RouteStateDataInteractor

class RouteStateViewModel : ViewModel() {

    val interactor = RouteStateDataInteractor{
        updateRouteStateData(it)
    }

    private val routeState:  MutableLiveData<RouteStateData?> by lazy {
        MutableLiveData<RouteStateData?>().also {
            interactor.subscribeToRouteState()
        }
    }

    val routeStateData: LiveData<RouteStateData?> get() = routeState

    override fun onCleared() {
        super.onCleared()
        interactor.unSubscribe()
    }


    private fun updateRouteStateData(routeStateData: RouteStateData?) {
        Log.d("VMM :: " + this.javaClass.simpleName + " => ",
            "RouteStateViewModel " + routeStateData?.state?.name)
        // postValue accepts calls from any thread; several updates before dispatch collapse to the
        // last one.
        routeState.postValue(routeStateData)
    }
}
