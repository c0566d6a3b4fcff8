/*
 * Singleton that decides which registered alerts are active and which single alert is currently
 * running. start stores the preference, subscribes to bike, heart-rate, activity and preference
 * callbacks, then runs configureScheduledAlerts. Each callback recomputes the current
 * preconditions and calls onActive or onDeactivate on every alert. Alerts attached through
 * onAttach can call onTryToExecute, which under the object lock picks the running alert by
 * priority, publishes AlertStarted or AlertFinished on RxBus and may post one shared system
 * notification. A Timer ends the running alert after its duration, and stop tears all of this
 * down.
 */
package com.dalrarel.sbs.managers.alerts

import android.text.SpannableString
import android.util.Log
import com.dalrarel.common.domain.interactor.ebike.EbikeConnectionInteract
import com.dalrarel.common.domain.managers.notification.FactoryNotificationManager
import com.dalrarel.common.domain.managers.notification.helper.INotificationManager
import com.dalrarel.common.domain.managers.notification.helper.RequestNotificationTemplate
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionData
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.alerts.types.AlertPreconditionEnum
import com.dalrarel.sbs.managers.alerts.types.IAlertScheduled
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.ActivityStateData
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.ActivityStateDataInteract
import com.dalrarel.sbs.ui.interactor.hr.HrConnectionStateInteract
import com.dalrarel.sbs.ui.interactor.user.UserPreferencesChangedInteract
import java.util.Timer
import java.util.TimerTask

/**
 * Looks at user preferences to allow or not, specific alerts to happen.
 *
 * Provides:
 *
 *   - Alerts manager configuration
 *   - Manages alerts with execution period
 *   - Alert triggering
 *   - User's Alerts preferences
 */
internal object ActivityAlertSchedulerManager : IAlertSchedulerDelegate {

    private val TAG = "ALERT_MANA"
    /**
     * One notification id shared by every alert, so each alert's system notification goes through
     * the same id and stop removes it by that id.
     */
    private const val CURRENT_ALERT_NOTIFICATION_ID = 1249

    var isStarted = false
    /**
     * Null when idle; read and written only under the object lock, in onTryToExecute, in the timer
     * task and in stop.
     */
    private var currentExecutingAlert : IAlertScheduled? = null
    private var currentUserPreference : UserPreference? = null
    /**
     * A HashSet, so registering an alert that is already present by equals/hashCode is ignored.
     */
    private val scheduledAlerts = HashSet<IAlertScheduled>()
    private var alertExecutionTimer : Timer? = null

    /**
     * Created on first use, so the application instance is touched only when a notification is
     * first shown or removed.
     */
    private val notificationManager: INotificationManager by lazy { FactoryNotificationManager.getNotificationManager(DalrarelOneApp.INSTANCE) }

    /**
     * Each interact wraps one of the private handlers below; start subscribes all four and stop
     * unsubscribes them.
     */
    private val ebikeConnectionStateInteract = EbikeConnectionInteract(this::onEbikeConnectionStateChanged)
    private val hrConnectionStateInteract = HrConnectionStateInteract(this::onHrConnectionStateChanged)
    private val ACTIVITY_STATE_DATA_INTERACT = ActivityStateDataInteract(this::onRouteStateChanged)
    private val userPreferencesChangedInteract = UserPreferencesChangedInteract(this::onUserPreferenceChanged)

    /**
     * Subscribes to bike, heart rate, activity and preference changes and configures the registered alerts.
     */
    fun start(userPreference: UserPreference){
        isStarted = true
        Log.d(TAG, "start CALLED")
        // Stored before subscribing, so configureScheduledAlerts sees this preference rather than
        // a default one.
        currentUserPreference = userPreference

        ebikeConnectionStateInteract.subscribeToEbikeConnectionIfNotYet()
        hrConnectionStateInteract.subscribe()
        ACTIVITY_STATE_DATA_INTERACT.subscribeToActivityState()
        userPreferencesChangedInteract.subscribeToUserPreferences()

        configureScheduledAlerts()
    }

    fun stop(){
        isStarted = false
        Log.d(TAG, "stop CALLED")

        // Cancel the pending timeout, then end the running alert under the same lock that the
        // timer task and onTryToExecute use, publishing AlertFinished if one was running.
        cancelAlertExecutionTimer()
        synchronized(this) { onCurrentAlertFinished() }
        unRegisterAll()
        ebikeConnectionStateInteract.unSubscribe()
        hrConnectionStateInteract.unSubscribe()
        ACTIVITY_STATE_DATA_INTERACT.unSubscribe()
        userPreferencesChangedInteract.unSubscribe()
        notificationManager.removeNotification(CURRENT_ALERT_NOTIFICATION_ID)
    }

