/*
 * Outcomes and account states that the Strava view model publishes to observers.
 */
package com.dalrarel.sbs.ui.features.main.settings.activity_options.strava

enum class StravaOperationResultEnum {
    IN_PROGRESS,
    AUTH_SUCCESS,
    AUTH_ERROR,
    ACCOUNT_LINKED,
    ACCOUNT_UNLINKED
}
