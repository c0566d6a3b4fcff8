/*
 * Loads the activities to show on a map by choosing one of three repository queries from the owner
 * set in Params, passing only the activity type, terrain and difficulty filters. The suspend
 * execute returns the result or throws, and the callback overload wraps it, sending either the
 * result or any Exception to the caller's handlers. Instances come only from getInstance, which
 * takes the repository from the factory.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityOwnerEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.route.ActivitiesForMap
import com.dalrarel.sbs.models.route.ActivityTypeEnum
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetActivitiesForMapInteract private constructor(private val routeRepo: IRouteRepo) {

    // Without an owner, or when nothing was found, the user's own activities are loaded
    suspend fun execute(params: Params) : ActivitiesForMap {
        // Only activityTypeEnum, terrainType and difficulty reach the repository; the other Params
        // fields are not read here. For example, owner = OTHERS with difficulty set runs
        // findActivitiesOfOtherUsersForMap filtered by that difficulty.
        return params.owner?.let { owner ->
            when(owner) {
                ActivityOwnerEnum.FAVOURITES -> routeRepo.findFavouritesActivitiesForMap(activityTypeEnum = params.activityTypeEnum, terrainType = params.terrainType, difficulty = params.difficulty)
                ActivityOwnerEnum.OTHERS -> routeRepo.findActivitiesOfOtherUsersForMap(activityTypeEnum = params.activityTypeEnum, terrainType = params.terrainType, difficulty = params.difficulty)
                else -> routeRepo.findUserActivitiesForMap(activityTypeEnum = params.activityTypeEnum, terrainType = params.terrainType, difficulty = params.difficulty)
            }
        } ?: routeRepo.findUserActivitiesForMap(activityTypeEnum = params.activityTypeEnum, terrainType = params.terrainType, difficulty = params.difficulty)
    }

    suspend fun execute(params: Params, onSuccess: (ActivitiesForMap) -> Unit, onError: (Exception) -> Unit)  {
        try {
            // The inner catch means an exception thrown by onSuccess is printed and handed to
            // onError there, rather than reaching the outer catch, which handles failures of the
            // query itself.
            execute(params).also { try { onSuccess(it) } catch (ex: Exception) { ex.printStackTrace(); onError(ex) } }
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError(ex)
        }
    }

    /**
     * Every field defaults to null, so Params() asks for the user's own activities with no
     * filters; owner is a var and can be changed after construction.
     */
    data class Params(val limit: Int? = null, val offset: Int? = null,
                      val name: String? = null, val activityTypeEnum: ActivityTypeEnum? = null,
                      val difficulty: ActivityDifficultyEnum? = null, val visibility: ActivityVisibilityEnum? = null,
                      val terrainType: ActivityTerrainTypeEnum? = null, val rideTime: Int? = null,
                      val rideDistance: String? = null, val startMinDate: String? = null,
                      val startMaxDate: String? = null, val startDate: String? = null,
                      val year: Int? = null, val month: Int? = null,
                      val latitude: Int? = null, val longitude: Int? = null, val radius: Int? = null,
                      var owner: ActivityOwnerEnum? = null)

    companion object {
        /**
         * Each call builds a new interactor around the repository returned by the factory for this
         * application.
         */
        @JvmStatic fun getInstance(application: IApplicationAware) = GetActivitiesForMapInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
    }
}
