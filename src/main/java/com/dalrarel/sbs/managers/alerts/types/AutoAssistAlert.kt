/*
 * Raises an alert for each unconfirmed auto-assist level change, with an icon that shows which way
 * the last change went. onActive subscribes to level-change events once per activation and clears
 * the stored operation type. onDeactivate unsubscribes and clears the type again. Each unconfirmed
 * change stores its type and then hands this alert to the delegate, so iconResId matches the
 * change that caused the request.
 */
package com.dalrarel.sbs.managers.alerts.types

import com.dalrarel.common.models.autoassist.AutoAssistOperationTypeEnum
import com.dalrarel.common.models.autoassist.LastOperationData
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.sbs.R
import com.dalrarel.sbs.ui.interactor.autoassist.AutoAssistLevelChangedInteract

class AutoAssistAlert : SupportAlertScheduled() {

    companion object {
        private const val ALERT_ID = "AUTO_ASSIST_ALERT_ID"
    }

    /**
     * Type of the latest unconfirmed change; null before any arrives, and then the icon falls back
     * to the upward one.
     */
    private var lastAutoAssistOperationType: AutoAssistOperationTypeEnum? = null

    // region - Interacts

    private val autoAssistAssistLevelChangedInteract by lazy {
        AutoAssistLevelChangedInteract(::onAssistLevelChanged)
    }

    // endregion

    // region - Alert implementations

    override val id: String
        get() = ALERT_ID

    override val iconResId: Int
        get() = when(lastAutoAssistOperationType) {
            null -> R.drawable.ic_alert_auto_assist_up
            AutoAssistOperationTypeEnum.DECREMENT_ASSIST_LEVEL -> R.drawable.ic_alert_auto_assist_down
            AutoAssistOperationTypeEnum.INCREMENT_ASSIST_LEVEL -> R.drawable.ic_alert_auto_assist_up
            AutoAssistOperationTypeEnum.INCREMENT_TO_MAXIMUM_ASSIST_LEVEL -> R.drawable.ic_alert_auto_assist_up
        }

    override val requireSystemNotification: Boolean
        get() = false

    override val title: String
        get() = findTranslation(R.id.alert_route_auto_assist_title)

    override val message: String?
        get() = null

    override val priority: AlertPriorityEnum
        get() = AlertPriorityEnum.MEDIUM

    override val preconditionList: List<AlertPreconditionEnum>
        get() = listOf(
            AlertPreconditionEnum.REQUIRE_BIKE_CONNECTION,
            AlertPreconditionEnum.REQUIRE_HR_CONNECTION
        )

    override fun isAlertEnabled(userPreference: UserPreference): Boolean {
        return userPreference.healthEnableAutoAssist
    }

    override fun onActive(userPreference: UserPreference) {
        // Checking the flag keeps repeated onActive calls from subscribing again or wiping the
        // stored type while already active.
        if (!isActive) {
            lastAutoAssistOperationType = null
            autoAssistAssistLevelChangedInteract.subscribe()
        }
        isActive = true
    }

    override fun onDeactivate() {
        autoAssistAssistLevelChangedInteract.unSubscribe()
        lastAutoAssistOperationType = null
        isActive = false
    }

    // endregion

    // region - Events

    private fun onAssistLevelChanged(lastOperationData: LastOperationData) {
        // Confirmed changes are ignored; only an unconfirmed change updates the icon type and asks
        // the delegate to run the alert.
        if (!lastOperationData.isConfirmed) {
            lastAutoAssistOperationType = lastOperationData.type
            // The type is stored before this call, so anything the delegate reads from the alert
            // already reflects this change.
            alertSchedulerDelegate?.onTryToExecute(this)
        }
    }

    // endregion
}
