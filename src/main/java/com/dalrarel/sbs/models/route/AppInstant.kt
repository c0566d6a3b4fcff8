/*
 * Holds the app's background state, null until it is assigned.
 */
package com.dalrarel.sbs.models.route

import com.dalrarel.common.models.app.AppBackgroundState

data class AppInstant(
    var appBackgroundState: AppBackgroundState? = null,
)
