/*
 * Sets state to FINISH for each route whose startDate lies more than seven days back and whose
 * state is not already FINISH, issuing one UPDATE per matching row.
 */
package com.dalrarel.sbs.persistence.db.migrations

import android.database.Cursor
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_12_13: Migration = object : Migration(12, 13) {

    override fun migrate(database: SupportSQLiteDatabase) {

        // strftime('%s') yields UTC seconds, and multiplying by 1000 gives milliseconds to compare
        // with startDate.
        val query = "SELECT * FROM RoutesRoom WHERE " +
                "startDate < (1000 * strftime('%s', datetime('now', '-7 day'))) " +
                "AND state != 'FINISH'"

        val cursor: Cursor = database.query(query)

        cursor.use {
            while (cursor.moveToNext())
                database.execSQL("UPDATE RoutesRoom SET state = 'FINISH' " +
                        "WHERE uuidLocal = ?;",
                        arrayOf<Any?>(cursor.getString(cursor.getColumnIndexOrThrow("uuidLocal"))))
        }
    }
}
