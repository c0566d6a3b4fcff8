/*
 * Error handler for resuming an activity; the exception is discarded without logging.
 */
package com.dalrarel.sbs.managers.activity

internal object ResumeActivityErrorCallback : (Exception) -> Unit {
    override fun invoke(exception: Exception) {}
}
