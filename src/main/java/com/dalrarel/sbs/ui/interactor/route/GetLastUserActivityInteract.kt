/*
 * Fetches the user's last activity from the route repository and passes it to onSuccess. Any
 * exception from the fetch, or from onSuccess itself, is printed and passed to onError.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetLastUserActivityInteract private constructor(private val routeRepo: IRouteRepo) {

    suspend fun execute(
        onSuccess: (ActivityProcessed) -> Unit,
        onError: (Exception)->Unit
    ) {
        try {
            val activity: ActivityProcessed = routeRepo.getLastUserActivity()
            // Because of this inner catch, onError can follow an onSuccess that threw partway
            // through.
            try {
                onSuccess.invoke(activity)
            } catch (ex: Exception) {
                ex.printStackTrace()
                onError.invoke(ex)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError.invoke(ex)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetLastUserActivityInteract {
            return GetLastUserActivityInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
        }
    }
}
