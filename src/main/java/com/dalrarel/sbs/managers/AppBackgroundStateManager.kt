package com.dalrarel.sbs.managers

/**
 * Tracks whether the main activity is currently visible.
 */
object AppBackgroundStateManager {
    /**
     * False until the first resume; cleared on stop, not on pause.
     */
    var mainActivityVisible: Boolean = false

    fun onStopMainActivity() {
        mainActivityVisible = false
    }

    fun onResumeMainActivity() {
        mainActivityVisible = true
    }
}
