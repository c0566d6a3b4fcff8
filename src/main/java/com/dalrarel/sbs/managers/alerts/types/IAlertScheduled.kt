package com.dalrarel.sbs.managers.alerts.types

import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.sbs.managers.alerts.IAlertSchedulerDelegate

/**
 * Comparable so alerts can be ordered; in SupportAlertScheduled the order follows priority alone,
 * not id.
 */
interface IAlertScheduled : Comparable<IAlertScheduled> {

    // region GETTERS

    /**
     * The alert id
     */
    val id: String

    /**
     * The alert title
     */
    val title: String

    /**
     * The alert message
     */
    val message: String?

    /**
     * The alert priority
     */
    val priority: AlertPriorityEnum

    /**
     * The alert precondition list
     */
    val preconditionList: List<AlertPreconditionEnum>

    /**
     * The alert icon
     */
    val iconResId: Int

    /**
     * Display duration in milliseconds. SupportAlertScheduled sets it to 3000 (3 s) for every
     * subclass unless it is overridden.
     */
    val durationInMillis: Long

    /**
     * Check if the alert should create a notification too
     */
    val requireSystemNotification: Boolean

    // endregion

    // region FIELDS

    /**
     * Active Status
     */
    var isActive: Boolean

    // endregion

    // region METHODS

    /**
     * Call when the alert is attached to its scheduler delegate
     */
    fun onAttach(alertSchedulerDelegate: IAlertSchedulerDelegate)

    /**
     * Call when the alert should be activated
     */
    fun onActive(userPreference: UserPreference)

    /**
     * Call when the alert should be de-activated
     */
    fun onDeactivate()

    /**
     * Check if the alert is enabled in the
     * settings
     */
    fun isAlertEnabled(userPreference: UserPreference): Boolean

    // endregion
}
