/*
 * Records a new location instant for an activity: execute updates the activity, appends the
 * instant under its local uuid, then stores its batteries, in that order, and reports through
 * onSuccess or onError. The companion builds the interactor with the application's activity
 * repository.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class UpdateActivitiesWhenNewLocationInteract private constructor(private val activityRepo: IActivityRepo) {

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): UpdateActivitiesWhenNewLocationInteract {
            return UpdateActivitiesWhenNewLocationInteract(DalrarelOneFactoryActivityRepo.getActivityRepo(application))
        }
    }

    data class Params(val activity: Activity, val activityInstant: ActivityInstant)

    suspend fun execute(params: Params, onSuccess: (Activity) -> Unit, onError: (java.lang.Exception) -> Unit) {
        /**
         * A failure in any write skips the later writes and onSuccess; this method does not roll
         * back writes already made, and the exception goes to onError.
         */
        try {
            activityRepo.update(params.activity)
            activityRepo.addActivityInstant(params.activity.uuidLocal, params.activityInstant)
            activityRepo.updateActivityBattsConsumed(params.activity.uuidLocal, params.activity.batteries)
            onSuccess(params.activity)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
}