    fun registerAlert(alert: IAlertScheduled) {
        Log.d(TAG, "registerAlert CALLED")
        // add returns false for a duplicate, so onAttach and configuration run once per alert.
        if(scheduledAlerts.add(alert)){
            alert.onAttach(this)
            configureScheduledAlert(alert)
        }
    }

    fun registerAlert(alerts: List<IAlertScheduled>) {
        alerts.forEach { registerAlert(it) }
    }

    fun unRegisterAll(){
        Log.d(TAG, "unRegisterAll CALLED")
        // Only active alerts get onDeactivate; the set is then emptied without any other call on
        // them.
        scheduledAlerts.forEach {
            if(it.isActive){
                it.onDeactivate()
            }
        }
        scheduledAlerts.clear()
    }

    fun unRegisterAlert(alertId: String){
        Log.d(TAG, "unRegisterAlert CALLED")
        // Matches the first alert with this id; an unknown id does nothing.
        scheduledAlerts.find { it.id == alertId }?.let {
            if(it.isActive){
                it.onDeactivate()
            }
            scheduledAlerts.remove(it)
        }
    }

    fun unRegisterAlert(alerts: List<IAlertScheduled>) {
        // Removes by each alert's id, so whichever registered alert first carries that id is
        // removed.
        alerts.forEach { unRegisterAlert(it.id) }
    }

    // region EXECUTION AREA

    @Synchronized
    override fun onTryToExecute(alert: IAlertScheduled) {
        // Same priority: the running alert keeps its slot and its timer, and only the notification
        // shows the new alert's text. Different priority: the new alert replaces the running one
        // only when compareTo is positive; otherwise it is dropped. When idle, the alert always
        // starts.
        Log.d(TAG, "onTryToExecute ${alert.id} CALLED")

        val currentAlert = currentExecutingAlert
        if(currentAlert != null){

            if(alert.priority == currentAlert.priority){
                onShowSystemNotificationIfRequired(alert)
            } else {

                if(alert.compareTo(currentAlert) > 0){
                    onCurrentAlertFinished()
                    onNewAlertStarted(alert)
                    onShowSystemNotificationIfRequired(alert)
                }
            }

        } else {
            onNewAlertStarted(alert)
            onShowSystemNotificationIfRequired(alert)
        }
    }

    private fun onShowSystemNotificationIfRequired(alert: IAlertScheduled){

        // Alerts without requireSystemNotification reach listeners only through the RxBus events.
        if(alert.requireSystemNotification){
            notificationManager.createOrUpdateNotification(
                CURRENT_ALERT_NOTIFICATION_ID,
                RequestNotificationTemplate(SpannableString(alert.title), null, alert.message, true, false, true)
            )
        }
    }

    private fun onNewAlertStarted(alert: IAlertScheduled){
        Log.d(TAG, "onNewAlertStarted CALLED")

        // This must be set before the timer is scheduled, because the timeout captures the alert
        // that is current at that moment and clears only that one.
        currentExecutingAlert = alert

        RxBus.publish(
            AlertStarted(
                alert.id,
                alert.priority,
                alert.iconResId,
                alert.title,
                alert.message
            )
        )

        // Replaces any previous timeout, so the new alert runs for its full duration.
        scheduleAlertExecutionTimer(alert.durationInMillis)
    }

    private fun onCurrentAlertFinished(){
        // Publishes AlertFinished only when an alert was running; when idle, this just leaves the
        // field null. Every caller holds the object lock.
        currentExecutingAlert?.let {
            RxBus.publish(
                AlertFinished(
                    it.id,
                    it.priority
                )
            )
        }
        currentExecutingAlert = null
    }

    // endregion

    // region CONFIGURATION AREA

    private fun configureScheduledAlert(alert: IAlertScheduled){
        val currentConditions = getPreconditions()
        // If no preference has been stored yet, a default UserPreference is used.
        val useUserPref = currentUserPreference ?: UserPreference()

        // Active only when every listed precondition holds now and the preference enables the
        // alert; an empty preconditionList always passes containsAll.
        if(currentConditions.containsAll(alert.preconditionList) && alert.isAlertEnabled(useUserPref)){
            alert.onActive(useUserPref)
        } else {
            alert.onDeactivate()
        }
    }

