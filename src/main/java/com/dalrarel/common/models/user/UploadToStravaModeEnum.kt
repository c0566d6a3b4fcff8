package com.dalrarel.common.models.user

/**
 * The possible values for upload to strava mode
 */
enum class UploadToStravaModeEnum {
    /**
     * AUTO is declared first and has ordinal 0, and MANUAL has ordinal 1.
     */
    AUTO,
    MANUAL
}
