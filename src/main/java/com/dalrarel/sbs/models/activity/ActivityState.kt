/*
 * Enumerates the eight states an activity can be in, from NOT_STARTED to FINISH.
 */
package com.dalrarel.sbs.models.activity

enum class ActivityState {
    NOT_STARTED, INTERRUPTED, PLAYING, PAUSED, AUTOPAUSED, STOPPED, SYNC, FINISH
}
