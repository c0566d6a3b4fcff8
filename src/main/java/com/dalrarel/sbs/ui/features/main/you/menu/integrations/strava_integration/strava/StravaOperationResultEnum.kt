/*
 * Outcomes carried by resultLiveData; the fragment maps each one to a single UI handler.
 */
package com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration.strava

enum class StravaOperationResultEnum {
    IN_PROGRESS,
    AUTH_SUCCESS,
    AUTH_ERROR,
    ACCOUNT_LINKED,
    ACCOUNT_UNLINKED
}
