/*
 * Pairs a Preset.PresetMode with an optional level list; Room ignores both and stores only the
 * nullable name, as mode_id.
 */
package com.dalrarel.sbs.persistence.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Ignore
import com.dalrarel.common.models.objects.Preset

data class PresetsModeRoom(
        @Ignore var mode: Preset.PresetMode,
        @ColumnInfo(name = "mode_id")
        var name: String? = null,
        @Ignore val levels: List<PresetModesLevelRoom>?
)
