/*
 * Keeps a single ride-state notification up to date, always under the same notification id, so
 * each state replaces the previous one. playing shows it with vibration and subscribes to
 * ride-distance updates, and each update rebuilds the title with the new distance. pause and
 * autoPause swap in their own template and unsubscribe, so later updates cannot bring the playing
 * text back. stop removes the notification and unsubscribes. Every tap and button opens
 * MainActivity with an "action" extra carrying one of the action ids.
 */
package com.dalrarel.sbs.managers.activity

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

object ActivityNotificationManager {

    /**
     * Each id is used both as the "action" extra and as the PendingIntent request code, so each id
     * gets its own PendingIntent; NO_ACTION_ID marks a tap on the notification body.
     */
    const val NO_ACTION_ID = -1
    const val ACTIVITY_PAUSE_ACTION_ID = 1
    const val ACTIVITY_RESUME_ACTION_ID = 2
    const val ACTIVITY_STOP_ACTION_ID = 3

    /**
     * One id shared by every state, so creating a notification for a new state replaces the one
     * shown instead of adding another.
     */
    private const val ACTIVITY_STATE_NOTIFICATION_ID = 1243

    /**
     * Created on first use from the application instance rather than when the object is
     * initialised.
     */
    private val notificationManager: INotificationManager by lazy {
        FactoryNotificationManager.getNotificationManager(DalrarelOneApp.INSTANCE)
    }

    /**
     * While subscribed, each distance update is routed to onUpdateRideDistance, which redraws the
     * playing notification.
     */
    private val distanceDataInteractor = KineDistanceDataInteractor(::onUpdateRideDistance)

    /**
     * Shows the notification with the current distance and vibration before subscribing, so the
     * notification appears even if no update arrives.
     */
    fun playing() {
        createOrUpdatePlayingNotification(RideDistance.rideDistanceData, true)
        subscribeAll()
    }

    /**
     * The paused notification offers a single resume button; its title still includes the distance
     * reached.
     */
    fun pause() {
        val pauseNotification = RequestNotificationTemplate(
            title = createNotificationTitle(
                findTranslation(R.id.activity_notification_paused_title_text),
                RideDistance.rideDistanceData
            ),
            body = findTranslation(R.id.activity_notification_paused_description_text),
            vibrate = false,
            contentIntent = buildPendingIntentForReceiver(
                NO_ACTION_ID
            ),
            actions = listOf(
                RequestNotificationAction(
                    ACTIVITY_RESUME_ACTION_ID,
                    findTranslation(R.id.activity_notification_button_resume_text),
                    pendingIntent = buildPendingIntentForReceiver(
                        ACTIVITY_RESUME_ACTION_ID
                    )
                )
            )
        )
        notificationManager.createOrUpdateNotification(ACTIVITY_STATE_NOTIFICATION_ID, pauseNotification)
        // Unsubscribing is required here because onUpdateRideDistance always builds the playing
        // template, so any update arriving later would overwrite the paused notification.
        unSubscribeAll()
    }

    /**
     * Uses the same pause action id and button text as the playing notification, and like pause it
     * stops the distance updates.
     */
    fun autoPause() {
        val autoPauseNotification = RequestNotificationTemplate(
            title = createNotificationTitle(
                findTranslation(R.id.activity_notification_autopaused_title_text),
                RideDistance.rideDistanceData
            ),
            body = findTranslation(
                R.id.activity_notification_autopaused_description_text
            ),
            vibrate = false,
            contentIntent = buildPendingIntentForReceiver(
                NO_ACTION_ID
            ),
            actions = listOf(
                RequestNotificationAction(
                    ACTIVITY_PAUSE_ACTION_ID,
                    findTranslation(R.id.activity_notification_button_stop_text),
                    pendingIntent = buildPendingIntentForReceiver(
                        ACTIVITY_PAUSE_ACTION_ID
                    )
                )
            )
        )
        notificationManager.createOrUpdateNotification(ACTIVITY_STATE_NOTIFICATION_ID, autoPauseNotification)
        unSubscribeAll()
    }

