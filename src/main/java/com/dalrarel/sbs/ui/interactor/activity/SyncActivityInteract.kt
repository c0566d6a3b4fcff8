/*
 * Uploads one stored activity, identified by its id, through the activity repository and yields
 * the processed result. Two execute overloads share the work. The throwing one returns the
 * repository's ActivityProcessed directly. The callback one wraps it, sending the result to
 * onSuccess or any exception to onError after printing its stack trace.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.commons.exception.network.NetworkActivityExistsException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class SyncActivityInteract private constructor(
    private val activityRepo: IActivityRepo
) {

    @Throws(DBNoResultException::class, NetworkActivityExistsException::class, RepoErrorException::class)
    suspend fun execute(params: Params): ActivityProcessed {
        return activityRepo.upload(params.activityId)
    }

    suspend fun execute(
        params: Params,
        onSuccess: (ActivityProcessed) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // Resolves to the single-argument overload above, so its exceptions land in the catch
            // below.
            val result = execute(params)
            onSuccess(result)

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    data class Params(
        val activityId: String
    )

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): SyncActivityInteract {
            return SyncActivityInteract(
                DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            )
        }
    }
}
