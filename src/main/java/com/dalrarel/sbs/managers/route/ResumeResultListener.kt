/*
 * Callback that receives a route resume outcome, optionally with the route id.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.ResumeResultEnum

interface ResumeResultListener {

    fun notifyResumeResult(resumeResult: ResumeResultEnum, idRoute: String? = null)
}
