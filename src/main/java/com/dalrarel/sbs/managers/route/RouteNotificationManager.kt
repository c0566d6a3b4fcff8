/*
 * Keeps one ongoing route-state notification in step with the ride. playing() shows a playing
 * notification and subscribes to distance updates, and each update rebuilds that same notification
 * with the new distance. pause(), autoPause() and stop() replace or remove it and unsubscribe.
 * Every variant is built through createOrUpdateNotification under one id, with a title made of the
 * translated state in bold plus the formatted distance. Taps and action buttons open MainActivity
 * with an "action" extra that holds the chosen action id.
 */
package com.dalrarel.sbs.managers.route

import android.app.PendingIntent
import android.content.Intent
import android.text.SpannableString
import com.dalrarel.common.domain.core.extension.toBoldString
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.domain.managers.notification.FactoryNotificationManager
import com.dalrarel.common.domain.managers.notification.helper.INotificationManager
import com.dalrarel.common.domain.managers.notification.helper.RequestNotificationAction
import com.dalrarel.common.domain.managers.notification.helper.RequestNotificationTemplate
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.sbs.R
import com.dalrarel.sbs.models.kine.RideDistance
import com.dalrarel.sbs.models.kine.RideDistanceData
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryLanguageStringsRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.interactor.kine.KineDistanceDataInteractor
import kotlin.math.roundToInt

object RouteNotificationManager {

    /**
     * Every state uses this id, so each create-or-update call replaces the visible notification,
     * and stop() removes whichever state is showing.
     */
    private const val ROUTE_STATE_NOTIFICATION_ID = 1243

    /**
     * These ids serve both as the "action" extra and as the PendingIntent request code. Android
     * matches PendingIntents without looking at extras, so distinct values keep the buttons from
     * sharing one PendingIntent under FLAG_UPDATE_CURRENT.
     */
    const val ROUTE_PAUSE_ACTION_ID = 1
    const val ROUTE_RESUME_ACTION_ID = 2
    const val ROUTE_STOP_ACTION_ID = 3

    /**
     * Used for a plain tap on the notification body. It needs its own request code for the same
     * reason.
     */
    const val NO_ACTION_ID = -1

    /**
     * While subscribed, each distance update reaches onUpdateRideDistance and refreshes the
     * playing notification.
     */
    private val distanceDataInteractor = KineDistanceDataInteractor(::onUpdateRideDistance)

    /**
     * Lazy, so the factory and the application instance are only touched on first use.
     */
    private val notificationManager: INotificationManager by lazy {
        FactoryNotificationManager.getNotificationManager(DalrarelOneApp.INSTANCE)
    }

    /**
     * Vibrates only on this first build. The repeated rebuilds from distance updates keep the
     * default of no vibration.
     */
    fun playing() {
        createOrUpdatePlayingNotification(RideDistance.rideDistanceData, vibrateEffect = true)
        subscribeAll()
    }

    /**
     * Unsubscribing stops distance updates from rebuilding the playing notification over this
     * paused one. The only action offered here is resume.
     */
    fun pause() {
        notificationManager.createOrUpdateNotification(
            id = ROUTE_STATE_NOTIFICATION_ID,
            requestNotificationTemplate = RequestNotificationTemplate(
                title = createNotificationTitle(
                    findTranslation(R.id.activity_notification_paused_title_text),
                    RideDistance.rideDistanceData
                ),
                message = findTranslation(R.id.activity_notification_paused_description_text),
                pendingIntent = buildPendingIntentForReceiver(NO_ACTION_ID),
                actions = listOf(
                    RequestNotificationAction(
                        id = ROUTE_RESUME_ACTION_ID,
                        text = findTranslation(R.id.activity_notification_button_resume_text),
                        pendingIntent = buildPendingIntentForReceiver(ROUTE_RESUME_ACTION_ID)
                    )
                )
            )
        )

        unSubscribeAll()
    }

