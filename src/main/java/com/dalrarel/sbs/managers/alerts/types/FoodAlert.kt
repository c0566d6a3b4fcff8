/*
 * Raises a food reminder at a fixed interval in minutes taken from the user preference. It uses a
 * java.util.Timer whose task hands this alert to the delegate on the timer thread. onActive
 * restarts the timer only when the interval is new or has changed, tracked in
 * currentAlertInterval. onDeactivate clears that value and cancels the timer, so the next
 * activation schedules from scratch.
 */
package com.dalrarel.sbs.managers.alerts.types

import android.util.Log
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.sbs.R
import java.util.Timer
import java.util.TimerTask

class FoodAlert() : SupportAlertScheduled() {

    companion object {
        const val ALERT_ID = "FOOD_ALERT"
    }

    private var alertTimer: Timer? = null

    /**
     * Interval in minutes the running timer was scheduled with; null while inactive, which forces
     * scheduling on the next onActive.
     */
    private var currentAlertInterval: Int? = null

    override val id: String
        get() = ALERT_ID
    override val iconResId: Int
        get() = R.drawable.ic_food_alert
    override val title: String
        get() = findTranslation(R.id.alert_route_food_title)
    override val message: String?
        get() = findTranslation(R.id.alert_route_food_message)
    override val priority: AlertPriorityEnum
        get() = AlertPriorityEnum.LOW

    override val preconditionList: List<AlertPreconditionEnum>
        get() = listOf(
            AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING
        )

    override fun isAlertEnabled(userPreference: UserPreference): Boolean {
        return userPreference.alertNutritionFoodEnabled
    }

    override fun onActive(userPreference: UserPreference) {
        Log.d("ALERT_MANA", "FoodAlert onActive CALLED -> ${userPreference.alertNutritionFoodEvery} every minutes")
        // Skipping an unchanged interval keeps the running timer's phase, so repeated onActive
        // calls do not push the next reminder back.
        if (currentAlertInterval == null ||
            currentAlertInterval != userPreference.alertNutritionFoodEvery
        ) {
            currentAlertInterval = userPreference.alertNutritionFoodEvery
            scheduleAlertExecution(
                timeInM = userPreference.alertNutritionFoodEvery
            )
        }
        isActive = true
    }

    override fun onDeactivate() {
        Log.d("ALERT_MANA", "FoodAlert onDeactivate CALLED ")
        // Cleared so the following onActive treats any interval as new and schedules again.
        currentAlertInterval = null
        cancelAlertExecution()
        isActive = false
    }

    private fun scheduleAlertExecution(timeInM: Int) {
        cancelAlertExecution()
        // Converts minutes to milliseconds as a Long. For example, 45 gives 45 * 60 * 1000 =
        // 2,700,000 ms.
        val timeInMs = timeInM * 60 * 1000L
        alertTimer = Timer().apply {
            // The first run comes one interval after scheduling and then repeats at that rate; a
            // zero interval makes this call throw.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    alertSchedulerDelegate?.onTryToExecute(
                        alert = this@FoodAlert
                    )
                }
            }, timeInMs, timeInMs)
        }
    }

    private fun cancelAlertExecution() {
        alertTimer?.apply {
            // The cancelled Timer is left in alertTimer but not reused; scheduling always builds a
            // new one.
            cancel()
            purge()
        }
    }
}
