/*
 * Raises a medium-priority alert once the e-bike's remaining autonomy drops below a threshold
 * derived from the autonomy read at activation. onActive reads the current EBM data to fix the
 * threshold and subscribes to EBM updates. onUpdateEbm compares each update against the threshold,
 * asks the delegate set by onAttach to execute the alert, and then stops listening. onDeactivate
 * clears both values so the next activation measures a fresh starting autonomy.
 */
package com.dalrarel.sbs.managers.alerts.types

import android.util.Log
import com.dalrarel.common.domain.interactor.ebike.EbikeDataInteractor
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.EbmData
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.sbs.R

class NonReturnAlert : SupportAlertScheduled() {

    companion object {
        private const val ALERT_ID = "NON_RETURN_ID"
    }

    override val id: String
        get() = ALERT_ID

    override val iconResId: Int
        get() = R.drawable.ic_alert_no_return

    override val title: String
        get() = findTranslation(R.id.alert_route_non_return_title)

    override val message: String
        get() = findTranslation(R.id.alert_route_non_return_message)

    override val priority: AlertPriorityEnum
        get() = AlertPriorityEnum.MEDIUM

    override val preconditionList: List<AlertPreconditionEnum>
        get() = listOf(
            AlertPreconditionEnum.REQUIRE_ACTIVITY_IS_PLAYING,
            AlertPreconditionEnum.REQUIRE_BIKE_CONNECTION
        )

    // region FIELDS

    private val ebikeDataInteractor: EbikeDataInteractor by lazy {
        EbikeDataInteractor(notifyEbmData = this::onUpdateEbm)
    }

    /**
     * Kept together with alertThreshold as the marker of whether onActive has already set the
     * alert up.
     */
    private var initialAutonomy: Float? = null

    private var alertThreshold: Float? = null

    // endregion

    // region METHODS

    private fun onUpdateEbm(ebmData: EbmData) {
        // Updates are ignored while no threshold exists, for example when no EBM data was present
        // at activation.
        alertThreshold?.let { alertThreshold ->
            if (ebmData.autonomy < alertThreshold) {
                // The comparison above is strict: with a threshold of 20, a reading of exactly 20
                // does not fire.
                alertSchedulerDelegate?.onTryToExecute(this@NonReturnAlert)
                // The alert has been executed
                // We do not need the data anymore
                ebikeDataInteractor.unSubscribeAll()
            }
        }
    }

    // endregion

    // region OVERRIDES

    override fun isAlertEnabled(userPreference: UserPreference): Boolean {
        return userPreference.alertActivityNoReturnEnabled
    }

    override fun onActive(userPreference: UserPreference) {
        Log.d("ALERT_MANA", "NonReturnAlert onActive CALLED")
        // Setup runs only once per activation cycle; later onActive calls keep the first threshold
        // until onDeactivate clears both values. After the alert has fired and unsubscribed,
        // calling onActive again does not resubscribe.
        if (initialAutonomy == null && alertThreshold == null) {
            // If no EBM data is available yet, both values stay null and the next onActive tries
            // again. With a starting autonomy of 50, the threshold is 50 - 50 * 60 / 100 = 20.
            Ebike.ebm.ebmData?.let { data ->
                initialAutonomy = data.autonomy
                // Alert once 60% of the initial autonomy has been used
                alertThreshold =
                    data.autonomy.minus((data.autonomy * 60 / 100))
            }
            // Subscribes even when no data was read; the lazy interactor is created here on first
            // use.
            ebikeDataInteractor.subscribeToEbm()
        }

        isActive = true
    }

    override fun onDeactivate() {
        Log.d("ALERT_MANA", "NonReturnAlert onDeactivate CALLED")

        initialAutonomy = null
        alertThreshold = null

        ebikeDataInteractor.unSubscribeAll()

        isActive = false
    }

    // endregion
}
