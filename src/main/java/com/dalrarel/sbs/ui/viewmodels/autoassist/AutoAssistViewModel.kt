/*
 * Exposes the bike's auto-assist state, its last assist-level change and its assist level data as
 * LiveData, each fed by its own interactor callback that posts to the matching stream. Each public
 * property reads its lazy backing stream during construction, so all three interactors are created
 * and subscribed as soon as the view model exists. Two coroutine methods run in viewModelScope and
 * forward current motor or user data to shared interactor instances, and onCleared unsubscribes
 * all three listeners.
 */
package com.dalrarel.sbs.ui.viewmodels.autoassist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.models.autoassist.AssistLevelsData
import com.dalrarel.common.models.autoassist.LastOperationData
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.sbs.ui.interactor.autoassist.AssistLevelsUpdatedInteract
import com.dalrarel.sbs.ui.interactor.autoassist.AutoAssistLevelChangedInteract
import com.dalrarel.sbs.ui.interactor.autoassist.AutoAssistStateInteract
import com.dalrarel.sbs.ui.interactor.autoassist.ConfigureHealthMetricsInteract
import com.dalrarel.sbs.ui.interactor.autoassist.LoadAssistLevelsDataInteract

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AutoAssistViewModel : ViewModel() {

    private val autoAssistStateInteract by lazy {
        AutoAssistStateInteract(
            onUpdateState = this::onUpdateState
        )
    }
    private val autoAssistAssistLevelChangedInteract by lazy {
        AutoAssistLevelChangedInteract(
            onAssistLevelChanged = this::onAssistLevelChanged
        )
    }
    private val assistLevelsUpdatedInteract by lazy {
        AssistLevelsUpdatedInteract(
            onAssistLevelsUpdated = this::onAssistLevelsUpdated
        )
    }

    /**
     * Forcing this lazy first runs autoAssistStateInteract's own lazy initializer, so the
     * interactor exists before subscribe is called on it.
     */
    private val _autoAssistState by lazy {
        MutableLiveData<Boolean>().apply {
            autoAssistStateInteract.subscribe()
        }
    }
    val autoAssistState: LiveData<Boolean> = _autoAssistState

    private val _assistLevelChanged by lazy {
        MutableLiveData<LastOperationData>().apply {
            autoAssistAssistLevelChangedInteract.subscribe()
        }
    }
    val assistLevelChanged: LiveData<LastOperationData> = _assistLevelChanged

    private val _assistLevelsData by lazy {
        MutableLiveData<AssistLevelsData>().apply {
            assistLevelsUpdatedInteract.subscribe()
        }
    }
    val assistLevelsData: LiveData<AssistLevelsData> = _assistLevelsData

    /**
     * Uses the motor's current assist level; when motorData is null nothing is executed and the
     * returned job simply completes.
     */
    fun loadAssistLevelsData(): Job = viewModelScope.launch {
        Ebike.motor.motorData?.let { data ->
            LoadAssistLevelsDataInteract.getInstance().execute(
                LoadAssistLevelsDataInteract.Params(data.assistLevel)
            )
        }
    }

    /**
     * Passes the birthdate plus three health preferences, in this positional order, as the
     * interactor's parameters; the job is cancelled along with viewModelScope.
     */
    fun configureHealthMetrics(user: User, preference: UserPreference): Job = viewModelScope.launch {
        ConfigureHealthMetricsInteract.getInstance().execute(
            ConfigureHealthMetricsInteract.Params(
                user.birthdate,
                preference.healthSensitivity,
                preference.healthMaximumHeartRate,
                preference.healthEnableAutoAssist
            )
        )
    }

    /**
     * The interactors were already created during construction, so these calls release existing
     * subscriptions rather than building new interactors.
     */
    override fun onCleared() {
        super.onCleared()
        autoAssistStateInteract.unSubscribe()
        autoAssistAssistLevelChangedInteract.unSubscribe()
        assistLevelsUpdatedInteract.unSubscribe()
    }

    /**
     * postValue lets callbacks come from any thread; if several arrive before the main thread
     * runs, observers see only the last one.
     */
    private fun onUpdateState(isEnable: Boolean): Unit = _autoAssistState.postValue(isEnable)

    private fun onAssistLevelChanged(lastOperationData: LastOperationData): Unit =
        _assistLevelChanged.postValue(lastOperationData)

    private fun onAssistLevelsUpdated(assistLevelsData: AssistLevelsData): Unit =
        _assistLevelsData.postValue(assistLevelsData)
}