    private fun configureScheduledAlerts(){
        Log.d(TAG, "configureScheduledAlerts CALLED")
        val currentConditions = getPreconditions()

        // Every alert is re-evaluated, and onActive is called even on alerts that are already
        // active, so they receive the latest preference.
        scheduledAlerts.forEach {
            val useUserPref = currentUserPreference ?: UserPreference()

            if(currentConditions.containsAll(it.preconditionList) && it.isAlertEnabled(useUserPref)){
                it.onActive(useUserPref)
            } else {
                it.onDeactivate()
            }
        }
    }

    private fun getPreconditions() : List<AlertPreconditionEnum>{
        // Branch order matters. Example: playing, bike connected, heart rate not connected gives
        // the second branch, [PLAYING, BIKE]. When nothing is playing and only the bike or only
        // the heart-rate monitor is connected, the result is empty, so alerts that need just one
        // of them stay off.
        return if(ActivityManager.isPlaying && Ebike.connection.isConnected && Pulsometer.isConnected()) {
            listOf(AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING, AlertPreconditionEnum.REQUIRE_BIKE_CONNECTION, AlertPreconditionEnum.REQUIRE_HR_CONNECTION)
        } else if(ActivityManager.isPlaying && Ebike.connection.isConnected){
            listOf(AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING, AlertPreconditionEnum.REQUIRE_BIKE_CONNECTION)
        } else if(ActivityManager.isPlaying && Pulsometer.isConnected()){
            listOf(AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING, AlertPreconditionEnum.REQUIRE_HR_CONNECTION)
        } else if(ActivityManager.isPlaying){
            listOf(AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING)
        } else if(Ebike.connection.isConnected && Pulsometer.isConnected()){
            listOf(AlertPreconditionEnum.REQUIRE_BIKE_CONNECTION, AlertPreconditionEnum.REQUIRE_HR_CONNECTION)
        } else {
            listOf()
        }
    }

    private fun onEbikeConnectionStateChanged(connectionState: ConnectionData) {
        Log.d(TAG, "onEbikeConnectionStateChanged CALLED")
        // Only validated connections and full disconnections trigger reconfiguration; intermediate
        // states are ignored.
        if(connectionState.connectionState == ConnectionState.CONNECTED_VALIDATED || connectionState.connectionState == ConnectionState.DISCONNECTED){
            configureScheduledAlerts()
        }
    }

    private fun onHrConnectionStateChanged(connectionState: ConnectionData) {
        Log.d(TAG, "onHrConnectionStateChanged CALLED")
        if(connectionState.connectionState == ConnectionState.CONNECTED_VALIDATED || connectionState.connectionState == ConnectionState.DISCONNECTED){
            configureScheduledAlerts()
        }
    }

    private fun onRouteStateChanged(activityStateData : ActivityStateData) {
        Log.d(TAG, "onRouteStateChanged CALLED")
        // Only PLAYING and STOPPED re-evaluate; other activity states leave alerts as they are.
        if(activityStateData.state == ActivityState.PLAYING || activityStateData.state == ActivityState.STOPPED)
            configureScheduledAlerts()
    }

    private fun onUserPreferenceChanged(newUserPreference : UserPreference) {
        Log.d(TAG, "onUserPreferenceChanged CALLED")
        // Stored first, so configureScheduledAlerts passes the new preference to onActive.
        currentUserPreference = newUserPreference
        configureScheduledAlerts()
    }

    // endregion

    private fun scheduleAlertExecutionTimer(timeInMillis: Long){
        Log.d("SCHEC_ALE_TEST", "scheduleAlertExecutionTimer CALLED")
        // Only one timer exists at a time; the previous one is cancelled before a new Timer is
        // created.
        cancelAlertExecutionTimer()

        alertExecutionTimer = Timer()
        // Captured so the task ends only the alert it was scheduled for. If another alert has
        // taken over by then, the identity check fails and the newer alert keeps running.
        val scheduledAlert = currentExecutingAlert

        // Fires once after timeInMillis on the Timer's own background thread, hence the lock
        // inside.
        alertExecutionTimer?.schedule(object : TimerTask() {
            override fun run() {
                Log.d("SCHEC_ALE_TEST", "TimerTask CALLED")
                synchronized(this@ActivityAlertSchedulerManager) {
                    if(currentExecutingAlert === scheduledAlert) onCurrentAlertFinished()
                }
            }
        }, timeInMillis)
    }

    private fun cancelAlertExecutionTimer(){
        alertExecutionTimer?.let {
            // cancel stops this Timer and discards its scheduled task; purge removes cancelled
            // tasks from its queue.
            it.cancel()
            it.purge()
        }
    }
}
