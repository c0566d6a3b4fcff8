/*
 * Closed set of exactly two waypoint kinds, PAUSE and MANUAL.
 */
package com.dalrarel.sbs.models.activity

enum class WayPointEnum {
    PAUSE,
    MANUAL
}
