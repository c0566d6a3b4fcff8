/*
 * Path constants used by IUserService, relative to the Retrofit base URL.
 */
package com.dalrarel.common.persistence.network.service

/**
 * Shared by the GET, PATCH and body-carrying DELETE calls in IUserService.
 */
const val AUTHENTICATED_USER_PROFILE_SERVICE = "users/me"
const val AUTHENTICATED_USER_AVATAR_SERVICE = "users/me/avatar"
const val RESET_USER_PASSWORD_SERVICE = "users/reset"
const val VALIDATE_PASSWORD_SERVICE = "validate/password"
const val SEND_EMAIL_ACTIVATE = "users/activate"
const val LOGOUT_USER_SERVICE = "users/me/logout"
const val CHANGE_USER_SERVICE = "users/resetaccount"
const val REFRESH_USER_TOKEN = "users/refresh"
const val USER_REGISTRATION_SERVICE = "users/register"
const val USER_LOGIN_SERVICE = "users/login"
const val UPDATE_PASSWORD_FOR_CURRENT_USER_SERVICE = "users/me/password"
const val UPDATE_EMAIL_OF_CURRENT_USER_SERVICE = "users/me/email"
const val USER_LEGAL_CONTENTS = "users/me/contents"
const val STRAVA_OAUTH2_CALLBACK = "users/auth/strava/callback"
/**
 * Prefix of STRAVA_OAUTH2_CALLBACK; the unlink call uses it with DELETE.
 */
const val UNLINK_USER_FROM_STRAVA = "users/auth/strava"
