/*
 * Loads a page of the user's routes from the route repository. The suspend execute returns Routes
 * or throws, and the callback overload wraps it, turning any thrown Exception into a printed stack
 * trace and an onError call. getInstance wires in the factory's repository for the application.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityOwnerEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.models.route.Routes
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetRoutesInteract {
    /**
     * Only offset and limit are required; every filter defaults to null, and owner is the only
     * var, so it can be reassigned after construction.
     */
    data class Params(
            val offset: Int,
            val limit: Int,
            val activityTypeEnum: ActivityTypeEnum? = null,
            val difficulty: ActivityDifficultyEnum? = null,
            val visibility: ActivityVisibilityEnum? = null,
            val terrainType: ActivityTerrainTypeEnum? = null,
            var owner: ActivityOwnerEnum? = null,
    )

    private val routeRepo: IRouteRepo

    /**
     * Public, so a caller can pass any IRouteRepo directly instead of using getInstance.
     */
    constructor(routeRepo: IRouteRepo) {
        this.routeRepo = routeRepo
    }

    // Only paging is forwarded; the remaining filters use the repository defaults
    @Throws(Exception::class)
    suspend fun execute(params: Params): Routes {
        // Arguments go as limit then offset, the reverse of the Params order; for example
        // Params(offset = 20, limit = 10) calls findUserRoutes(10, 20).
        return routeRepo.findUserRoutes(
                params.limit,
                params.offset
        )
    }

    suspend fun execute(
            params: Params,
            onSuccess: (res: Routes) -> Unit,
            onError: (e: Exception) -> Unit
    ){
        try {
            val res = this.execute(params)
            // An exception thrown by onSuccess is caught too and passed to onError.
            onSuccess(res)
        }catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetRoutesInteract {
            return GetRoutesInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
        }
    }
}
