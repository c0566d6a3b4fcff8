/*
 * Action that calls ActivityManager.discardCurrentActivityButNotStartNewOne and does nothing else.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import com.dalrarel.sbs.managers.activity.ActivityManager

object NotifyResumeResultDiscardAction : () -> Unit {
    override fun invoke() {
        ActivityManager.discardCurrentActivityButNotStartNewOne()
    }
}
