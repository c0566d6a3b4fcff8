/*
 * Asks the activity repository for a Boolean answer about the activity with the given string id.
 * The callback form of execute wraps the throwing form, prints any exception and passes it to
 * onError instead of rethrowing it.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class IsActivityHealthInteract private constructor(private val activityRepo: IActivityRepo) {

    suspend fun execute(
        activityId: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // An exception thrown by onSuccess is also caught here and passed to onError.
            onSuccess(execute(activityId))
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    @Throws(RepoErrorException::class)
    suspend fun execute(activityId: String): Boolean {
        return activityRepo.isActivityHealthData(activityId)
    }

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware):
                IsActivityHealthInteract =
            IsActivityHealthInteract(
                DalrarelOneFactoryActivityRepo.getActivityRepo(application
                )
            )
    }

}
