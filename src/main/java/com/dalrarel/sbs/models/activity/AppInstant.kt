/*
 * Snapshot of the app's background state, which stays null until it is set.
 */
package com.dalrarel.sbs.models.activity

import com.dalrarel.common.models.app.AppBackgroundState

data class AppInstant(
    var appBackgroundState: AppBackgroundState? = null
)
