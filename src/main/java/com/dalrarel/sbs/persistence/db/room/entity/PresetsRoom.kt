/*
 * Groups an optional config and an optional mode list, both of which Room ignores.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.Ignore

data class PresetsRoom (
        @Ignore val config: PresetsConfigRoom? = null,
        @Ignore val modes: List<PresetsModeRoom>? = null
)
