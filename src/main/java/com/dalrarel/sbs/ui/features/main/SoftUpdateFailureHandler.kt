package com.dalrarel.sbs.ui.features.main

/**
 * Runs [onNoUpdate] when the soft update check fails.
 */
internal class SoftUpdateFailureHandler(
    val onNoUpdate: () -> Unit
) : (Exception) -> Unit {
    /**
     * The exception is dropped, so a failed check is treated like no update.
     */
    override fun invoke(exception: Exception) = onNoUpdate()
}
