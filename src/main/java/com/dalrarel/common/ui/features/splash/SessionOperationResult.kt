package com.dalrarel.common.ui.features.splash

/**
 * Lists the outcomes of the splash flow's session, legal-review and language-sync steps.
 */
enum class SessionOperationResult {
    SESSION_FOUND,

    SESSION_NOT_FOUND,

    LEGAL_CONTENT_PENDING_REVIEW,

    SESSION_REFRESH_SUCCESS,

    SESSION_REFRESH_FAILED,

    LANGUAGE_STRINGS_SYNC_COMPLETED
}
