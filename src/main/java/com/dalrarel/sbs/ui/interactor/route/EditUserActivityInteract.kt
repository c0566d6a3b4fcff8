/*
 * Edits a user activity's name or description. It fetches the activity by route id, overlays the
 * new values, writes them through the repository and hands the edited object to onSuccess. An
 * exception from any step is printed and goes to onError.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class EditUserActivityInteract private constructor(private val routeRepo: IRouteRepo) {

    suspend fun execute(params: Params, onSuccess: (ActivityProcessed) -> Unit, onError: (Exception) -> Unit) {
        try {
            val updateUserActivity = routeRepo.getUserActivityById(params.routeId)
            // A null name or description keeps the fetched value.
            // The edited object goes to onSuccess.
            updateUserActivity.activityName = params.name ?: updateUserActivity.activityName
            updateUserActivity.description = params.description ?: updateUserActivity.description
            // The repository gets the raw nullable params, not the merged values. onSuccess is
            // reached only if this write returns.
            routeRepo.updateUserActivity(params.routeId, params.name, params.description)
            onSuccess(updateUserActivity)

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    /**
     * The same Int routeId is used for both the fetch and the update. A name or description left
     * at its null default means that field is unchanged in the returned object.
     */
    data class Params(
        val routeId: Int,
        val name: String? = null,
        val description: String? = null
    )

    companion object {
        /**
         * Each call builds a new instance with a repository from the factory.
         */
        @JvmStatic
        fun getInstance(application: IApplicationAware) = EditUserActivityInteract(
            routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application)
        )
    }
}
