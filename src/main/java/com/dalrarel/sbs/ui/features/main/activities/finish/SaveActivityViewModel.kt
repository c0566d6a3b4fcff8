/*
 * Drives the screen for a stopped activity: it loads the activity by id, then lets the user
 * discard it or finish it with a name, ratings and other details, and checks the health
 * permission. Each action runs in viewModelScope and calls an interactor with success and failure
 * callbacks. Results arrive through activityStatus, the loaded activity through activityStopped,
 * and failures through error. Discard and finish act only on the activity held in activityStopped,
 * so loadActivityStopped must succeed first.
 */
package com.dalrarel.sbs.ui.features.main.activities.finish

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkActivityExistsException
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityStar
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.DiscardActivityInteract
import com.dalrarel.sbs.ui.interactor.activity.FinishActivityInteract
import com.dalrarel.sbs.ui.interactor.activity.GetStoppedActivityInteract
import com.dalrarel.sbs.ui.interactor.activity.IsActivityHealthInteract
import com.dalrarel.sbs.ui.interactor.user.GetUserHealthDataInteract

import kotlinx.coroutines.launch

class SaveActivityViewModel : ViewModel() {

    /**
     * Set only by loadActivityStopped; discardActivity and finishActivity do nothing while it is
     * empty.
     */
    val activityStopped: MutableLiveData<Activity> by lazy {
        MutableLiveData<Activity>()
    }

    val error: MutableLiveData<Exception> by lazy {
        MutableLiveData<Exception>()
    }

    /**
     * Values are posted, so if two are posted before the main thread runs, observers may see only
     * the last, such as LOAD without LOADING.
     */
    val activityStatus: MutableLiveData<ActivityStoppedStatus> by lazy {
        MutableLiveData<ActivityStoppedStatus>()
    }

    fun loadActivityStopped(activityId: String) = viewModelScope.launch {
        activityStatus.postValue(ActivityStoppedStatus.LOADING)
        GetStoppedActivityInteract.getInstance(DalrarelOneApp.INSTANCE).execute(activityId,
            {
                activityStopped.postValue(it)
                activityStatus.postValue(ActivityStoppedStatus.LOAD)
            },
            {
                // The failure is not passed to error, and activityStopped keeps any earlier value.
                activityStatus.postValue(ActivityStoppedStatus.NO_FOUND)
            })
    }

    fun discardActivity() = viewModelScope.launch {
        activityStopped.value?.let {
            DiscardActivityInteract.getInstance(DalrarelOneApp.INSTANCE).execute(it.uuidLocal, {
                activityStatus.postValue(ActivityStoppedStatus.DISCARD)
            }, {
                error.postValue(it)
            })
        }
    }

    /**
     * Every field below is overwritten, so an omitted argument sets that field to null rather than
     * keeping its old value.
     */
    fun finishActivity(
        name: String? = null,
        description: String? = null,
        visibility: ActivityVisibilityEnum? = null,
        difficulty: ActivityDifficultyEnum? = null,
        terrain: ActivityTerrainTypeEnum? = null,
        stars: Int? = null,
        starsComment: String? = null,
    ) = viewModelScope.launch {
        activityStopped.value?.let { activity ->
            activity.apply {
                activityName = name
                this.description = description
                this.activityVisibility = visibility
                this.activityDifficulty = difficulty
                this.terrainType = terrain
                this.star = ActivityStar(stars, starsComment)
            }
            FinishActivityInteract.getInstance(DalrarelOneApp.INSTANCE)
                .execute(activity, {
                    activityStatus.postValue(ActivityStoppedStatus.SAVE)
                }, {
                    // An activity that already exists remotely counts as saved
                    if(it is NetworkActivityExistsException)
                        activityStatus.postValue(ActivityStoppedStatus.SAVE)
                    else
                        error.postValue(it)
                })
        }
    }

    /**
     * Uses a direct set rather than a post, so the reset is visible at once and must run on the
     * main thread.
     */
    fun resetStatus() {
        activityStatus.value = ActivityStoppedStatus.NONE
    }

    fun loadPermissionHealth(activityId: String) = viewModelScope.launch {
        try {
            val user = GetUserHealthDataInteract.getInstance(ServiceLocator.get<IUserRepo>()).execute()
            val isActivityHealth = IsActivityHealthInteract.getInstance(DalrarelOneApp.INSTANCE).execute(activityId)
            // A status is posted only when the user has not accepted health data and the activity
            // counts as a health activity; otherwise activityStatus is left unchanged.
            if (!user.acceptHealth && isActivityHealth)
                activityStatus.postValue(ActivityStoppedStatus.PERMISSION_HEALTH_DECLINED)
        } catch (e: Exception) {
            println(e.printStackTrace())
        }
    }

    enum class ActivityStoppedStatus {
        LOADING, NO_FOUND, LOAD, SAVE, DISCARD, NONE, PERMISSION_HEALTH_DECLINED
    }
}
