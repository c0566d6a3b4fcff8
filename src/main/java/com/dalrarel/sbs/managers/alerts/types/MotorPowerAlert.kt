/*
 * Raises a medium-priority alert whenever the motor or pedal torque percentage reported by the
 * e-bike goes above the percentage the user set, while an activity plays and the bike is
 * connected. onActive stores the threshold from preferences and subscribes the lazily built
 * interactor to motor data. Each update runs onUpdateMotor, which asks the delegate set by
 * onAttach to execute the alert. The message shows the same threshold formatted by the measures
 * manager, and onDeactivate clears the threshold and drops the interactor's subscriptions.
 */
package com.dalrarel.sbs.managers.alerts.types

import android.util.Log
import com.dalrarel.common.domain.interactor.ebike.EbikeDataInteractor
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.sbs.R
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

class MotorPowerAlert : SupportAlertScheduled() {

    companion object {
        private const val ALERT_ID = "MOTOR_POWER_ALERT"
    }

    override val id: String
        get() = ALERT_ID

    override val iconResId: Int
        get() = R.drawable.ic_alert_motor

    override val title: String
        get() = findTranslation(R.id.alert_route_motor_alert_title)

    override val message: String
        get() {
            // formatPercentage returns a pair that is printed as second then first, separated by a
            // space; with no threshold stored, for example after onDeactivate, it formats 0.
            val formattedValue = measureManager.formatPercentage(motorAlertThreshold ?: 0)
            // The combined text is inserted into the translated message through String.format.
            return String.format(
                findTranslation(R.id.alert_route_motor_alert_message),
                "${formattedValue.second} ${formattedValue.first}",
            )
        }

    override val priority: AlertPriorityEnum
        get() = AlertPriorityEnum.MEDIUM

    override val preconditionList: List<AlertPreconditionEnum>
        get() = listOf(
            AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING,
            AlertPreconditionEnum.REQUIRE_BIKE_CONNECTION
        )

    // region FIELD

    private var motorAlertThreshold: Int? = null

    /**
     * Built on first use, which is the first onActive or onDeactivate; motor updates are routed to
     * onUpdateMotor.
     */
    private val ebikeDataInteractor: EbikeDataInteractor by lazy {
        EbikeDataInteractor(notifyMotorData = this::onUpdateMotor)
    }

    /**
     * Needs DalrarelOneApp.INSTANCE to be set by the time message is first read.
     */
    private val measureManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }

    // endregion

    // region METHODS

    private fun onUpdateMotor(motorData: MotorData) {
        // Nothing fires while the threshold is null or the data carries no torque percentage. The
        // comparison is strict and there is no counter: with threshold 80, a reading of 80 is
        // ignored and every reading of 81 or more requests the alert again.
        motorAlertThreshold?.let { threshold ->
            motorData.torqueMotorOrPedalPct?.let { torqueMotorOrPedalPct ->
                if (torqueMotorOrPedalPct > threshold) {
                    this@MotorPowerAlert.alertSchedulerDelegate?.onTryToExecute(this@MotorPowerAlert)
                }
            }
        }
    }

    // endregion

    // region OVERRIDES

    override fun isAlertEnabled(userPreference: UserPreference): Boolean {
        return userPreference.alertActivityMotorPowerEnabled
    }

    override fun onActive(userPreference: UserPreference) {
        Log.d("ALERT_MANA", "MotorPowerAlert onActive CALLED")
        // Resubscribes only when the threshold is new or changed; re-activating with the same
        // percentage keeps the existing subscription.
        motorAlertThreshold?.let { motorThreshold ->
            if (motorThreshold != userPreference.alertActivityMotorPowerPercentage) {
                motorAlertThreshold = userPreference.alertActivityMotorPowerPercentage
                ebikeDataInteractor.subscribeToMotor()
            }
        } ?: run {
            motorAlertThreshold = userPreference.alertActivityMotorPowerPercentage
            ebikeDataInteractor.subscribeToMotor()
        }

        isActive = true
    }

    override fun onDeactivate() {
        Log.d("ALERT_MANA", "MotorPowerAlert onDeactivate CALLED")
        // Clearing the threshold makes the next onActive treat the alert as new and subscribe
        // again.
        motorAlertThreshold = null

        ebikeDataInteractor.unSubscribeAll()

        isActive = false
    }

    // endregion
}
