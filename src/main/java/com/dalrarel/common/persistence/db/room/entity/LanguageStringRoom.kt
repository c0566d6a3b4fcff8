/*
 * One translated text per key and language; that pair forms the composite primary key.
 */
package com.dalrarel.common.persistence.db.room.entity

import androidx.room.Entity

@Entity(
    tableName = "languageStringRoom",
    primaryKeys = ["key", "language"]
)
data class LanguageStringRoom(

    val key: String,

    val text: String,

    val language: String
)
