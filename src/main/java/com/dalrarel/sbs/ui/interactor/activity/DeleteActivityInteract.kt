/*
 * Deletes one activity through the activity repository and reports the result through callbacks
 * rather than by returning it or throwing. Instances come only from getInstance, which gets the
 * repository from the factory for the given application.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class DeleteActivityInteract private constructor(private val activityRepo: IActivityRepo){

    suspend fun execute(activityId: String, onSuccess:(ActivityProcessed)->Unit, onError:(Exception)->Unit) {
        try {
            val activityProcessed = activityRepo.delete(activityId)
            // This call sits inside the try, so an exception thrown by onSuccess itself is also
            // printed and passed to onError.
            onSuccess(activityProcessed)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): DeleteActivityInteract {
            val activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            return DeleteActivityInteract(activityRepo)
        }
    }
}
