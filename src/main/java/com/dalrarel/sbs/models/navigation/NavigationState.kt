/*
 * Lists the three navigation states: running, finished or cancelled.
 */
package com.dalrarel.sbs.models.navigation

enum class NavigationState {
    RUNNING,
    FINISHED,
    CANCELLED
}
