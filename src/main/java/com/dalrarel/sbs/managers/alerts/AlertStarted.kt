/*
 * Event published on RxBus when an alert starts running, carrying what listeners need to show it.
 */
package com.dalrarel.sbs.managers.alerts

import com.dalrarel.sbs.managers.alerts.types.AlertPriorityEnum

data class AlertStarted(
    val id: String,
    val priority: AlertPriorityEnum,
    val iconResId: Int,
    val title: String,
    val message: String?) : IAlertSchedulerEvent
