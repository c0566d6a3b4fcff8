/*
 * Receives alert execution requests; each alert here passes itself to onTryToExecute when its
 * trigger fires.
 */
package com.dalrarel.sbs.managers.alerts

import com.dalrarel.sbs.managers.alerts.types.IAlertScheduled

interface IAlertSchedulerDelegate {
    fun onTryToExecute(alert: IAlertScheduled)
}
