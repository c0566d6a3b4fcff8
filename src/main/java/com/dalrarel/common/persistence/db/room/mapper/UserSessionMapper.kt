/*
 * Converts a stored UserSessionRoom row into a UserSession by copying its fields by position and
 * decoding the optional gender name.
 */
package com.dalrarel.common.persistence.db.room.mapper

import com.dalrarel.common.models.user.UserGenderEnum
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.db.room.entity.UserSessionRoom

fun UserSessionRoom.toModel(): UserSession {
    // A null gender stays null. A non-null gender that matches no UserGenderEnum constant makes
    // valueOf throw.
    return UserSession(
        userPublicId,
        userId,
        token,
        language,
        gender?.let { UserGenderEnum.valueOf(it) },
        weight,
        birthdate,
        acceptHealth,
        stravaLinked
    )
}
