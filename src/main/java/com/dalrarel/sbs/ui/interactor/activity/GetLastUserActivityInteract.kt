/*
 * Retrieves the current user's last activity and passes it to callbacks. The factory takes the
 * activity repository from the application. Any Exception is printed and then sent to onError.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo
import kotlin.jvm.JvmStatic

class GetLastUserActivityInteract private constructor(
        private val activityRepo: IActivityRepo
) {
    companion object{
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetLastUserActivityInteract {
            val activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            return GetLastUserActivityInteract(
                    activityRepo
            )
        }
    }

    suspend fun execute(onSuccess: (ActivityProcessed)->Unit, onError: (Exception)->Unit) {
        try {
            // Exceptions thrown inside onSuccess are caught too and reported through onError.
            onSuccess(activityRepo.getLastUserActivity())
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
}
