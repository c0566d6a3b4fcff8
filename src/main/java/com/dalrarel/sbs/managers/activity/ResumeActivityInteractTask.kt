/*
 * Persists the resume of the given activity, sending only the activity and no instant, and passes
 * resume callbacks that both do nothing.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.ResumeActivityInteract

internal suspend fun resumeActivityInteractTask(activity: Activity){
    ResumeActivityInteract.getInstance(DalrarelOneApp.INSTANCE).execute(
        ResumeActivityInteract.Params(activity),
        onSuccess = ResumeActivityCallback,
        onError = ResumeActivityErrorCallback,
    )
}
