/*
 * Discards an activity through the repository, either returning the repository's Int result
 * directly or passing it to callbacks. The callback overload wraps the suspending one, so both
 * take the same repository path. getInstance is the only way to build an instance.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class DiscardActivityInteract private constructor(private val activityRepo: IActivityRepo){

    /**
     * This overload lets the repository's exception reach the caller. Use the callback overload to
     * have it caught.
     */
    @Throws(RepoErrorException::class)
    suspend fun execute(activityId: String): Int {
        return activityRepo.discardActivity(activityId)
    }
    suspend fun execute(activityId: String, onSuccess:(Int)->Unit, onError:(Exception)->Unit) {
        try {
            // Any exception from the repository or from onSuccess is printed and passed to onError
            // and is never rethrown.
            val activityProcessed = execute(activityId)
            onSuccess(activityProcessed)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): DiscardActivityInteract {
            val activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            return DiscardActivityInteract(activityRepo)
        }
    }
}
