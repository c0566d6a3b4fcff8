/*
 * Decides whether a no-return warning is active by comparing the e-bike's reported autonomy with a
 * threshold captured when a route plays on a connected bike. Connection and route-state callbacks
 * run configureState, which either clears the captured values and posts the deactivated state, or
 * records the starting autonomy and threshold once. EBM updates then post active or deactivated
 * only on a change. Subscriptions start when _state is first read and end in onCleared.
 */
package com.dalrarel.sbs.ui.viewmodels.route

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.common.domain.interactor.ebike.EbikeConnectionInteractor
import com.dalrarel.common.domain.interactor.ebike.EbikeDataInteractor
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.sbs.managers.route.RouteManager
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.models.route.RouteStateData
import com.dalrarel.sbs.ui.interactor.route.RouteStateDataInteractor

class ActivityNoReturnViewModel : ViewModel() {

    private val ebikeConnectionStateInteract = EbikeConnectionInteractor {
        onEbikeConnectionStateChanged(it)
    }

    private val routeStateDataInteract = RouteStateDataInteractor {
        onRouteStateChanged(it)
    }

    private val ebikeDataInteract: EbikeDataInteractor by lazy {
        EbikeDataInteractor(notifyEbmData = { onUpdateEbm(it) })
    }

    private var initialRange: Float? = null
    private var rangeThreshold: Float? = null

    /**
     * The public state field reads this during construction, so all three subscriptions start as
     * soon as the view model is created.
     */
    private val _state: MutableLiveData<NoReturnState> by lazy {
        MutableLiveData<NoReturnState>().also {
            //Subscribe when the state is first accessed
            ebikeConnectionStateInteract.subscribeToEbikeConnectionIfNotYet()
            routeStateDataInteract.subscribeToRouteState()
            ebikeDataInteract.subscribeToEbm()
        }
    }
    val state: LiveData<NoReturnState> = _state

    override fun onCleared() {
        super.onCleared()

        ebikeConnectionStateInteract.unSubscribe()
        routeStateDataInteract.unSubscribe()
        ebikeDataInteract.unSubscribeAll()
    }

    /**
     * Only a validated connection or a disconnection re-evaluates the state; any other connection
     * state is ignored.
     */
    private fun onEbikeConnectionStateChanged(connectionState: ConnectionData) {
        if (connectionState.connectionState == ConnectionState.CONNECTED_VALIDATED ||
            connectionState.connectionState == ConnectionState.DISCONNECTED
        ) {
            configureState()
        }
    }

    /**
     * Only PLAYING and STOPPED re-evaluate; any other route state leaves the threshold and state
     * unchanged.
     */
    private fun onRouteStateChanged(routeStateData: RouteStateData) {
        if (routeStateData.state == RouteState.PLAYING || routeStateData.state == RouteState.STOPPED
        ) {
            configureState()
        }
    }

    /**
     * Does nothing until configureState has set rangeThreshold. Posts only when the state flips or
     * nothing has been applied yet, e.g. threshold 16 and autonomy 15 posts active once, and later
     * readings below 16 post nothing more.
     */
    internal fun onUpdateEbm(ebmData: EbmData) {
        rangeThreshold?.let { rangeThresholdValue ->
            if (ebmData.autonomy < rangeThresholdValue) {
                //Ebm pop-up active
                _state.value?.let {
                    if (it is NoReturnState.OnDeactivateState) {
                        _state.postValue(NoReturnState.OnActiveState)
                    }
                } ?: run {
                    _state.postValue(NoReturnState.OnActiveState)
                }
            } else {
                //Ebm pop-up deactivated
                _state.value?.let {
                    if (it is NoReturnState.OnActiveState) {
                        _state.postValue(NoReturnState.OnDeactivateState)
                    }
                } ?: run {
                    _state.postValue(NoReturnState.OnDeactivateState)
                }
            }
        }
    }

    private fun configureState() {
        // Leaving the connected-and-playing condition resets both values, so the next play
        // captures a fresh baseline.
        if (!Ebike.connection.isConnected || !RouteManager.isPlaying()) {
            rangeThreshold = null
            initialRange = null
            _state.postValue(NoReturnState.OnDeactivateState)
        } else if (initialRange == null && rangeThreshold == null) {
            Ebike.ebm.ebmData?.let { ebmData ->
                initialRange = ebmData.autonomy
                // The threshold is 40% of the starting autonomy, e.g. 40 gives 40 - 24 = 16.
                rangeThreshold = ebmData.autonomy - ((ebmData.autonomy * 60) / 100)
            }
        }
    }
}
