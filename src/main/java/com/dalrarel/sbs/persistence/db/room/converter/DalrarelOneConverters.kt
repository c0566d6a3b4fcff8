/*
 * Teaches Room to store condition lists as comma-separated id-icon text and preset lists as JSON
 * arrays through Gson, on top of the converters it inherits.
 */
package com.dalrarel.sbs.persistence.db.room.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.dalrarel.common.persistence.db.room.converter.Converters
import com.dalrarel.sbs.persistence.db.room.entity.ConditionItemRoom
import com.dalrarel.sbs.persistence.db.room.entity.PresetModesLevelRoom
import com.dalrarel.sbs.persistence.db.room.entity.PresetsModeRoom

internal class DalrarelOneConverters: Converters(){

    @TypeConverter
    fun storedStringToConditionInfo(value: String): List<ConditionItemRoom> = value.split(",")
        .filter { it.isNotEmpty() }
        .map {
            // "3-warn,x-info" becomes items (3, "warn") and (0, "info"). A non-numeric id turns
            // into 0, empty entries are dropped, and an entry without a dash throws. An empty
            // string gives an empty list.
            val list = it.split("-")
            ConditionItemRoom(
                list[0].toIntOrNull() ?: 0,list[1]
            )
        }.toList()

    /**
     * This is the inverse of the parser above. An icon holding a comma or a dash won't read back
     * the same.
     */
    @TypeConverter
    fun conditionInfoToStoredString(conditionInfoList: List<ConditionItemRoom>): String = conditionInfoList.joinToString(",") {
        "${it.id}-${it.icon}"
    }

    @TypeConverter
    fun listToPresetsModeJson(value: List<PresetsModeRoom>?): String = Gson().toJson(value)

    @TypeConverter
    fun jsonToPresetsModeList(value: String) = Gson().fromJson(value, Array<PresetsModeRoom>::class.java).toList()

    @TypeConverter
    fun listToPresetModesLevelJson(value: List<PresetModesLevelRoom>?): String = Gson().toJson(value)

    @TypeConverter
    fun jsonToPresetModesLevelList(value: String) = Gson().fromJson(value, Array<PresetModesLevelRoom>::class.java).toList()

}
