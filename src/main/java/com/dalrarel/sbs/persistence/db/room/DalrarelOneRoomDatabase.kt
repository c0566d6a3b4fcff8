/*
 * Builds and caches the single Room database that holds the language strings, preferences,
 * sessions, object instances and activity tables, and hands out one DAO per area. Callers go
 * through getDatabase, which creates the database on the first call and returns that same instance
 * on every later call. The test path keeps data in memory only. The normal path opens a named file
 * and upgrades it through the listed migrations.
 */
package com.dalrarel.sbs.persistence.db.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import com.dalrarel.common.persistence.db.room.dao.language.LanguageStringDAOImpl
import com.dalrarel.common.persistence.db.room.dao.preference.PreferencesDAOImpl
import com.dalrarel.common.persistence.db.room.dao.session.SessionRoomDAO
import com.dalrarel.common.persistence.db.room.entity.LanguageStringRoom
import com.dalrarel.common.persistence.db.room.entity.UserPreferenceRoom
import com.dalrarel.common.persistence.db.room.entity.UserSessionRoom
import com.dalrarel.sbs.persistence.db.migrations.MIGRATION_10_11
import com.dalrarel.sbs.persistence.db.migrations.MIGRATION_11_12
import com.dalrarel.sbs.persistence.db.migrations.MIGRATION_12_13
import com.dalrarel.sbs.persistence.db.migrations.MIGRATION_13_14
import com.dalrarel.sbs.persistence.db.migrations.MIGRATION_14_15
import com.dalrarel.sbs.persistence.db.migrations.MIGRATION_15_16
import com.dalrarel.sbs.persistence.db.migrations.MIGRATION_18_20
import com.dalrarel.sbs.persistence.db.migrations.MIGRATION_9_10
import com.dalrarel.sbs.persistence.db.room.converter.DalrarelOneConverters
import com.dalrarel.sbs.persistence.db.room.dao.activity.IActivityRoomDAO
import com.dalrarel.sbs.persistence.db.room.dao.objectinstance.ObjectInstanceDAOImpl
import com.dalrarel.sbs.persistence.db.room.entity.ActivityBattConsumedRoom
import com.dalrarel.sbs.persistence.db.room.entity.ActivityInstantRoom
import com.dalrarel.sbs.persistence.db.room.entity.ActivityRoom
import com.dalrarel.sbs.persistence.db.room.entity.ObjectInstanceRoom

/**
 * Room checks the stored file against version 25. Raising the version without a matching migration
 * path makes Room rebuild the tables, because of the destructive fallback set in getDatabase. With
 * exportSchema off, no schema JSON is written.
 */
@Database(entities = [
    LanguageStringRoom::class, 
    UserPreferenceRoom::class,
    UserSessionRoom::class,
    ObjectInstanceRoom::class,
    ActivityInstantRoom::class,
    ActivityBattConsumedRoom::class,
    ActivityRoom::class
], version = 25, exportSchema = false )
@TypeConverters(DalrarelOneConverters::class)
abstract class DalrarelOneRoomDatabase : RoomDatabase() {
    abstract fun languageStringDao(): LanguageStringDAOImpl
    abstract fun userPreferenceDao(): PreferencesDAOImpl
    abstract fun userSessionDao(): SessionRoomDAO
    abstract fun objectInstanceDao(): ObjectInstanceDAOImpl
    abstract fun activityDao(): IActivityRoomDAO

    companion object {
        const val databaseName = "ONE_Database"

        /**
         * The cached instance is written only inside the synchronized getDatabase, so two threads
         * can't each build their own database.
         */
        private var dbInstance: DalrarelOneRoomDatabase? = null
        /**
         * Each entry upgrades from its start version to its end version, and Room chains them from
         * the version stored in the file.
         */
        val ALL_MIGRATIONS: Array<Migration> = arrayOf(
            MIGRATION_9_10,
            MIGRATION_10_11,
            MIGRATION_11_12,
            MIGRATION_12_13,
            MIGRATION_13_14,
            MIGRATION_14_15,
            MIGRATION_15_16,
            MIGRATION_18_20
        )
        /**
         * Only the first call's context and testMode matter. Once dbInstance is set, later calls
         * return it as is, so a call with testMode true after a file database exists still gets
         * the file database.
         */
        @Synchronized
        fun getDatabase(context: Context, testMode: Boolean): DalrarelOneRoomDatabase = dbInstance ?: (if (testMode) {
                    Room.inMemoryDatabaseBuilder(context, DalrarelOneRoomDatabase::class.java)
                        // Allowing main thread queries, just for testing.
                        .allowMainThreadQueries()
                        .build()
                } else {
                    // When no chain of migrations reaches version 25,
                    // fallbackToDestructiveMigration drops and recreates every table, losing their
                    // rows.
                    Room.databaseBuilder(context, DalrarelOneRoomDatabase::class.java, databaseName)
                        .addMigrations(*ALL_MIGRATIONS)
                        .fallbackToDestructiveMigration()
                        .build()
                }).also { dbInstance = it }
    }
}
