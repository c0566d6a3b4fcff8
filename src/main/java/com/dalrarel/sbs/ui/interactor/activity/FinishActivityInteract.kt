/*
 * Marks an activity as finished, saves it, schedules its background sync and announces the
 * scheduling on RxBus, then calls onSuccess. Failures are logged and recorded to Crashlytics
 * before onError is called. getInstance stores the application's context for use in scheduling.
 */
package com.dalrarel.sbs.ui.interactor.activity

import android.content.Context
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ActivitySyncScheduled
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo
import com.dalrarel.sbs.worker.SyncActivityWork

class FinishActivityInteract private constructor(private val activityRepo: IActivityRepo, private val appContext: Context){

    suspend fun execute(activityToSave: Activity, onSuccess:(Activity)->Unit, onError:(Exception)->Unit) {
        try {

            // The state is set on the caller's object before the update, so the object stays
            // changed to FINISH even if the update then fails.
            activityToSave.state = ActivityState.FINISH
            activityRepo.update(activityToSave)

            // Sync is scheduled only after the update returns. If the update throws, no work is
            // scheduled and no event is published. The event carries the same local UUID as the
            // scheduled work.
            SyncActivityWork.scheduleFor(appContext, activityToSave.uuidLocal)
            RxBus.publish(ActivitySyncScheduled(activityToSave.uuidLocal))

            onSuccess(activityToSave)

        } catch (e: Exception) {
            // A breadcrumb naming this interactor is logged before the exception itself is
            // recorded.
            Firebase.crashlytics.log("Error activity from ${"Finish activity Interact"}")
            Firebase.crashlytics.recordException(e)
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): FinishActivityInteract {
            val activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            return FinishActivityInteract(activityRepo, application.appContext)
        }
    }
}
