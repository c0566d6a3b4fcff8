/*
 * Rebuilds the RouteInstantsRoom table for version 11 in four steps. It creates
 * RouteInstantsRoom_new with the target schema, copies the rows across with INSERT ... SELECT,
 * drops the old table and renames the new one into place, then recreates the idRoute index. The
 * steps must run in this order: the copy needs both tables to exist, and the rename needs the old
 * name to be free.
 */
package com.dalrarel.sbs.persistence.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room calls migrate on this object only when it opens a database at version 10 that must reach
 * 11.
 */
val MIGRATION_10_11: Migration = object : Migration(10, 11) {

    // The new table uses AUTOINCREMENT on idRouteInstant and a foreign key that ties each instant
    // to a RoutesRoom row by uuidLocal, cascading updates and deletes. Because or is an SQL
    // keyword, the column is written 'or'; SQLite accepts that single-quoted form as a column name
    // in CREATE TABLE.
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
        // The two column lists pair by position, so they must stay in the same order.
        // idRouteInstant is copied explicitly, so every row keeps its id. In the SELECT, `or`
        // needs backticks, because a single-quoted 'or' there would be read as a string literal.
        // mw is in neither list, so each copied row gets NULL in mw. A source row with NULL in a
        // NOT NULL column such as ts or la makes this statement, and so the migration, fail.
        database.execSQL(
            "INSERT INTO RouteInstantsRoom_new " +
                    "(idRoute, idRouteInstant, counter, ts, la, lo, sp, gd, ge, aw, accuracyH, " +
                    "distanceM, accRideTimeInMillis, qa, 'or', oe, vinNumber, odometryM, mb, ab, " +
                    "al, wp, cp, mh, mm, mt, tt, tm, hh, ho, ht, hb, hr, hv, " +
                    "batt1_vl, batt1_tm, batt1_po, batt1_cc, batt1_sc, batt1_bc, batt1_ch, batt1_cm, " +
                    "batt2_vl, batt2_tm, batt2_po, batt2_cc, batt2_sc, batt2_bc, batt2_ch, batt2_cm, " +
                    "batt3_vl, batt3_tm, batt3_po, batt3_cc, batt3_sc, batt3_bc, batt3_ch, batt3_cm) " +
                    "SELECT idRoute, idRouteInstant, counter, ts, la, lo, sp, gd, ge, aw, accuracyH, " +
                    "distanceM, accRideTimeInMillis, qa, `or`, oe, vinNumber, odometryM, mb, ab, " +
                    "al, wp, cp, mh, mm, mt, tt, tm, hh, ho, ht, hb, hr, hv, " +
                    "batt1_vl, batt1_tm, batt1_po, batt1_cc, batt1_sc, batt1_bc, batt1_ch, batt1_cm, " +
                    "batt2_vl, batt2_tm, batt2_po, batt2_cc, batt2_sc, batt2_bc, batt2_ch, batt2_cm, " +
                    "batt3_vl, batt3_tm, batt3_po, batt3_cc, batt3_sc, batt3_bc, batt3_ch, batt3_cm " +
                    "FROM RouteInstantsRoom"
        )
        // Dropping the old table also drops its indexes, which is why the idRoute index is created
        // again afterwards.
        database.execSQL("DROP TABLE RouteInstantsRoom")
        // The rename must follow the drop, since SQLite will not rename a table to a name that is
        // still taken. The recreated index uses the name index_RouteInstantsRoom_idRoute, which
        // Room compares when it validates the schema after migrating.
        database.execSQL("ALTER TABLE RouteInstantsRoom_new RENAME TO RouteInstantsRoom")

        //INDEXES
        database.execSQL("CREATE INDEX IF NOT EXISTS index_RouteInstantsRoom_idRoute ON RouteInstantsRoom (idRoute)")
    }
}