    fun stop() {
        notificationManager.removeNotification(ACTIVITY_STATE_NOTIFICATION_ID)
        unSubscribeAll()
    }

    private fun subscribeAll() {
        distanceDataInteractor.subscribe()
    }

    private fun unSubscribeAll() {
        distanceDataInteractor.unSubscribe()
    }

    /**
     * Redraws without vibration, because vibrateEffect defaults to false, so only the first
     * playing notification vibrates.
     */
    private fun onUpdateRideDistance(rideDistanceData: RideDistanceData) {
        createOrUpdatePlayingNotification(rideDistanceData)
    }

    private fun createOrUpdatePlayingNotification(
        rideDistanceData: RideDistanceData? = null,
        vibrateEffect: Boolean = false
    ) {
        val userPauseNotification = RequestNotificationTemplate(
            title = createNotificationTitle(
                findTranslation(
                    R.id.activity_notification_playing_title_text
                ),
                rideDistanceData
            ),
            body = findTranslation(R.id.activity_notification_playing_description_text),
            contentIntent = buildPendingIntentForReceiver(
                NO_ACTION_ID
            ),
            actions = listOf(
                RequestNotificationAction(
                    ACTIVITY_PAUSE_ACTION_ID,
                    findTranslation(R.id.activity_notification_button_stop_text),
                    pendingIntent = buildPendingIntentForReceiver(
                        ACTIVITY_PAUSE_ACTION_ID
                    )
                )
            ),
            vibrate = vibrateEffect
        )
        notificationManager.createOrUpdateNotification(
            ACTIVITY_STATE_NOTIFICATION_ID,
            userPauseNotification
        )
    }

    /**
     * With rideDistanceData null the title is just the state text; otherwise the distance in the
     * user's units is appended after " - ".
     */
    private fun createNotificationTitle(
        activityState: String,
        rideDistanceData: RideDistanceData? = null,
    ): SpannableString {
        val title = StringBuilder().apply {
            append(activityState)
            rideDistanceData?.let { rideData ->
                val user = GetPreferencesInteract.getInstance(
                    userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                    preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(
                        DalrarelOneApp.INSTANCE
                    )
                )
                // The distance is rounded to whole meters before formatting; if the state is
                // "Paused" and the formatter returns "2.5" and "km", the title becomes "Paused -
                // 2.5 km".
                val (units, valueFormatted) = MeasuresManager.getInstance(user)
                    .formatDistanceFromMeters(
                        rideData.accDistanceM.roundToInt()
                    )
                append(" - $valueFormatted $units")
            }
        }.toString()
        // toBoldString gets the range 0 to the length of the state text, which covers only the
        // state prefix and not the distance suffix.
        return title.toBoldString(0, activityState.length)
    }

    private fun buildPendingIntentForReceiver(
        actionId: Int
    ): PendingIntent {
        val context = DalrarelOneApp.INSTANCE
        val intent = Intent(DalrarelOneApp.INSTANCE, MainActivity::class.java).apply {
            // SINGLE_TOP delivers the intent to a MainActivity already on top instead of stacking
            // a new one; NEW_TASK lets it start from the application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("action", actionId)
        }
        // Android treats PendingIntents as equal when their intents match, ignoring extras, and
        // their request codes match, so the request code keeps each action separate.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one, and FLAG_IMMUTABLE stops
        // other apps from changing it.
        return PendingIntent.getActivity(
            context,
            actionId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Looks up the language manager on every call and resolves the id against the app resources.
     */
    private fun findTranslation(id: Int): String {
        val languagesManager = LanguageResourcesManager.getInstance(
            DalrarelOneFactoryLanguageStringsRepo.getLanguageStringRepo(
                DalrarelOneApp.INSTANCE
            )
        )
        return languagesManager.getTranslation(
            DalrarelOneApp.INSTANCE.resources, id
        )
    }
}
