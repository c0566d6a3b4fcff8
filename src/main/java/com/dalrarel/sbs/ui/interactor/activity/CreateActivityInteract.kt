/*
 * Completes a new activity from the current session, the app's device id, the user's stored
 * preferences, live weather and the first two recorded instants, then persists it through the
 * activity repository. getInstance wires the four repositories from their factories, and execute
 * runs the steps in order. The session is read first because its publicId both sets the owner and
 * keys the preferences lookup. The first instant's coordinates are used twice: as the start point
 * and as the location for the weather request.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.models.app.IDalrarelOneApplicationAware
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.api.weather.IWeatherRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryWeatherRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

class CreateActivityInteract private constructor(
    private val activityRepo: IActivityRepo,
    private val userRepo: IUserRepo,
    private val preferencesRepo: IPreferencesRepo,
    private val weatherRepo: IWeatherRepo
) {

    companion object {

        @JvmStatic
        fun getInstance(application: IDalrarelOneApplicationAware): CreateActivityInteract {

            return CreateActivityInteract(
                activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application),
                weatherRepo = DalrarelOneFactoryWeatherRepo.getWeatherRepo(application),
                userRepo = DalrarelOneFactoryUserRepo.getUserRepo(application),
                preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(application)
            )

        }
    }


    /**
     * Reports the outcome only through the callbacks; on success onSuccess receives the same
     * object the caller passed in Params.
     */
    suspend fun execute(params: Params, onSuccess: (activity: Activity) -> Unit, onError: (exception: Exception) -> Unit) {

        try {
            println("LOG549 - CreateActivityInteract try to save activity")

            // The caller's activity is mutated in place, so fields set before a failing step stay
            // set even when onError is called.
            val activity = params.activity

            // user session
            val currentSession = userRepo.getSession()

            // set device id
            activity.deviceUuid = DalrarelOneApp.INSTANCE.deviceUuid

            // set user id
            activity.userPublicId = currentSession.publicId

            // start coordinates
            activity.startLat = params.firstInstant.la
            activity.startLon = params.firstInstant.lo

            // Preferences are looked up by the session's publicId, so this needs the session
            // fetched above.
            val userPreference = preferencesRepo.get(currentSession.publicId)

            activity.terrainType = userPreference.activityTerrainType
            activity.activityVisibility = userPreference.activityVisibility
            activity.activityDifficulty = userPreference.activityDifficulty

            // weather
            val weather = weatherRepo.getCurrentWeatherData(params.firstInstant.la, params.firstInstant.lo)
            // The weather is fetched from the same latitude and longitude stored as the start
            // point.
            activity.weather = weather

            //instants
            activity.allActivityInstants = mutableListOf(params.firstInstant, params.secondInstant)

            // The activity is persisted only after every field above is filled; if any earlier
            // call throws, create is never reached.
            activityRepo.create(activity)

            // An exception thrown by onSuccess is caught below, so onError can follow onSuccess.
            onSuccess(activity)
            println("LOG549 - CreateActivityInteract try to save activity Ok")

        } catch (e: Exception) {
            println("LOG549 - CreateActivityInteract try to save activity Error")
            e.printStackTrace()
            onError(e)
        }
    }

    /**
     * Carries the activity to complete and the two instants that become its instant list, in this
     * order.
     */
    data class Params(
        val firstInstant: ActivityInstant,
        val secondInstant: ActivityInstant,
        val activity: Activity
    )
}
