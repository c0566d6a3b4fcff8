/*
 * Success handler for resuming an activity; it ignores the result and does nothing.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.models.activity.Activity

internal object ResumeActivityCallback : (Activity) -> Unit {
    override fun invoke(activity: Activity) {}
}
