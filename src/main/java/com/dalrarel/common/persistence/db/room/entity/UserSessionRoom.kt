/*
 * Room row for one user's session, keyed by userPublicId so each user has at most one, holding the
 * token and optional profile fields.
 */
package com.dalrarel.common.persistence.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(
    tableName = "session"
)
data class UserSessionRoom (

    @PrimaryKey
    var userPublicId: String,

    var userId: Int,

    var token: String,

    var language: String? = null,

    var gender: String?,

    var weight: Float? = null,

    var birthdate:Date? = null,

    var acceptHealth: Boolean = false,

    var stravaLinked: Boolean = false

)
