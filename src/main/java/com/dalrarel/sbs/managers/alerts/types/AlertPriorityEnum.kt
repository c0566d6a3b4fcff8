/*
 * Priority levels an alert reports; these alert types use LOW or MEDIUM.
 */
package com.dalrarel.sbs.managers.alerts.types

enum class AlertPriorityEnum {
    LOW,
    MEDIUM,
    HIGH
}
