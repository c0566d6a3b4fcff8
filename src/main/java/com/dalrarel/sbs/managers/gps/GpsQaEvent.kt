/*
 * Enumerates the six states a GPS quality check can be in.
 */
package com.dalrarel.sbs.managers.gps

// --- QA Events ---
enum class GpsQaEvent {
    IN_PROGRESS,
    SUCCESS,
    TIMEOUT,
    BAD_ACCURACY_SAVE_MODE_ON,
    BAD_ACCURACY_SAVE_MODE_OFF,
    CANCELLED
}
