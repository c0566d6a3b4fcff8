/*
 * Rebuilds the RouteInstantsRoom table for schema version 10. It creates a replacement table,
 * copies every row into it, drops the old table and renames the replacement into place. The steps
 * must run in this order: the copy needs both tables to exist, and the rename needs the old name
 * to be free. The idRoute index is created last because dropping the old table also removes its
 * indexes. Copied rows get NULL in the oe column, since the copy's column list leaves that column
 * out.
 */
package com.dalrarel.sbs.persistence.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this object when a database stored at version 9 is opened by code that expects version
 * 10.
 */
val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column named 'or' is quoted because OR is an SQL keyword, and SQLite reads the
        // quoted name here as the column name. Because of the foreign key, deleting or re-keying a
        // RoutesRoom row also deletes or updates its instants.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS RouteInstantsRoom_new " +
                    "(idRoute TEXT NOT NULL, idRouteInstant INTEGER PRIMARY KEY " +
                    "AUTOINCREMENT NOT NULL, " +
                    "counter INTEGER NOT NULL, ts INTEGER NOT NULL, la REAL NOT NULL, lo REAL NOT NULL, " +
                    "sp REAL, gd INTEGER NOT NULL, ge REAL, aw TEXT, accuracyH INTEGER, " +
                    "distanceM REAL, accRideTimeInMillis INTEGER, qa TEXT, 'or' INTEGER, " +
                    "oe TEXT, vinNumber TEXT, odometryM INTEGER, mb INTEGER, ab TEXT, " +
                    "al INTEGER, wp INTEGER, cp INTEGER, " +
                    "mh REAL, mm REAL, mt INTEGER, tt INTEGER, tm INTEGER, " +
                    "hh INTEGER, ho INTEGER, ht INTEGER, hb INTEGER, hr INTEGER, " +
                    "hv INTEGER, batt1_vl REAL, batt1_tm INTEGER, batt1_po REAL, " +
                    "batt1_cc REAL, batt1_sc INTEGER, batt1_bc INTEGER, " +
                    "batt1_ch REAL, batt1_cm REAL, batt2_vl REAL, batt2_tm INTEGER, " +
                    "batt2_po REAL, batt2_cc REAL, batt2_sc INTEGER, batt2_bc INTEGER, " +
                    "batt2_ch REAL, batt2_cm REAL, batt3_vl REAL, batt3_tm INTEGER, " +
                    "batt3_po REAL, batt3_cc REAL, batt3_sc INTEGER, batt3_bc INTEGER, " +
                    "batt3_ch REAL, batt3_cm REAL, " +
                    "FOREIGN KEY(idRoute) REFERENCES RoutesRoom(uuidLocal) " +
                    "ON UPDATE CASCADE ON DELETE CASCADE " +
                    ")"
        )
        // In the SELECT list 'or' would be a string literal, so the column is quoted with backticks
        database.execSQL(
            "INSERT INTO RouteInstantsRoom_new (idRoute, idRouteInstant, counter, ts, la, lo, sp, gd, " +
                    "ge, aw, accuracyH, distanceM, accRideTimeInMillis, qa, 'or', " +
                    "vinNumber, odometryM, mb, ab, al, wp, cp, mh, mm, " +
                    "mt, tt, tm, hh, ho, ht, hb, hr, hv, " +
                    "batt1_vl, batt1_tm, batt1_po, batt1_cc, batt1_sc, batt1_bc, " +
                    "batt1_ch, batt1_cm, batt2_vl, batt2_tm, batt2_po, batt2_cc, " +
                    "batt2_sc, batt2_bc, batt2_ch, batt2_cm, batt3_vl, batt3_tm, " +
                    "batt3_po, batt3_cc, batt3_sc, batt3_bc, batt3_ch, batt3_cm) " +
                    "SELECT idRoute, idRouteInstant, counter, ts, la, lo, sp, gd, " +
                    "ge, aw, accuracyH, distanceM, accRideTimeInMillis, qa, `or`, " +
                    "vinNumber, odometryM, mb, ab, al, wp, cp, mh, mm, mt, tt, tm, " +
                    "hh, ho, ht, hb, hr, hv, " +
                    "batt1_vl, batt1_tm, batt1_po, batt1_cc, batt1_sc, batt1_bc, " +
                    "batt1_ch, batt1_cm, batt2_vl, batt2_tm, batt2_po, batt2_cc, " +
                    "batt2_sc, batt2_bc, batt2_ch, batt2_cm, batt3_vl, batt3_tm, " +
                    "batt3_po, batt3_cc, batt3_sc, batt3_bc, batt3_ch, batt3_cm FROM RouteInstantsRoom"
        )
        // The copy above keeps each row's idRouteInstant, so rows keep their ids and nothing in
        // the old table is needed once the copy is done.
        database.execSQL("DROP TABLE RouteInstantsRoom")
        database.execSQL("ALTER TABLE RouteInstantsRoom_new RENAME TO RouteInstantsRoom")
        // The name follows Room's index_<table>_<column> pattern, which Room checks against the
        // schema it expects when it validates the migrated table.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_RouteInstantsRoom_idRoute ON RouteInstantsRoom (idRoute)")
    }
}
