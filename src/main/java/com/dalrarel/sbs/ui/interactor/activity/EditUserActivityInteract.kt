/*
 * Changes a user activity's name or description. It reads the activity by id, merges the optional
 * new values into it, writes the change through the repository and hands the merged object to
 * onSuccess. Any failure along this path goes to onError instead.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class EditUserActivityInteract private constructor(private val activityRepo: IActivityRepo){
    data class Params(val activityId: Int, val name: String? = null, val description: String? = null)

    suspend fun execute(params: Params,  onSuccess:(ActivityProcessed)->Unit, onError:(Exception)->Unit) {
        try {
            // The read comes first so that onSuccess gets a complete object even when only one
            // field changes. If the lookup throws, nothing is written.
            val activity = activityRepo.getUserActivityById(params.activityId)
            // A null in Params keeps the existing value.
            activity.activityName = params.name ?: activity.activityName
            activity.description = params.description ?: activity.description
            // The raw Params values, nulls included, are passed to the repository, not the merged
            // fields above.
            activityRepo.updateUserActivity(params.activityId, params.name, params.description)
            // onSuccess receives the in-memory object merged above, not a fresh read from the
            // repository.
            onSuccess(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): EditUserActivityInteract {
            val activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            return EditUserActivityInteract(activityRepo)
        }
    }
}
