package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityOwnerEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.sbs.models.activity.Activities
import com.dalrarel.sbs.models.activity.ActivityTypeEnum
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo
import kotlin.jvm.JvmStatic

/**
 * Klasa do wykonywania akcji związanej z aktywnością
 * Pobranie listy aktywności
 *
 * @param activityRepo repozytorium aktywności
 */
class GetActivitiesInteract private constructor(private val activityRepo: IActivityRepo) {

    /**
     * Wykonanie interaktora i pobranie danych o aktywnościach
     *
     * @param params parametry akcji
     * @return wynik pobrania danych o aktywnościach użytkownika
     */
    suspend fun execute(params: Params): Activities? {
        // Stays null when owner is null or the chosen repo call returns null; either way the
        // user's own activities are loaded below.
        var activities: Activities?

        when (params.owner) {
            // A null owner makes no call here, so only the fallback call below hits the repo.
            null -> activities = null

            ActivityOwnerEnum.MINE -> activities = activityRepo.findUserActivities(
                params.limit, params.offset, null,
                params.activityTypeEnum, params.difficulty, params.visibility, params.terrainType,
                null, null, null, null, null, null, null, null, null)

            // A null result here is not returned as is: the fallback below replaces it with the
            // user's own activities.
            ActivityOwnerEnum.FAVOURITES -> activities = activityRepo.findFavouritesActivities(
                params.limit, params.offset, null,
                params.activityTypeEnum, params.difficulty, params.visibility, params.terrainType,
                null, null, null, null, null, null, null, null, null)

            ActivityOwnerEnum.OTHERS -> activities = activityRepo.findActivitiesOfOtherUsers(
                params.limit, params.offset, null,
                params.activityTypeEnum, params.difficulty, params.visibility, params.terrainType,
                null, null, null, null, null, null, null, null, null)

            else -> activities = activityRepo.findUserActivities(
                params.limit, params.offset, null,
                params.activityTypeEnum, params.difficulty, params.visibility, params.terrainType,
                null, null, null, null, null, null, null, null, null)
        }

        // Brak właściciela lub brak wyniku - pobierane są aktywności użytkownika
        return activities ?: activityRepo.findUserActivities(
            params.limit, params.offset, null,
            params.activityTypeEnum, params.difficulty, params.visibility, params.terrainType,
            null, null, null, null, null, null, null, null, null)
    }

    /**
     * Wykonanie interaktora i pobranie danych o aktywnościach
     *
     * @param params parametry akcji
     * @param onSuccess ewentualne akcje do wykonania po sukcesie, jako parametr przyjmuje obiekt aktywności
     * @param onError ewentualne akcje do wykonania po błędzie, jako parametr przyjmuje błąd
     */
    suspend fun execute(
        params: Params,
        onSuccess: (result: Activities?) -> Unit,
        onError: (throwable: Exception) -> Unit
    ) {
        // Exceptions from the fallback call are caught too. An exception thrown inside onSuccess
        // is also caught and passed to onError, so both callbacks can run for one call.
        try {
            val activities = execute(params)
            // May get null if the fallback call also returns null.
            onSuccess(activities)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    /**
     * Parametry akcji
     *
     * @property offset pozycja (wpis listy aktywności) od którego zostaną pobrane aktywności
     * @property limit ilość pobranych aktywności
     * @property activityTypeEnum enum po którym zostanie przeprowadzone filtrowanie aktywności
     * @property difficulty enum po którym zostanie przeprowadzone filtrowanie aktywności
     * @property visibility enum po którym zostanie przeprowadzone filtrowanie aktywności
     * @property terrainType enum po którym zostanie przeprowadzone filtrowanie aktywności
     * @property owner enum definiujący czyjej aktywności mają zostać zwrócone
     */
    data class Params(
        val offset: Int,
        val limit: Int,
        val activityTypeEnum: ActivityTypeEnum?=null,
        val difficulty: ActivityDifficultyEnum?=null,
        val visibility: ActivityVisibilityEnum?=null,
        val terrainType: ActivityTerrainTypeEnum?=null,
        var owner: ActivityOwnerEnum? = null,
    )


    companion object {

        /**
         * Lets Java call GetActivitiesInteract.getInstance(...) without going through Companion.
         */
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetActivitiesInteract {
            // Each call builds a new interactor; the constructor is private, so this is the only
            // way to get one.
            return GetActivitiesInteract(DalrarelOneFactoryActivityRepo.getActivityRepo(application))
        }

    }



}
