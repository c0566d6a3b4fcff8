/*
 * Loads a page of activities from a route repository, choosing the query from the owner filter in
 * the parameters. Instances come only from getInstance, which takes the repository from a factory
 * for the given application. The suspending execute maps favourites, other users' and every other
 * owner value to three repository queries, each given limit, offset, null and the optional
 * filters. The callback overload runs the same query and routes the result or any exception to the
 * caller's handlers.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityOwnerEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.route.Activities
import com.dalrarel.sbs.models.route.ActivityTypeEnum
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetActivitiesInteract private constructor(
    private val routeRepo: IRouteRepo
) {
    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetActivitiesInteract {

            val routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application)

            return GetActivitiesInteract(routeRepo)
        }
    }

    suspend fun execute(params: Params): Activities? {
        // Without an owner, or when the owner-specific lookup yields nothing, fall back to the user's own activities
        return params.owner?.let { owner ->
            when (owner) {
                // Limit is passed before offset, the reverse of their order in Params, so
                // Params(offset = 20, limit = 10) reaches the repository as 10, then 20.
                ActivityOwnerEnum.FAVOURITES -> routeRepo.findFavouritesActivities(
                    params.limit,
                    params.offset,
                    null,
                    params.activityTypeEnum,
                    params.difficulty,
                    params.visibility,
                    params.terrainType
                )
                ActivityOwnerEnum.OTHERS -> routeRepo.findActivitiesOfOtherUsers(
                    params.limit,
                    params.offset,
                    null,
                    params.activityTypeEnum,
                    params.difficulty,
                    params.visibility,
                    params.terrainType
                )
                else -> routeRepo.findUserActivities(
                    params.limit,
                    params.offset,
                    null,
                    params.activityTypeEnum,
                    params.difficulty,
                    params.visibility,
                    params.terrainType
                )
            }
        } ?: routeRepo.findUserActivities(
            params.limit,
            params.offset,
            null,
            params.activityTypeEnum,
            params.difficulty,
            params.visibility,
            params.terrainType
        )
    }

    /**
     * A failing query calls onError and returns without calling onSuccess. An exception thrown
     * inside onSuccess also goes to onError, so both handlers can run for one call. A null result
     * is passed to onSuccess unchanged.
     */
    suspend fun execute(params: Params, onSuccess: (activities: Activities?) -> Unit, onError: (e: Exception) -> Unit) {
        var activities: Activities?
        try {
            activities = execute(params)
        } catch (e: Exception) {
            e.printStackTrace()
            onError.invoke(e)
            return
        }
        try {
            onSuccess.invoke(activities)
        } catch (e: Exception) {
            e.printStackTrace()
            onError.invoke(e)
        }
    }

    /**
     * Offset and limit are required, and every filter defaults to null. Owner is mutable, so it
     * can be set after the object is built.
     */
    data class Params(
        val offset: Int,
        val limit: Int,
        val activityTypeEnum: ActivityTypeEnum? = null,
        val difficulty: ActivityDifficultyEnum? = null,
        val visibility: ActivityVisibilityEnum? = null,
        val terrainType: ActivityTerrainTypeEnum? = null,
        var owner: ActivityOwnerEnum? = null
    )
}
