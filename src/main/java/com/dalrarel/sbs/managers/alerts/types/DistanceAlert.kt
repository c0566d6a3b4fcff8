/*
 * Raises an alert each time the distance ridden since activation passes another multiple of the
 * user's chosen distance step. onActive converts the step from miles or kilometres to meters. When
 * the step is new or has changed, it resets the counters and subscribes to combined distance
 * updates. onDeactivate clears the step and counters and unsubscribes. onUpdateRideDistance adds
 * each reported increment and compares the total against how many alerts have already fired.
 * message formats the step back into the user's units.
 */
package com.dalrarel.sbs.managers.alerts.types

import android.util.Log
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.user.UnitDistanceEnum
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.sbs.R
import com.dalrarel.sbs.models.kine.RideDistanceData
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.kine.KineDataInteract

class DistanceAlert() : SupportAlertScheduled() {

    companion object {
        private const val ALERT_ID = "DISTANCE_ALERT_ID"
    }

    /**
     * Alert step in meters; null while inactive, and distance updates are ignored in that state.
     */
    private var distanceWarningInM: Float? = null

    // Reset to 0 whenever the alert is initialised or stopped.
    private var countAlertTriggersDuringRide = 0L

    // Reset to 0 whenever the alert is initialised or stopped.
    private var accDistanceMFomLastInit: Float = 0f

    private val measureManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }
    private val kineDataInteract by lazy {
        KineDataInteract(
            updateDistanceCombData = ::onUpdateRideDistance
        )
    }

    // region - Alert implementations

    override val id: String
        get() = ALERT_ID
    override val iconResId: Int
        get() = R.drawable.ic_alert_distance
    override val title: String
        get() = findTranslation(R.id.alert_route_distance_alert_title)
    override val message: String?
        get() {
            // With no step set this formats 0 meters; the formatted pair is joined second then
            // first and inserted into the translated message.
            val distance = measureManager.formatDistanceFromMeters(distanceWarningInM?.toInt() ?: 0)
            return String.format(findTranslation(R.id.alert_route_distance_alert_message),
                "${distance.second} ${distance.first}"
            )
        }

    override val priority: AlertPriorityEnum
        get() = AlertPriorityEnum.LOW

    override val preconditionList: List<AlertPreconditionEnum>
        get() = listOf(
            AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING
        )

    override fun isAlertEnabled(userPreference: UserPreference): Boolean {
        return userPreference.alertActivityDistanceEnabled
    }

    override fun onActive(userPreference: UserPreference) {
        Log.d("ALERT_MANA", "DistanceAlert onActive CALLED -> ${userPreference.alertActivityDistanceEvery} ")
        val currentDistanceWarning = if (userPreference.unitDistance == UnitDistanceEnum.MI) {
            measureManager.transformFromMiToMeters(userPreference.alertActivityDistanceEvery.toFloat())
        } else {
            measureManager.transformFromKmToMeters(userPreference.alertActivityDistanceEvery).toFloat()
        }
        // Only a new or changed step restarts counting; calling onActive again with the same step
        // keeps the accumulated distance and trigger count.
        if (distanceWarningInM == null ||
            distanceWarningInM != currentDistanceWarning
        ) {
            initAlert(currentDistanceWarning)
        }
        isActive = true
    }

    override fun onDeactivate() {
        Log.d("ALERT_MANA", "DistanceAlert onDeactivate CALLED")
        stopAlert()
        isActive = false
    }

    // endregion

    // region - Events Action

    private fun initAlert(currentDistanceWarning: Float) {
        distanceWarningInM = currentDistanceWarning
        accDistanceMFomLastInit = 0f
        countAlertTriggersDuringRide = 0L
        kineDataInteract
            .subscribeToDistanceCombined()
    }

    private fun stopAlert() {
        distanceWarningInM = null
        accDistanceMFomLastInit = 0f
        countAlertTriggersDuringRide = 0L
        kineDataInteract
            .unSubscribe()
    }

    // endregion

    // region - Events

    private fun onUpdateRideDistance(rideDistanceData: RideDistanceData) {
        // The local copy lets the null check smart-cast the mutable property.
        val distanceWarningInM = distanceWarningInM
        if (distanceWarningInM == null) {
            return
        }
        accDistanceMFomLastInit += rideDistanceData.lastDistanceInM
        // Subtracting the distance already alerted for leaves the distance since the last
        // threshold. With a 1000 m step, 2 triggers and 3050 m accumulated, 3050 - 2000 = 1050 >=
        // 1000, so a third alert fires and the count becomes 3.
        if (accDistanceMFomLastInit - (distanceWarningInM * countAlertTriggersDuringRide) >= distanceWarningInM) {
            countAlertTriggersDuringRide += 1
            alertSchedulerDelegate?.onTryToExecute(
                alert = this@DistanceAlert
            )
        }
    }

    // endregion
}
