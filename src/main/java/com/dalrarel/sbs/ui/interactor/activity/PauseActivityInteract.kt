/*
 * Pauses an activity with two repository writes in a fixed order: first the activity itself, then
 * its instant, keyed by the activity's uuidLocal. Any failure is printed and sent to onError.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class PauseActivityInteract private constructor(private val activityRepo: IActivityRepo) {

    suspend fun execute(
        params: Params,
        onSuccess: (Activity) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            activityRepo.update(params.activity)
            // If this write throws, the activity update above has already run and is not reverted
            // here.
            activityRepo.updateActivityInstant(params.activity.uuidLocal, params.pausedInstant)
            // The callback receives the caller's own activity object, not a value read back from
            // the repository.
            onSuccess(params.activity)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    data class Params(val pausedInstant: ActivityInstant, val activity: Activity)

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware): PauseActivityInteract =
                PauseActivityInteract(DalrarelOneFactoryActivityRepo.getActivityRepo(application))
    }
}
