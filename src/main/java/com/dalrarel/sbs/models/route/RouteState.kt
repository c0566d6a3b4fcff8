/*
 * Enumerates eight route states, from NOT_STARTED through FINISH.
 */
package com.dalrarel.sbs.models.route

enum class RouteState {
    NOT_STARTED,
    INTERRUPTED,
    PLAYING,
    PAUSED,
    AUTOPAUSED,
    STOPPED,
    SYNC,
    FINISH
}
