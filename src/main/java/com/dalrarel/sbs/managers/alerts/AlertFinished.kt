/*
 * Event published on RxBus when the running alert ends, carrying its id and priority.
 */
package com.dalrarel.sbs.managers.alerts

import com.dalrarel.sbs.managers.alerts.types.AlertPriorityEnum

data class AlertFinished (
    val id: String,
    val priority: AlertPriorityEnum
) : IAlertSchedulerEvent
