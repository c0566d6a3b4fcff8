package com.dalrarel.sbs.managers.route

// On ERROR
object ResumeRouteErrorHandler : (Exception) -> Unit {
    /**
     * Errors are ignored without logging, so resume failures leave no trace.
     */
    override fun invoke(it: Exception) {
        //empty
    }
}
