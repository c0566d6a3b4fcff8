package com.dalrarel.sbs.ui.features.main

/**
 * Ignores errors while loading the current session.
 */
internal object IgnoreSessionLoadError : (Exception) -> Unit {
    /**
     * Drops the error; this handler never changes MainActivity.userSession.
     */
    override fun invoke(exception: Exception) { /* no-op */ }
}
