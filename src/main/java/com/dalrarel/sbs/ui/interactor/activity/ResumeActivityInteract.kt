/*
 * Writes a caller-supplied activity through the activity repository and reports the result through
 * callbacks. getInstance gets the repository from the factory. execute passes the activity to
 * update as given, then hands that same object to onSuccess. Any exception has its stack trace
 * printed and is routed to onError.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class ResumeActivityInteract private constructor(
    private val activityRepo: IActivityRepo
) {

    suspend fun execute(
        params: Params,
        onSuccess: (Activity) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val result = try {
                val activity = params.activity
                activityRepo.update(activity)

                activity
            } catch (e: Exception) {
                throw e
            }
            // onSuccess runs inside the outer try, so an exception thrown by the callback itself
            // also reaches onError.
            onSuccess(result)

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    data class Params(
        val activity: Activity
    )

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): ResumeActivityInteract {
            return ResumeActivityInteract(
                DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            )
        }
    }
}