    /**
     * Built like pause() but with the auto-pause texts, and it also unsubscribes from distance
     * updates.
     */
    fun autoPause() {
        notificationManager.createOrUpdateNotification(
            id = ROUTE_STATE_NOTIFICATION_ID,
            requestNotificationTemplate = RequestNotificationTemplate(
                title = createNotificationTitle(
                    findTranslation(R.id.activity_notification_autopaused_title_text),
                    RideDistance.rideDistanceData
                ),
                message = findTranslation(R.id.activity_notification_autopaused_description_text),
                pendingIntent = buildPendingIntentForReceiver(NO_ACTION_ID),
                actions = listOf(
                    RequestNotificationAction(
                        id = ROUTE_PAUSE_ACTION_ID,
                        text = findTranslation(R.id.activity_notification_button_stop_text),
                        pendingIntent = buildPendingIntentForReceiver(ROUTE_PAUSE_ACTION_ID)
                    )
                )
            )
        )

        unSubscribeAll()
    }

    fun stop() {
        notificationManager.removeNotification(ROUTE_STATE_NOTIFICATION_ID)

        unSubscribeAll()
    }

    private fun subscribeAll() {
        distanceDataInteractor.subscribe()
    }

    private fun unSubscribeAll() {
        distanceDataInteractor.unSubscribe()
    }

    private fun onUpdateRideDistance(rideDistanceData: RideDistanceData) {
        createOrUpdatePlayingNotification(rideDistanceData)
    }

    /**
     * A null rideDistanceData leaves the title as the state text alone.
     */
    private fun createOrUpdatePlayingNotification(
        rideDistanceData: RideDistanceData? = null,
        vibrateEffect: Boolean = false
    ) {
        notificationManager.createOrUpdateNotification(
            id = ROUTE_STATE_NOTIFICATION_ID,
            requestNotificationTemplate = RequestNotificationTemplate(
                title = createNotificationTitle(findTranslation(R.id.activity_notification_playing_title_text), rideDistanceData),
                message = findTranslation(R.id.activity_notification_playing_description_text),
                vibrateEffect = vibrateEffect,
                pendingIntent = buildPendingIntentForReceiver(NO_ACTION_ID),
                actions = listOf(
                    RequestNotificationAction(
                        id = ROUTE_PAUSE_ACTION_ID,
                        text = findTranslation(R.id.activity_notification_button_stop_text),
                        pendingIntent = buildPendingIntentForReceiver(ROUTE_PAUSE_ACTION_ID)
                    )
                )
            )
        )
    }

    /**
     * For example, state text S with 1234.6 m passes 1235 metres to the formatter. The title then
     * reads S, " - ", the pair's second element, a space, and the pair's first element.
     */
    private fun createNotificationTitle(
        routeState: String,
        rideDistanceData: RideDistanceData? = null
    ): SpannableString {
        val notificationTitleText = StringBuilder()
        notificationTitleText.append(routeState)

        if (rideDistanceData != null) {
            val measuresManager = MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                    DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE),
                )
            )

            val formattedDistance = measuresManager.formatDistanceFromMeters(
                rideDistanceData.accDistanceM.roundToInt()
            )

            notificationTitleText.append(
                " - " + formattedDistance.second + " " + formattedDistance.first
            )
        }

        // Only the route state part of the title is shown in bold
        return notificationTitleText.toString().toBoldString(0, routeState.length)
    }

    private fun buildPendingIntentForReceiver(actionId: Int): PendingIntent {

        // FLAG_ACTIVITY_NEW_TASK lets the activity start from the application context.
        // FLAG_ACTIVITY_SINGLE_TOP sends the intent to an existing top MainActivity instead of
        // stacking a new one.
        val intent = Intent(DalrarelOneApp.INSTANCE, MainActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("action", actionId)

        }

        // Using actionId as the request code gives one PendingIntent per action.
        // FLAG_UPDATE_CURRENT rewrites the extras of an existing match.
        return PendingIntent.getActivity(
            DalrarelOneApp.INSTANCE,
            actionId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Looks up the manager and repository on every call and resolves the R.id value as a
     * translation key.
     */
    private fun findTranslation(id: Int) =
        LanguageResourcesManager.getInstance(
            DalrarelOneFactoryLanguageStringsRepo.getLanguageStringRepo(DalrarelOneApp.INSTANCE)
        ).getTranslation(DalrarelOneApp.INSTANCE.resources, id)
}
