/*
 * Loads activity data for a map view, choosing among the repository's user, other-users and
 * favourites queries by the requested owner. A companion factory builds the interactor around a
 * repository obtained from the application. Callers either await the suspending execute for a
 * nullable result or pass success and error callbacks to the wrapping overload.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityOwnerEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.activity.ActivitiesForMap
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

/**
 * The constructor is private, so instances come only from getInstance.
 */
class GetActivitiesForMapInteract private constructor(
    private val activityRepo: IActivityRepo
) {

    /**
     * Every filter defaults to null, so callers set just the ones they need; owner is the only
     * mutable field.
     */
    data class Params(
        val limit: Int? = null,
        val offset: Int? = null,
        val name: String? = null,
        val activityTypeEnum: ActivityTypeEnum? = null,
        val difficulty: ActivityDifficultyEnum? = null,
        val visibility: ActivityVisibilityEnum? = null,
        val terrainType: ActivityTerrainTypeEnum? = null,
        val rideTime: Int? = null,
        val rideDistance: String? = null,
        val startMinDate: String? = null,
        val startMaxDate: String? = null,
        val startDate: String? = null,
        /*time query params*/
        val year: Int? = null,
        val month: Int? = null,
        /*location query params*/
        val latitude: Int? = null,
        val longitude: Int? = null,
        val radius: Int? = null,
        var owner: ActivityOwnerEnum? = null
    )

    /**
     * Each branch forwards the same three filters (activity type, difficulty and terrain type) and
     * returns whatever the chosen repository query yields, which may be null.
     */
    suspend fun execute(params: Params): ActivitiesForMap? {
        // Without an owner, or when the owner's lookup yields nothing, fall back to the user's own activities
        return params.owner?.let { owner ->
            when (owner) {
                ActivityOwnerEnum.OTHERS -> activityRepo.findActivitiesOfOtherUsersForMap(
                    activityTypeEnum = params.activityTypeEnum,
                    difficulty = params.difficulty,
                    terrainType = params.terrainType
                )
                ActivityOwnerEnum.FAVOURITES -> activityRepo.findFavouritesActivitiesForMap(
                    activityTypeEnum = params.activityTypeEnum,
                    difficulty = params.difficulty,
                    terrainType = params.terrainType
                )
                else -> activityRepo.findUserActivitiesForMap(
                    activityTypeEnum = params.activityTypeEnum,
                    difficulty = params.difficulty,
                    terrainType = params.terrainType
                )
            }
        } ?: activityRepo.findUserActivitiesForMap(
            activityTypeEnum = params.activityTypeEnum,
            difficulty = params.difficulty,
            terrainType = params.terrainType)
    }

    /**
     * Any Exception from the query is printed and handed to onError instead of propagating. An
     * exception thrown inside onSuccess is caught the same way, so onError can run after
     * onSuccess.
     */
    suspend fun execute(
        params: Params,
        onSuccess: (ActivitiesForMap?) -> Unit,
        onError: (t: Exception) -> Unit
    ) {
        try {
            val result = execute(params)
            onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {

        /**
         * JvmStatic lets Java callers invoke getInstance on the class itself; each call creates a
         * new interactor around the repository the factory returns for the given application.
         */
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetActivitiesForMapInteract {
            return GetActivitiesForMapInteract(
                DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            )
        }
    }
}
