/*
 * Raises a high-priority alert when heart-rate readings go above the user's configured maximum too
 * many times, while an activity plays and both the bike and the heart-rate sensor are connected.
 * onActive stores the maximum, clears the counter and subscribes to measurements. Each measurement
 * goes through onNewMeasure, which asks the delegate set by onAttach to execute the alert.
 * onDeactivate clears that state and unsubscribes.
 */
package com.dalrarel.sbs.managers.alerts.types

import android.util.Log
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ui.interactor.hr.HrMeasureDataInteract

class HeartRateAlert : SupportAlertScheduled() {

    companion object {
        private const val ALERT_ID = "HEART_RATE_ALERT_ID"

        /**
         * Number of above-maximum readings needed before the alert is requested; the counter
         * restarts from zero after each request.
         */
        private const val TIMES_ALLOWED_OVER_LIMIT = 4
    }

    override val id: String
        get() = ALERT_ID

    override val iconResId: Int
        get() = R.drawable.ic_alert_heartrate

    override val title: String
        get() = findTranslation(R.id.alert_route_heart_rate_title)

    override val message: String
        get() = findTranslation(R.id.alert_route_heart_rate_message)

    override val priority: AlertPriorityEnum
        get() = AlertPriorityEnum.HIGH

    override val preconditionList: List<AlertPreconditionEnum>
        get() = listOf(
            AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING,
            AlertPreconditionEnum.REQUIRE_BIKE_CONNECTION,
            AlertPreconditionEnum.REQUIRE_HR_CONNECTION
        )

    // region FIELDS

    private val hrMeasureDataInteract = HrMeasureDataInteract(this::onNewMeasure)

    /**
     * Null means no activation is in progress; onActive uses it to tell a first activation from a
     * repeated one.
     */
    private var heartRateMaximum: Int? = null
    private var countHrMeasuresOverLimit: Int = 0

    // endregion

    // regionOVERRIDES

    override fun isAlertEnabled(userPreference: UserPreference): Boolean {
        return userPreference.alertHeartRateMaxHeartRateEnabled
    }

    override fun onActive(userPreference: UserPreference) {
        Log.d("ALERT_MANA", "HeartRateAlert onActive CALLED ")
        // On a repeated activation with the same maximum, nothing is reset or resubscribed, so the
        // running count carries over; only a changed maximum restarts counting against the new
        // value.
        heartRateMaximum?.let { maximum ->
            if (maximum != userPreference.alertHeartRateMaxHeartRateMaximum) {
                countHrMeasuresOverLimit = 0
                heartRateMaximum = userPreference.alertHeartRateMaxHeartRateMaximum
                hrMeasureDataInteract.subscribe()
            }
        } ?: run {
            // First activation since creation or since the last onDeactivate: start counting from
            // zero and begin receiving measurements.
            countHrMeasuresOverLimit = 0
            heartRateMaximum = userPreference.alertHeartRateMaxHeartRateMaximum
            hrMeasureDataInteract.subscribe()
        }

        isActive = true
    }

    override fun onDeactivate() {
        Log.d("ALERT_MANA", "HeartRateAlert onDeactivate CALLED ")

        countHrMeasuresOverLimit = 0
        heartRateMaximum = null

        hrMeasureDataInteract.unSubscribe()

        isActive = false
    }

    // endregion

    // region METHODS

    private fun onNewMeasure(measureData: MeasureData) {
        // Measurements without a latest value, or arriving while no maximum is set, are ignored.
        measureData.last?.let { bpm ->
            heartRateMaximum?.let { maximum ->
                if (bpm > maximum) {
                    // Readings at or below the maximum leave the count as it is, so the over-limit
                    // readings need not be consecutive. With maximum 170, readings 175, 160, 180,
                    // 172, 171 give counts 1, 1, 2, 3, 4, and the fifth reading triggers the
                    // alert.
                    countHrMeasuresOverLimit++
                }
                if (countHrMeasuresOverLimit >= TIMES_ALLOWED_OVER_LIMIT) {
                    countHrMeasuresOverLimit = 0
                    // Does nothing if onAttach has not been called yet.
                    alertSchedulerDelegate?.onTryToExecute(this)
                }
            }
        }
    }

    // endregion
}
