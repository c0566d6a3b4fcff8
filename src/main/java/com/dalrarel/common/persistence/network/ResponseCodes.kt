/*
 * Named HTTP status codes and conflict reason strings.
 */
package com.dalrarel.common.persistence.network

const val BAD_REQUEST_CODE: Int = 400
const val NOT_FOUND_CODE: Int = 404
const val UNAUTHORIZED_CODE: Int = 401
const val FORBIDDEN_CODE = 403
const val UNAVAILABLE_FOR_LEGAL_REASONS_CODE = 451
const val INTERNAL_SERVER_ERROR_CODE = 500
/**
 * Status 503, named here for server maintenance.
 */
const val INTERNAL_SERVER_MAINTENANCE_CODE = 503
const val CONFLICT_ERROR_CODE = 409

/**
 * Reason strings whose names tie them to 409 conflict responses.
 */
const val CONFLICT_ERROR_PENDING_VERIFY = "PENDING_VERIFY"
const val CONFLICT_ERROR_ACTIVITY_ALREADY_EXISTS = "ACTIVITY_ALREADY_EXISTS"
const val CONFLICT_ERROR_LOGIN_ATTEMPTS_EXCEEDED = "LOGIN_ATTEMPTS_EXCEEDED"
