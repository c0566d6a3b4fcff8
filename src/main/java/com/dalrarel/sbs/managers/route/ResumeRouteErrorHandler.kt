package com.dalrarel.sbs.managers.route

import android.util.Log

// On ERROR
object ResumeRouteErrorHandler : (Exception) -> Unit {
    /**
     * Errors are logged so resume failures leave a trace.
     */
    override fun invoke(it: Exception) {
        Log.e("ResumeRouteErrorHandler", "Resume route request failed", it)
    }
}
