/*
 * Uploads every stored activity in the FINISH or STOPPED state and reports how many were found.
 * execute first stops all SyncActivityWork tasks for the context. It then asks the repository for
 * activities in both states and uploads each one in turn by its local id. Finally it passes the
 * list size to onSuccess.
 */
package com.dalrarel.sbs.ui.interactor.activity

import android.content.Context
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.worker.SyncActivityWork

class SyncPendingActivitiesInteract private constructor(
    private val activityRepo: IActivityRepo,
    private val userRepo: IUserRepo,
    private val context: Context
) {

    suspend fun execute(
        onSuccess: (Int) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // Runs before the query, so the work is stopped even when no pending activity is
            // found.
            SyncActivityWork.stopAll(context)

            val pendingActivities: List<Activity> = (activityRepo.findActivitiesByState(
                listOf(ActivityState.FINISH, ActivityState.STOPPED)
            ))

            // Uploads run one after another; if any throws, the loop ends, later activities are
            // not uploaded, and onError gets that exception instead of a count.
            for (activity in pendingActivities) {
                activityRepo.upload(activity.uuidLocal)
            }

            // The count is the number found, e.g. two FINISH and one STOPPED give 3; an empty list
            // still reports 0 through onSuccess.
            onSuccess(pendingActivities.size)

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): SyncPendingActivitiesInteract {
            return SyncPendingActivitiesInteract(
                DalrarelOneFactoryActivityRepo.getActivityRepo(application),
                DalrarelOneFactoryUserRepo.getUserRepo(application),
                application.appContext
            )
        }
    }
}
