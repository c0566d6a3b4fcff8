package com.dalrarel.sbs.ui.viewmodels.activity

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrarel.sbs.models.activity.ActivityStateData
import com.dalrarel.sbs.ui.interactor.activity.ActivityStateDataInteract

/**
 * ViewModel that provide simple access to activity state data
 */
class ActivityStateViewModel : ViewModel() {

    val activityStateDataInteract = ActivityStateDataInteract(updateActivityStateData = this::updateActivityStateData)

    /**
     * The subscription starts on the first read of activityStateData, or on the first update.
     */
    val activityStateData : LiveData<ActivityStateData> by lazy {
        MutableLiveData<ActivityStateData>().apply {
            activityStateDataInteract.subscribeToActivityState()
        }
    }

    override fun onCleared() {
        super.onCleared()
        activityStateDataInteract.unSubscribe()
    }

    /**
     * update the activity state livedata with the new activity state from the interactor
     * @param activityState the new activity state
     */
    internal fun updateActivityStateData(activityState: ActivityStateData?) {
        Log.d("VMM :: ${this.javaClass.simpleName} => ","ActivityStateViewModel ${
            activityState?.state?.name}")
        (activityStateData as MutableLiveData).postValue(activityState)
    }

}
