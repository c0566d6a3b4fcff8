/*
 * Path constants for the preferences endpoints; both name one path, and the endpoints differ only
 * by HTTP method.
 */
package com.dalrarel.common.persistence.network.service

const val GET_PREFERENCES_FOR_CURRENT_AUTHENTICATED_USER = "users/me/preferences"
const val UPDATE_PREFERENCES_FOR_CURRENT_AUTHENTICATED_USER = "users/me/preferences"
