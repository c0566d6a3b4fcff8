/*
 * Raises a drink reminder at a fixed interval while active, using a java.util.Timer. onActive
 * converts the preference interval from minutes to milliseconds and schedules a fresh timer, and
 * onDeactivate cancels it. The timer task hands this alert to the delegate on the timer's
 * background thread.
 */
package com.dalrarel.sbs.managers.alerts.types

import android.util.Log
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.sbs.R
import java.util.Timer
import java.util.TimerTask

class DrinkAlert() : SupportAlertScheduled() {

    companion object {
        const val ALERT_ID = "DRINK_ALERT"
    }

    private var alertTimer: Timer? = null

    override val id: String
        get() = ALERT_ID
    override val iconResId: Int
        get() = R.drawable.ic_alert_drik
    override val title: String
        get() = findTranslation(R.id.alert_route_drink_title)
    override val message: String?
        get() = findTranslation(R.id.alert_route_drink_message)

    override val priority: AlertPriorityEnum
        get() = AlertPriorityEnum.LOW

    override val preconditionList: List<AlertPreconditionEnum>
        get() = listOf(
            AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING
        )

    override fun isAlertEnabled(userPreference: UserPreference): Boolean {
        return userPreference.alertNutritionDrinkEnabled
    }

    override fun onActive(userPreference: UserPreference) {
        Log.d("ALERT_MANA", "DrinkAlert onActive CALLED -> ${userPreference.alertNutritionDrinkEvery} every minutes")
        // Every onActive call reschedules, so the next reminder comes one full interval after the
        // latest call even if the interval is unchanged. For example, 20 minutes gives 20 * 60 *
        // 1000 = 1,200,000 ms.
        scheduleAlertTimer(userPreference.alertNutritionDrinkEvery * 60 * 1000L)
        isActive = true
    }

    override fun onDeactivate() {
        Log.d("ALERT_MANA", "DrinkAlert onDeactivate CALLED ")
        cancelAlertTimer()
        isActive = false
    }

    private fun scheduleAlertTimer(timeInMillis: Long) {
        // Cancelling first means only one timer runs after rescheduling.
        cancelAlertTimer()
        alertTimer = Timer().apply {
            // The initial delay equals the period, so nothing fires at scheduling time; a zero
            // interval makes scheduleAtFixedRate throw.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    alertSchedulerDelegate?.onTryToExecute(
                        alert = this@DrinkAlert
                    )
                }
            }, timeInMillis, timeInMillis)
        }
    }

    private fun cancelAlertTimer() {
        alertTimer?.apply {
            // cancel stops the timer thread and purge drops cancelled tasks; a cancelled Timer
            // cannot take new tasks, which is why scheduling creates a new one.
            cancel()
            purge()
        }
    }
}
