/*
 * Room type converters storing a Date as its epoch-millisecond Long and back; null passes through
 * as null.
 */
package com.dalrarel.common.persistence.db.room.converter

import androidx.room.TypeConverter
import java.util.Date

internal open class Converters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
