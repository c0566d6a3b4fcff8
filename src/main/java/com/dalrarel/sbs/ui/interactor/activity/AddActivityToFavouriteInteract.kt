/*
 * Marks an activity as favourite through the activity repository and reports either the processed
 * activity or the exception through callbacks. getInstance is the only way to build one, and it
 * creates a new instance on each call, using the repository from the factory.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class AddActivityToFavouriteInteract private constructor(
    private val activityRepo: IActivityRepo
) {

    suspend fun execute(params: Params, onSuccess: (ActivityProcessed) -> Unit, onError: (Exception) -> Unit) {
        // onSuccess runs inside the try block, so an exception thrown by it is also caught and
        // passed to onError.
        try {

            val activityProcessed =  activityRepo.addToFavourites(params.activityId)
            onSuccess(activityProcessed)


        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware): AddActivityToFavouriteInteract {
            return AddActivityToFavouriteInteract(
                DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            )
        }
    }

    data class Params(val activityId: Int)
}
