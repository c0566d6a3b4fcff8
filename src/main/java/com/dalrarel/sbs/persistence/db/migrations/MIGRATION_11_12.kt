/*
 * Rebuilds RouteInstantsRoom for version 12 to add a nullable rw REAL column between mt and tt. It
 * uses the same order of steps: create RouteInstantsRoom_new, copy the rows with INSERT ...
 * SELECT, drop the old table, rename the new one, then recreate the idRoute index. Only the CREATE
 * statement names rw, so every row that already exists ends up with rw NULL, and only later writes
 * fill it. Columns marked NOT NULL make the copy fail if an old row holds NULL in them.
 */
package com.dalrarel.sbs.persistence.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs this only for an upgrade from 11 to 12. When it is registered alongside
 * MIGRATION_10_11, a database still at 10 passes through that migration first and then this one.
 */
val MIGRATION_11_12: Migration = object : Migration(11, 12) {

    // The new table keeps idRouteInstant as an AUTOINCREMENT primary key and keeps the cascading
    // foreign key to RoutesRoom(uuidLocal). The column is written 'or' because or is an SQL
    // keyword; SQLite takes the single-quoted form as a column name in this position.
    override fun migrate(database: SupportSQLiteDatabase) {
        //RouteInstantsRoom
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS RouteInstantsRoom_new (" +
                        "idRoute TEXT NOT NULL, " +
                        "idRouteInstant INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "counter INTEGER NOT NULL, " +
                        "ts INTEGER NOT NULL, " +
                        "la REAL NOT NULL, " +
                        "lo REAL NOT NULL, " +
                        "sp REAL, " +
                        "gd INTEGER NOT NULL, " +
                        "ge REAL, " +
                        "aw TEXT, " +
                        "accuracyH INTEGER, " +
                        "distanceM REAL, " +
                        "accRideTimeInMillis INTEGER, " +
                        "qa TEXT, " +
                        "'or' INTEGER, " +
                        "oe TEXT, " +
                        "vinNumber TEXT, " +
                        "odometryM INTEGER, " +
                        "mb INTEGER, " +
                        "ab TEXT, " +
                        "al INTEGER, " +
                        "wp INTEGER, " +
                        "cp INTEGER, " +
                        "mh REAL, " +
                        "mm REAL, " +
                        "mt INTEGER, " +
                        "rw REAL, " +        //ADDED
                        "tt INTEGER, " +
                        "mw INTEGER, " +
                        "tm INTEGER, " +
                        "hh INTEGER, " +
                        "ho INTEGER, " +
                        "ht INTEGER, " +
                        "hb INTEGER, " +
                        "hr INTEGER, " +
                        "hv INTEGER, " +
                        "batt1_vl REAL, " +
                        "batt1_tm INTEGER, " +
                        "batt1_po REAL, " +
                        "batt1_cc REAL, " +
                        "batt1_sc INTEGER, " +
                        "batt1_bc INTEGER, " +
                        "batt1_ch REAL, " +
                        "batt1_cm REAL, " +
                        "batt2_vl REAL, " +
                        "batt2_tm INTEGER, " +
                        "batt2_po REAL, " +
                        "batt2_cc REAL, " +
                        "batt2_sc INTEGER, " +
                        "batt2_bc INTEGER, " +
                        "batt2_ch REAL, " +
                        "batt2_cm REAL, " +
                        "batt3_vl REAL, " +
                        "batt3_tm INTEGER, " +
                        "batt3_po REAL, " +
                        "batt3_cc REAL, " +
                        "batt3_sc INTEGER, " +
                        "batt3_bc INTEGER, " +
                        "batt3_ch REAL, " +
                        "batt3_cm REAL, " +
                        "FOREIGN KEY(idRoute) REFERENCES RoutesRoom(uuidLocal) ON UPDATE CASCADE ON DELETE CASCADE " +
                        ")"
        )
        // The INSERT list and the SELECT list pair columns by position, so adding a column to one
        // means adding it to the other at the same place. mw is in both lists, so its values carry
        // over; rw is in neither, so it starts as NULL. Explicitly copying idRouteInstant keeps
        // every row's id. `or` is backticked in the SELECT because a single-quoted 'or' there
        // would be a string literal, copied as the same text into every row.
        database.execSQL(
                "INSERT INTO RouteInstantsRoom_new " +
                        "(idRoute, idRouteInstant, counter, ts, la, lo, sp, gd, ge, aw, accuracyH, " +
                        "distanceM, accRideTimeInMillis, qa, 'or', oe, vinNumber, odometryM, mb, ab, " +
                        "al, wp, cp, mh, mm, mt, tt, mw, tm, hh, ho, ht, hb, hr, hv, " +
                        "batt1_vl, batt1_tm, batt1_po, batt1_cc, batt1_sc, batt1_bc, batt1_ch, batt1_cm, " +
                        "batt2_vl, batt2_tm, batt2_po, batt2_cc, batt2_sc, batt2_bc, batt2_ch, batt2_cm, " +
                        "batt3_vl, batt3_tm, batt3_po, batt3_cc, batt3_sc, batt3_bc, batt3_ch, batt3_cm) " +
                        "SELECT idRoute, idRouteInstant, counter, ts, la, lo, sp, gd, ge, aw, accuracyH, " +
                        "distanceM, accRideTimeInMillis, qa, `or`, oe, vinNumber, odometryM, mb, ab, " +
                        "al, wp, cp, mh, mm, mt, tt, mw, tm, hh, ho, ht, hb, hr, hv, " +
                        "batt1_vl, batt1_tm, batt1_po, batt1_cc, batt1_sc, batt1_bc, batt1_ch, batt1_cm, " +
                        "batt2_vl, batt2_tm, batt2_po, batt2_cc, batt2_sc, batt2_bc, batt2_ch, batt2_cm, " +
                        "batt3_vl, batt3_tm, batt3_po, batt3_cc, batt3_sc, batt3_bc, batt3_ch, batt3_cm " +
                        "FROM RouteInstantsRoom"
        )
        // The drop removes the old table together with its idRoute index, and that index is
        // recreated after the rename.
        database.execSQL("DROP TABLE RouteInstantsRoom")
        // The rename works only because the drop above freed the name RouteInstantsRoom. The
        // foreign key in the new table names RoutesRoom directly, so the rename does not affect
        // it.
        database.execSQL("ALTER TABLE RouteInstantsRoom_new RENAME TO RouteInstantsRoom")

        //INDEXES
        database.execSQL("CREATE INDEX IF NOT EXISTS index_RouteInstantsRoom_idRoute ON RouteInstantsRoom (idRoute)")
    }
}
