/*
 * Removes an activity from favourites by its Int id and passes the repository's ActivityProcessed
 * result to onSuccess. Any exception, including one thrown by onSuccess, is printed and sent to
 * onError instead of being rethrown.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class RemoveFromFavouriteInteract private constructor(private val activityRepo: IActivityRepo) {

    suspend fun execute(
        params: Params,
        onSuccess: (ActivityProcessed) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            onSuccess(activityRepo.removeFromFavourites(params.activityId))
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    data class Params(val activityId: Int)

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware):
                RemoveFromFavouriteInteract =
            RemoveFromFavouriteInteract(
                DalrarelOneFactoryActivityRepo.getActivityRepo(application
                )
            )
    }
}
