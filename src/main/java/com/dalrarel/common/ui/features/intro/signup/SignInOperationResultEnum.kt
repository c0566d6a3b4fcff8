/*
 * Lists the outcomes that sign-in, session refresh and activation-email resend operations can
 * report, covering both success and each failure kind.
 */
package com.dalrarel.common.ui.features.intro.signup

enum class SignInOperationResultEnum {
    SESSION_CREATED_SUCCESS,
    ERROR_AT_CREATE_SESSION,
    INVALID_CREDENTIALS,
    FORBIDDEN_ACCESS,
    UNVERIFIED_ACCOUNT,
    BAD_REQUEST,
    LEGAL_CONTENT_PENDING_REVIEW,
    SESSION_AVAILABLE,
    SESSION_NOT_AVAILABLE,
    SESSION_REFRESH_SUCCESS,
    SESSION_REFRESH_FAILED,
    LOGIN_ATTEMPTS_EXCEEDED,
    RESEND_EMAIL_ACTIVE_SUCCESS,
    RESEND_EMAIL_ACTIVE_FAILED
}
