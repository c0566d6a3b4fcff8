/*
 * Callback that reports a ResumeResultEnum and optionally the activity id.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.models.activity.ResumeResultEnum

interface ResumeResultListener {
    fun notifyResumeResult(resumeResult: ResumeResultEnum, idActivity: String? = null)
}
