/*
 * Two waypoint kinds, PAUSE and MANUAL, with no extra data per value.
 */
package com.dalrarel.sbs.models.route

enum class WayPointEnum {
    PAUSE,
    MANUAL
}
