/*
 * Conditions that alerts list in preconditionList as requirements for running.
 */
package com.dalrarel.sbs.managers.alerts.types

enum class AlertPreconditionEnum {
    REQUIRE_ACTIVITY_IS_PLAYING,
    REQUIRE_BIKE_CONNECTION,
    REQUIRE_HR_CONNECTION
}
