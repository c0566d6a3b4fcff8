/*
 * Groups a user with its session, preferences and profile list in one object.
 */
package com.dalrarel.common.models.user

class AuthenticatedUser(
    val user: User,
    val session: UserSession,
    val preferences: UserPreference,
    val profiles: List<Profile>
)
