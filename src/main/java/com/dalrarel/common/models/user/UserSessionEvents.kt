/*
 * Defines session events, with SESSION_EXPIRED as the only constant.
 */
package com.dalrarel.common.models.user

enum class UserSessionEvents {
    SESSION_EXPIRED,
}
