package com.dalrarel.sbs.ui.viewmodels.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.common.domain.interactor.ebike.EbikeConnectionInteract
import com.dalrarel.common.domain.interactor.ebike.EbikeDataInteractor
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ActivityStateData
import com.dalrarel.sbs.ui.interactor.activity.ActivityStateDataInteract
import com.dalrarel.sbs.ui.viewmodels.activity.NoReturnState.OnActiveState
import com.dalrarel.sbs.ui.viewmodels.activity.NoReturnState.OnDeactivateState

/**
 * ViewModel that provide a simple flag state to control the NoReturnScreen
 * and the logic needed to return a state value for the no-return point
 */
class ActivityNoReturnViewModel : ViewModel(){

    private var initialRange: Float? = null
    private var rangeThreshold: Float? = null

    private val ebikeConnectionStateInteract = EbikeConnectionInteract(this::onEbikeConnectionStateChanged)
    private val activityStateDataInteract = ActivityStateDataInteract(this::onRouteStateChanged)

    private val ebikeDataInteract by lazy {
        EbikeDataInteractor(notifyEbmData = this::onUpdateEbm)
    }

    /**
     * The initializer starts all three subscriptions the first time _state is read.
     */
    private val _state: MutableLiveData<NoReturnState> by lazy {
        MutableLiveData<NoReturnState>().apply {
            ebikeConnectionStateInteract.subscribeToEbikeConnectionIfNotYet()
            activityStateDataInteract.subscribeToActivityState()
            ebikeDataInteract.subscribeToEbm()
        }
    }
    /**
     * Reading _state here runs its lazy initializer during construction. The interactors declared
     * above must already be initialized at this point.
     */
    val state: LiveData<NoReturnState> = _state

    /**
     * This releases the three subscriptions started by the _state initializer.
     */
    override fun onCleared() {
        super.onCleared()
        ebikeConnectionStateInteract.unSubscribe()
        activityStateDataInteract.unSubscribe()
        ebikeDataInteract.unSubscribeAll()
    }

    /**
     * new connection state arrive and we process it
     * to notify the necessary changes in the state
     * @param connectionState the new information about the connection state
     */
    internal fun onEbikeConnectionStateChanged(connectionState: ConnectionData) {
        // Only a validated connection or a disconnection re-evaluates the state. Intermediate
        // connection states are ignored.
        if (connectionState.connectionState == ConnectionState.CONNECTED_VALIDATED || connectionState.connectionState == ConnectionState.DISCONNECTED) {
            configureState()
        }
    }

    /**
     * new activity state arrive and we process it
     * to notify the necessary changes in the state
     * @param activityStateData the new information about the activity state
     */
    internal fun onRouteStateChanged(activityStateData: ActivityStateData) {
        if (activityStateData.state == ActivityState.PLAYING || activityStateData.state == ActivityState.STOPPED ) {
            configureState()
        }
    }

    /**
     * Activates the no-return state when the range drops below the threshold
     * and deactivates it otherwise
     */
    internal  fun onUpdateEbm(ebmData: EbmData){
        // Nothing happens until configureState has set a threshold, which it does only while
        // connected and playing.
        rangeThreshold?.let { threshold ->
            if(ebmData.autonomy < threshold){
                // A value is posted only on a change of state, or when nothing has been set yet,
                // so observers are not sent repeated values.
                _state.value?.let { state ->
                    if(state is OnDeactivateState)
                        _state.postValue(OnActiveState)
                } ?: _state.postValue(OnActiveState)
            }else{
                _state.value?.let { state ->
                    if(state is OnActiveState)
                        _state.postValue(OnDeactivateState)
                } ?: _state.postValue(OnDeactivateState)
            }
        }
    }

    private fun configureState(){
        if(Ebike.connection.isConnected && ActivityManager.isPlaying()){
            //initialise only the first time the ebike is connected and the activity is playing
            if(initialRange == null && rangeThreshold == null){
                // If no ebm data is available yet, both values stay null and a later connection or
                // activity event tries again.
                Ebike.ebm.ebmData?.let {
                    initialRange = it.autonomy
                    // The threshold is 40% of the starting range. For example, an autonomy of 50
                    // gives 50 - 30 = 20.
                    rangeThreshold = it.autonomy - (it.autonomy * 60/100)
                }

            }

        }else{
            // Clearing both values makes the next connected-and-playing start recompute the
            // threshold from the range at that moment.
            initialRange = null
            rangeThreshold = null
            _state.postValue(OnDeactivateState)
        }
    }

}
