/*
 * Runs a click handler only if no other handler is running and at least 1000 ms have passed since
 * the last one finished. Because this state sits in the companion object, every subclass instance
 * shares one gate.
 */
package com.dalrarel.common.ui.core.platform.utils

import android.os.SystemClock
import android.view.View

abstract class OneClickListener : View.OnClickListener {
    protected abstract fun oneClick(v: View)

    override fun onClick(v: View) {
        // Example: if a handler finished at 5000 ms, a click at 5800 ms is dropped, while one at
        // 6000 ms runs because 6000 - 5000 is not below 1000.
        if (started || SystemClock.elapsedRealtime() - lastClickEndTime < 1000) return
        try {
            started = true
            oneClick(v)
        } finally {
            started = false
            lastClickEndTime = SystemClock.elapsedRealtime()
        }
    }

    companion object {
        private var started = false
        private var lastClickEndTime: Long = 0
    }
}
