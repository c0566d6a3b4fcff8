/*
 * Builds and opens the app's SQLite database through the androidx Room library, with seven tables:
 * user sessions, per-user preferences, recorded routes with their sampled points and battery
 * usage, localized strings, and object instances. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, opens and validates the schema, and passes it to the configured SQLite
 * helper factory. The invalidation tracker watches the same seven table names, so observers learn
 * of writes to any of them. Five lazily built DAO singletons share this database object;
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.dalrarel.sbs.persistence.db.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dalrarel.common.persistence.db.room.dao.language.LanguageStringDAOImpl;
import com.dalrarel.common.persistence.db.room.dao.language.LanguageStringDAOImpl_Impl;
import com.dalrarel.common.persistence.db.room.dao.preference.PreferencesDAOImpl;
import com.dalrarel.common.persistence.db.room.dao.preference.PreferencesDAOImpl_Impl;
import com.dalrarel.common.persistence.db.room.dao.session.SessionRoomDAO;
import com.dalrarel.common.persistence.db.room.dao.session.SessionRoomDAO_Impl;
import com.dalrarel.sbs.persistence.db.room.dao.activity.IActivityRoomDAO;
import com.dalrarel.sbs.persistence.db.room.dao.activity.IActivityRoomDAO_Impl;
import com.dalrarel.sbs.persistence.db.room.dao.objectinstance.ObjectInstanceDAOImpl;
import com.dalrarel.sbs.persistence.db.room.dao.objectinstance.ObjectInstanceDAOImpl_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class: it supplies the exact DDL, the expected schema for validation, the
 * tracked tables and the DAO instances. Any change to a table here must be matched in
 * createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables,
 * or opening an existing file will fail validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DalrarelOneRoomDatabase_Impl extends DalrarelOneRoomDatabase {
  // Cached activity DAO, built on first use by activityDao(). It is volatile so the unlocked null
  // check there sees a fully constructed instance published by another thread.
  private volatile IActivityRoomDAO _activityRoomDAO;

  // Cached preferences DAO; same lazy, double-checked pattern as the other DAO fields, filled only
  // by userPreferenceDao().
  private volatile PreferencesDAOImpl _preferencesDAO;

  // Cached session DAO, filled only by userSessionDao() under the instance lock.
  private volatile SessionRoomDAO _sessionRoomDAO;

  // Cached language-string DAO, filled only by languageStringDao() under the instance lock.
  private volatile LanguageStringDAOImpl _languageStringDAO;

  // Cached object-instance DAO, filled only by objectInstanceDao() under the instance lock.
  private volatile ObjectInstanceDAOImpl _objectInstanceDAO;

  // Builds the SQLite open helper for this database. The returned helper calls back into the
  // delegate below on create, upgrade and open, so every schema rule of this class is enforced
  // from here.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate carries schema version 20; when a file with another version is opened, the
    // helper runs migrations and then onValidateSchema, or drops and recreates tables if
    // destructive fallback is allowed. The two strings after the delegate are the identity hash
    // and the legacy hash that the helper compares with room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(20) {
      // Creates every table, index and the master row on a new file. SQLite does not require a
      // referenced table to exist when a foreign key is declared, so UserPreferencesRoom may be
      // created before UserSessionsRoom.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        // One preferences row per user: userPublicId is both the primary key and a foreign key to
        // UserSessionsRoom. Deleting the session deletes the preferences; with NO ACTION on
        // update, changing a session's userPublicId while a preferences row points at it violates
        // the constraint once foreign keys are on. Boolean settings are stored as INTEGER and
        // every column is NOT NULL, so inserts must supply every field.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserPreferencesRoom` (`userPublicId` TEXT NOT NULL, `objectType` TEXT NOT NULL, `unitDistance` TEXT NOT NULL, `unitTemperature` TEXT NOT NULL, `unitWeight` TEXT NOT NULL, `unitHeight` TEXT NOT NULL, `unitElevation` TEXT NOT NULL, `mapVoiceNavigationAdvices` INTEGER NOT NULL, `mapShowCompass` INTEGER NOT NULL, `mapStyle` TEXT NOT NULL, `mapHeadingMode` TEXT NOT NULL, `mapSimulateNavigation` INTEGER NOT NULL, `healthHeartRateMonitor` INTEGER NOT NULL, `healthOverrideRecommendedMHR` INTEGER NOT NULL, `healthMaximumHeartRate` INTEGER NOT NULL, `healthEnableAutoAssist` INTEGER NOT NULL, `healthSensitivity` TEXT NOT NULL, `behaviorPreferredOrientation` TEXT NOT NULL, `behaviorEnableContextualAudioAdvice` INTEGER NOT NULL, `behaviorEnableSummaryAudioAdvice` INTEGER NOT NULL, `behaviorEvery` INTEGER NOT NULL, `behaviorEnableAutoPause` INTEGER NOT NULL, `behaviorEnableAutoRecording` INTEGER NOT NULL, `alertHeartRateMaxHeartRateEnabled` INTEGER NOT NULL, `alertHeartRateMaxHeartRateMaximum` INTEGER NOT NULL, `alertNutritionDrinkEnabled` INTEGER NOT NULL, `alertNutritionDrinkEvery` INTEGER NOT NULL, `alertNutritionFoodEnabled` INTEGER NOT NULL, `alertNutritionFoodEvery` INTEGER NOT NULL, `alertActivityMotorPowerEnabled` INTEGER NOT NULL, `alertActivityMotorPowerPercentage` INTEGER NOT NULL, `alertActivityDistanceEnabled` INTEGER NOT NULL, `alertActivityDistanceEvery` INTEGER NOT NULL, `alertActivityNoReturnEnabled` INTEGER NOT NULL, `alertWeatherWeatherAlertEnabled` INTEGER NOT NULL, `alertWeatherWeatherAlertEvery` INTEGER NOT NULL, `biometryEnabled` INTEGER NOT NULL, `activityVisibility` TEXT NOT NULL, `activityDifficulty` TEXT NOT NULL, `activityTerrainType` TEXT NOT NULL, `uploadToStravaMode` TEXT NOT NULL, `darkMode` INTEGER NOT NULL, PRIMARY KEY(`userPublicId`), FOREIGN KEY(`userPublicId`) REFERENCES `UserSessionsRoom`(`userPublicId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Routes keyed by a text uuidLocal. userPublicId is nullable here, and SQLite skips the
        // foreign key check for a NULL child value, so a route may exist without a session; when
        // set, renaming or deleting the session cascades to the route.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoutesRoom` (`uuidLocal` TEXT NOT NULL, `state` TEXT NOT NULL, `deviceUuid` TEXT, `objectVinNumber` TEXT, `activityName` TEXT, `description` TEXT, `activityType` TEXT, `activityDifficulty` TEXT, `activityVisibility` TEXT, `terrainType` TEXT, `startDate` INTEGER NOT NULL, `stopDate` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `rideTime` INTEGER NOT NULL, `rideDistance` INTEGER NOT NULL, `avgSpeed` REAL NOT NULL, `maxSpeed` REAL NOT NULL, `maxSpeedDistance` INTEGER, `maxSpeedElevation` REAL, `avgPaceKm` INTEGER, `bestPaceKm` INTEGER, `avgPaceMi` INTEGER, `bestPaceMi` INTEGER, `startLat` REAL, `startLon` REAL, `stopLat` REAL, `stopLon` REAL, `avgCadence` INTEGER, `maxCadence` INTEGER, `maxCadenceDistance` INTEGER, `maxCadenceElevation` REAL, `maxMotor` REAL, `maxTorque` INTEGER, `userPublicId` TEXT, `conditions` TEXT, `temp` REAL, `humidity` REAL, `tempMin` REAL, `tempMax` REAL, `speed` REAL, `deg` INTEGER, `starsUser` INTEGER, `descriptionStarsUser` TEXT, `startDateStarsUser` TEXT, PRIMARY KEY(`uuidLocal`), FOREIGN KEY(`userPublicId`) REFERENCES `UserSessionsRoom`(`userPublicId`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Indexes the child column of the foreign key so cascades from UserSessionsRoom and
        // per-user queries find routes without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RoutesRoom_userPublicId` ON `RoutesRoom` (`userPublicId`)");
        // Composite primary key (key, language): the same key can appear once per language, and a
        // second insert of the same pair conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LanguageStringRoom` (`key` TEXT NOT NULL, `text` TEXT NOT NULL, `language` TEXT NOT NULL, PRIMARY KEY(`key`, `language`))");
        // Parent table for preferences, routes and object instances; its userPublicId is the
        // column their foreign keys reference, so deleting a session removes all of that user's
        // rows in those tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserSessionsRoom` (`userPublicId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `token` TEXT NOT NULL, `language` TEXT, `gender` TEXT, `weight` REAL, `birthdate` INTEGER, `acceptHealth` INTEGER NOT NULL, `stravaLinked` INTEGER NOT NULL, PRIMARY KEY(`userPublicId`))");
        // Sampled points of a route, one row per point with AUTOINCREMENT ids, so ids grow and are
        // not reused after deletes. The column named or is backquoted because OR is an SQL
        // keyword; any hand-written query on it must quote it too. Deleting or renaming the
        // route's uuidLocal cascades to its points.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteInstantsRoom` (`idRoute` TEXT NOT NULL, `idRouteInstant` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `counter` INTEGER NOT NULL, `ts` INTEGER NOT NULL, `la` REAL NOT NULL, `lo` REAL NOT NULL, `sp` REAL, `gd` INTEGER NOT NULL, `ge` REAL, `aw` TEXT, `accuracyH` INTEGER, `distanceM` REAL, `accRideTimeInMillis` INTEGER, `qa` TEXT, `or` INTEGER, `oe` TEXT, `vinNumber` TEXT, `odometryM` INTEGER, `mb` INTEGER, `ab` TEXT, `al` INTEGER, `wp` INTEGER, `cp` INTEGER, `mh` REAL, `mm` REAL, `mt` INTEGER, `rw` REAL, `tt` INTEGER, `mw` INTEGER, `tm` INTEGER, `hh` INTEGER, `ho` INTEGER, `ht` INTEGER, `hb` INTEGER, `hr` INTEGER, `hv` INTEGER, `batt1_vl` REAL, `batt1_tm` INTEGER, `batt1_po` REAL, `batt1_cc` REAL, `batt1_sc` INTEGER, `batt1_bc` INTEGER, `batt1_ch` REAL, `batt1_cm` REAL, `batt2_vl` REAL, `batt2_tm` INTEGER, `batt2_po` REAL, `batt2_cc` REAL, `batt2_sc` INTEGER, `batt2_bc` INTEGER, `batt2_ch` REAL, `batt2_cm` REAL, `batt3_vl` REAL, `batt3_tm` INTEGER, `batt3_po` REAL, `batt3_cc` REAL, `batt3_sc` INTEGER, `batt3_bc` INTEGER, `batt3_ch` REAL, `batt3_cm` REAL, FOREIGN KEY(`idRoute`) REFERENCES `RoutesRoom`(`uuidLocal`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Lets the cascade from RoutesRoom and per-route point queries find rows by idRoute
        // without a full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteInstantsRoom_idRoute` ON `RouteInstantsRoom` (`idRoute`)");
        // Battery consumption rows attached to a route through idRoute, with AUTOINCREMENT ids; a
        // route can own several rows and all of them go when the route is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteBattsConsumedRoom` (`idRoute` TEXT NOT NULL, `idRouteBattConsumed` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `consumedCapacity` REAL, `consumedPercentage` INTEGER, `nominalCapacity` REAL, `batteryCycles` INTEGER, FOREIGN KEY(`idRoute`) REFERENCES `RoutesRoom`(`uuidLocal`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Index on the foreign key column, used by cascades from RoutesRoom and by lookups per
        // route.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouteBattsConsumedRoom_idRoute` ON `RouteBattsConsumedRoom` (`idRoute`)");
        // Object instances keyed by serial and owned by a session through
        // object_instance_user_public_id, which is NOT NULL. object_instance_parent_serial
        // references this same table, so deleting a parent instance deletes its children, and the
        // cascade continues down their own children; a NULL parent serial marks a row with no
        // parent.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ObjectInstanceRoom` (`object_instance_serial` TEXT NOT NULL, `object_instance_id` INTEGER, `object_instance_alias` TEXT, `object_instance_firmware` TEXT, `object_instance_hardware` TEXT, `object_instance_status` TEXT, `object_instance_manufacture_date` TEXT, `object_instance_activation_date` INTEGER, `object_instance_activation_diagnosed` INTEGER, `object_instance_diagnosed_at` INTEGER, `object_instance_mac_address` TEXT, `object_instance_active_error_count` INTEGER, `object_instance_coding` TEXT, `object_instance_latitude` REAL, `object_instance_longitude` REAL, `object_instance_last_position_date` INTEGER, `object_instance_diagnosis_status` TEXT, `object_instance_odometry` INTEGER, `object_instance_range` INTEGER, `object_instance_remaining_capacity` REAL, `object_instance_state_of_charge` REAL, `object_instance_charging_cycles` INTEGER, `object_instance_parent_serial` TEXT, `object_instance_user_public_id` TEXT NOT NULL, `object_model_id` INTEGER, `object_model_protocol` INTEGER, `object_model_name` TEXT, `object_model_year` INTEGER, `object_model_firmware` TEXT, `object_model_hardware` TEXT, `object_model_diagnosable` INTEGER, `object_model_master` INTEGER, `object_model_odometry` INTEGER, `object_model_resource` TEXT, `object_model_thumbnail` TEXT, `object_instance_segment` TEXT, `object_model_drive_system` TEXT, `object_model_type_id` INTEGER, `object_model_type_name` TEXT, `object_model_type_alias` TEXT, `object_model_type_resource` TEXT, `object_model_type_activity_min_speed` REAL, `object_model_type_activity_min_distance` REAL, `object_model_brand_id` INTEGER, `object_model_brand_alias` TEXT, `object_model_brand_prefix` TEXT, `object_model_brand_name` TEXT, `object_model_brand_email_technical` TEXT, `object_model_brand_email_commercial` TEXT, `object_model_brand_is_default` INTEGER, `object_model_brand_dns` TEXT, `object_model_brand_url` TEXT, `object_model_brand_color_primary` TEXT, `object_model_brand_color_primary_dark` TEXT, `object_model_card_background_color` TEXT, `object_model_card_text_color` TEXT, `object_model_is_card_inverse_logo` INTEGER, `object_model_brand_font_family` TEXT, `object_model_brand_header_color` TEXT, `object_model_brand_header_bg_color` TEXT, `object_model_brand_logo_url` TEXT, `object_model_brand_logo_inverse_url` TEXT, `object_model_brand_theme_name` TEXT, `object_model_brand_theme_background` TEXT, `object_model_gradient_top_color_light` TEXT, `object_model_gradient_top_color_dark` TEXT, `modes` TEXT, `peakPowerState` INTEGER, `accelerationState` INTEGER, `reactivenessState` INTEGER, `peakPower` INTEGER, `acceleration` INTEGER, `reactiveness` INTEGER, PRIMARY KEY(`object_instance_serial`), FOREIGN KEY(`object_instance_user_public_id`) REFERENCES `UserSessionsRoom`(`userPublicId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`object_instance_parent_serial`) REFERENCES `ObjectInstanceRoom`(`object_instance_serial`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Validation expects this index by this exact name on object_instance_serial, so it must
        // stay even though that column is already the primary key.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ObjectInstanceRoom_object_instance_serial` ON `ObjectInstanceRoom` (`object_instance_serial`)");
        // Holds the schema identity that the open helper checks on every later open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed primary key keeps one row only, so running create again
        // overwrites the hash instead of adding rows. The hash must equal the one passed to
        // RoomOpenHelper below or opening fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7561c33af539101dd6cd574ca2e7e1a9')");
      }

      // Used on destructive fallback: drops every table so createAllTables can rebuild them,
      // discarding all stored data.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        // IF EXISTS lets this run on a file where some tables were never created. Foreign keys are
        // not enforced during schema changes run by the helper, so drop order does not matter
        // here.
        db.execSQL("DROP TABLE IF EXISTS `UserPreferencesRoom`");
        db.execSQL("DROP TABLE IF EXISTS `RoutesRoom`");
        db.execSQL("DROP TABLE IF EXISTS `LanguageStringRoom`");
        db.execSQL("DROP TABLE IF EXISTS `UserSessionsRoom`");
        db.execSQL("DROP TABLE IF EXISTS `RouteInstantsRoom`");
        db.execSQL("DROP TABLE IF EXISTS `RouteBattsConsumedRoom`");
        db.execSQL("DROP TABLE IF EXISTS `ObjectInstanceRoom`");
        // Callbacks are told after the drops so they can react to data loss; the list may be null
        // when no callback was registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called once after a new file has had its tables created; it only forwards the event to the
      // registered callbacks, in registration order.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open after the identity check; order matters here because the tracker and
      // callbacks need the stored database and active foreign keys.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        // Stores the open connection in the base class before anything else so later calls in this
        // method and the DAOs can reach it.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Creates the tracker's bookkeeping on this connection so observers are notified of writes
        // to the tracked tables.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations; removes FTS sync triggers that a migration could break. No FTS
      // tables are declared here, so the call finds nothing to drop on this schema.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each table as it exists on disk with the schema this class expects, in a fixed
      // order, and returns a failed result for the first mismatch; a failed result makes the open
      // fail with the Expected/Found text. Only when all seven tables match does it return a valid
      // result.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase db) {
        // Initial capacity equals the 42 columns declared for this table. Column arguments are
        // name, SQL type, NOT NULL flag, position in the primary key (0 means not in it), default
        // value and origin.
        final HashMap<String, TableInfo.Column> _columnsUserPreferencesRoom = new HashMap<String, TableInfo.Column>(42);
        // Position 1 marks userPublicId as the single primary key column, matching PRIMARY
        // KEY(`userPublicId`) in the DDL.
        _columnsUserPreferencesRoom.put("userPublicId", new TableInfo.Column("userPublicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("objectType", new TableInfo.Column("objectType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("unitDistance", new TableInfo.Column("unitDistance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("unitTemperature", new TableInfo.Column("unitTemperature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("unitWeight", new TableInfo.Column("unitWeight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("unitHeight", new TableInfo.Column("unitHeight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("unitElevation", new TableInfo.Column("unitElevation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("mapVoiceNavigationAdvices", new TableInfo.Column("mapVoiceNavigationAdvices", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("mapShowCompass", new TableInfo.Column("mapShowCompass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("mapStyle", new TableInfo.Column("mapStyle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("mapHeadingMode", new TableInfo.Column("mapHeadingMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("mapSimulateNavigation", new TableInfo.Column("mapSimulateNavigation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("healthHeartRateMonitor", new TableInfo.Column("healthHeartRateMonitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("healthOverrideRecommendedMHR", new TableInfo.Column("healthOverrideRecommendedMHR", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("healthMaximumHeartRate", new TableInfo.Column("healthMaximumHeartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("healthEnableAutoAssist", new TableInfo.Column("healthEnableAutoAssist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("healthSensitivity", new TableInfo.Column("healthSensitivity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("behaviorPreferredOrientation", new TableInfo.Column("behaviorPreferredOrientation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("behaviorEnableContextualAudioAdvice", new TableInfo.Column("behaviorEnableContextualAudioAdvice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("behaviorEnableSummaryAudioAdvice", new TableInfo.Column("behaviorEnableSummaryAudioAdvice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("behaviorEvery", new TableInfo.Column("behaviorEvery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("behaviorEnableAutoPause", new TableInfo.Column("behaviorEnableAutoPause", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("behaviorEnableAutoRecording", new TableInfo.Column("behaviorEnableAutoRecording", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertHeartRateMaxHeartRateEnabled", new TableInfo.Column("alertHeartRateMaxHeartRateEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertHeartRateMaxHeartRateMaximum", new TableInfo.Column("alertHeartRateMaxHeartRateMaximum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertNutritionDrinkEnabled", new TableInfo.Column("alertNutritionDrinkEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertNutritionDrinkEvery", new TableInfo.Column("alertNutritionDrinkEvery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertNutritionFoodEnabled", new TableInfo.Column("alertNutritionFoodEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertNutritionFoodEvery", new TableInfo.Column("alertNutritionFoodEvery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertActivityMotorPowerEnabled", new TableInfo.Column("alertActivityMotorPowerEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertActivityMotorPowerPercentage", new TableInfo.Column("alertActivityMotorPowerPercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertActivityDistanceEnabled", new TableInfo.Column("alertActivityDistanceEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertActivityDistanceEvery", new TableInfo.Column("alertActivityDistanceEvery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertActivityNoReturnEnabled", new TableInfo.Column("alertActivityNoReturnEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertWeatherWeatherAlertEnabled", new TableInfo.Column("alertWeatherWeatherAlertEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("alertWeatherWeatherAlertEvery", new TableInfo.Column("alertWeatherWeatherAlertEvery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("biometryEnabled", new TableInfo.Column("biometryEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("activityVisibility", new TableInfo.Column("activityVisibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("activityDifficulty", new TableInfo.Column("activityDifficulty", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("activityTerrainType", new TableInfo.Column("activityTerrainType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("uploadToStravaMode", new TableInfo.Column("uploadToStravaMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPreferencesRoom.put("darkMode", new TableInfo.Column("darkMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns; so this entry is ON DELETE CASCADE and ON UPDATE NO ACTION,
        // matching the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPreferencesRoom = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUserPreferencesRoom.add(new TableInfo.ForeignKey("UserSessionsRoom", "CASCADE", "NO ACTION", Arrays.asList("userPublicId"), Arrays.asList("userPublicId")));
        // No indices are expected here, so adding one to the real table without updating this set
        // would fail validation.
        final HashSet<TableInfo.Index> _indicesUserPreferencesRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserPreferencesRoom = new TableInfo("UserPreferencesRoom", _columnsUserPreferencesRoom, _foreignKeysUserPreferencesRoom, _indicesUserPreferencesRoom);
        final TableInfo _existingUserPreferencesRoom = TableInfo.read(db, "UserPreferencesRoom");
        // TableInfo equality compares name, columns, foreign keys and indices; a missing table, an
        // extra column or a different NOT NULL flag all count as a mismatch.
        if (!_infoUserPreferencesRoom.equals(_existingUserPreferencesRoom)) {
          // The message names the table and its entity class and prints both schemas, which is
          // what a developer sees when a migration leaves the table in the wrong shape.
          return new RoomOpenHelper.ValidationResult(false, "UserPreferencesRoom(com.dalrarel.common.persistence.db.room.entity.UserPreferenceRoom).\n"
                  + " Expected:\n" + _infoUserPreferencesRoom + "\n"
                  + " Found:\n" + _existingUserPreferencesRoom);
        }
        // 44 expected columns for routes; most are nullable (flag false) while uuidLocal, state
        // and the core time, distance and speed totals are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsRoutesRoom = new HashMap<String, TableInfo.Column>(44);
        _columnsRoutesRoom.put("uuidLocal", new TableInfo.Column("uuidLocal", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("deviceUuid", new TableInfo.Column("deviceUuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("objectVinNumber", new TableInfo.Column("objectVinNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("activityName", new TableInfo.Column("activityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("activityType", new TableInfo.Column("activityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("activityDifficulty", new TableInfo.Column("activityDifficulty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("activityVisibility", new TableInfo.Column("activityVisibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("terrainType", new TableInfo.Column("terrainType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("startDate", new TableInfo.Column("startDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("stopDate", new TableInfo.Column("stopDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("rideTime", new TableInfo.Column("rideTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("rideDistance", new TableInfo.Column("rideDistance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("avgSpeed", new TableInfo.Column("avgSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("maxSpeed", new TableInfo.Column("maxSpeed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("maxSpeedDistance", new TableInfo.Column("maxSpeedDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("maxSpeedElevation", new TableInfo.Column("maxSpeedElevation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("avgPaceKm", new TableInfo.Column("avgPaceKm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("bestPaceKm", new TableInfo.Column("bestPaceKm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("avgPaceMi", new TableInfo.Column("avgPaceMi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("bestPaceMi", new TableInfo.Column("bestPaceMi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("startLat", new TableInfo.Column("startLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("startLon", new TableInfo.Column("startLon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("stopLat", new TableInfo.Column("stopLat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("stopLon", new TableInfo.Column("stopLon", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("avgCadence", new TableInfo.Column("avgCadence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("maxCadence", new TableInfo.Column("maxCadence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("maxCadenceDistance", new TableInfo.Column("maxCadenceDistance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("maxCadenceElevation", new TableInfo.Column("maxCadenceElevation", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("maxMotor", new TableInfo.Column("maxMotor", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("maxTorque", new TableInfo.Column("maxTorque", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared nullable, which is what lets a route row exist without an owning session, as
        // the foreign key skips NULL values.
        _columnsRoutesRoom.put("userPublicId", new TableInfo.Column("userPublicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("conditions", new TableInfo.Column("conditions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("temp", new TableInfo.Column("temp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("tempMin", new TableInfo.Column("tempMin", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("tempMax", new TableInfo.Column("tempMax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("deg", new TableInfo.Column("deg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("starsUser", new TableInfo.Column("starsUser", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("descriptionStarsUser", new TableInfo.Column("descriptionStarsUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoutesRoom.put("startDateStarsUser", new TableInfo.Column("startDateStarsUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoutesRoom = new HashSet<TableInfo.ForeignKey>(1);
        // Both actions are CASCADE for routes, unlike the preferences table, so renaming a
        // session's userPublicId rewrites it in its routes.
        _foreignKeysRoutesRoom.add(new TableInfo.ForeignKey("UserSessionsRoom", "CASCADE", "CASCADE", Arrays.asList("userPublicId"), Arrays.asList("userPublicId")));
        final HashSet<TableInfo.Index> _indicesRoutesRoom = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders; false means the index
        // allows many routes per user.
        _indicesRoutesRoom.add(new TableInfo.Index("index_RoutesRoom_userPublicId", false, Arrays.asList("userPublicId"), Arrays.asList("ASC")));
        final TableInfo _infoRoutesRoom = new TableInfo("RoutesRoom", _columnsRoutesRoom, _foreignKeysRoutesRoom, _indicesRoutesRoom);
        final TableInfo _existingRoutesRoom = TableInfo.read(db, "RoutesRoom");
        if (!_infoRoutesRoom.equals(_existingRoutesRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "RoutesRoom(com.dalrarel.sbs.persistence.db.room.entity.ActivityRoom).\n"
                  + " Expected:\n" + _infoRoutesRoom + "\n"
                  + " Found:\n" + _existingRoutesRoom);
        }
        // Capacity 3 for the three columns; positions 1 and 2 below encode the composite key order
        // (key, language).
        final HashMap<String, TableInfo.Column> _columnsLanguageStringRoom = new HashMap<String, TableInfo.Column>(3);
        _columnsLanguageStringRoom.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageStringRoom.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2 puts language second in the primary key, so swapping the order in the DDL
        // would fail validation even with the same columns.
        _columnsLanguageStringRoom.put("language", new TableInfo.Column("language", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageStringRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageStringRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageStringRoom = new TableInfo("LanguageStringRoom", _columnsLanguageStringRoom, _foreignKeysLanguageStringRoom, _indicesLanguageStringRoom);
        final TableInfo _existingLanguageStringRoom = TableInfo.read(db, "LanguageStringRoom");
        if (!_infoLanguageStringRoom.equals(_existingLanguageStringRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "LanguageStringRoom(com.dalrarel.common.persistence.db.room.entity.LanguageStringRoom).\n"
                  + " Expected:\n" + _infoLanguageStringRoom + "\n"
                  + " Found:\n" + _existingLanguageStringRoom);
        }
        // Nine columns; no foreign keys or indices are expected, because this is the parent table.
        final HashMap<String, TableInfo.Column> _columnsUserSessionsRoom = new HashMap<String, TableInfo.Column>(9);
        _columnsUserSessionsRoom.put("userPublicId", new TableInfo.Column("userPublicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionsRoom.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionsRoom.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionsRoom.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionsRoom.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionsRoom.put("weight", new TableInfo.Column("weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionsRoom.put("birthdate", new TableInfo.Column("birthdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionsRoom.put("acceptHealth", new TableInfo.Column("acceptHealth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserSessionsRoom.put("stravaLinked", new TableInfo.Column("stravaLinked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserSessionsRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserSessionsRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserSessionsRoom = new TableInfo("UserSessionsRoom", _columnsUserSessionsRoom, _foreignKeysUserSessionsRoom, _indicesUserSessionsRoom);
        final TableInfo _existingUserSessionsRoom = TableInfo.read(db, "UserSessionsRoom");
        if (!_infoUserSessionsRoom.equals(_existingUserSessionsRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "UserSessionsRoom(com.dalrarel.common.persistence.db.room.entity.UserSessionRoom).\n"
                  + " Expected:\n" + _infoUserSessionsRoom + "\n"
                  + " Found:\n" + _existingUserSessionsRoom);
        }
        // 60 expected columns: route link, id, counter, timestamp and coordinates first, then
        // optional sensor fields and three repeated battery groups of eight columns each (3 × 8 =
        // 24).
        final HashMap<String, TableInfo.Column> _columnsRouteInstantsRoom = new HashMap<String, TableInfo.Column>(60);
        _columnsRouteInstantsRoom.put("idRoute", new TableInfo.Column("idRoute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // idRouteInstant is the primary key; it is the column declared INTEGER PRIMARY KEY
        // AUTOINCREMENT in the DDL.
        _columnsRouteInstantsRoom.put("idRouteInstant", new TableInfo.Column("idRouteInstant", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("counter", new TableInfo.Column("counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("ts", new TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("la", new TableInfo.Column("la", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("lo", new TableInfo.Column("lo", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("sp", new TableInfo.Column("sp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("gd", new TableInfo.Column("gd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("ge", new TableInfo.Column("ge", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("aw", new TableInfo.Column("aw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("accuracyH", new TableInfo.Column("accuracyH", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("distanceM", new TableInfo.Column("distanceM", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("accRideTimeInMillis", new TableInfo.Column("accRideTimeInMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("qa", new TableInfo.Column("qa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Keys and names here use the bare word or; the backquotes only appear in SQL text.
        _columnsRouteInstantsRoom.put("or", new TableInfo.Column("or", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("oe", new TableInfo.Column("oe", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("vinNumber", new TableInfo.Column("vinNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("odometryM", new TableInfo.Column("odometryM", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("mb", new TableInfo.Column("mb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("ab", new TableInfo.Column("ab", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("al", new TableInfo.Column("al", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("wp", new TableInfo.Column("wp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("cp", new TableInfo.Column("cp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("mh", new TableInfo.Column("mh", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("mm", new TableInfo.Column("mm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("mt", new TableInfo.Column("mt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("rw", new TableInfo.Column("rw", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("tt", new TableInfo.Column("tt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("mw", new TableInfo.Column("mw", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("tm", new TableInfo.Column("tm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("hh", new TableInfo.Column("hh", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("ho", new TableInfo.Column("ho", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("ht", new TableInfo.Column("ht", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("hb", new TableInfo.Column("hb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("hr", new TableInfo.Column("hr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("hv", new TableInfo.Column("hv", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt1_vl", new TableInfo.Column("batt1_vl", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt1_tm", new TableInfo.Column("batt1_tm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt1_po", new TableInfo.Column("batt1_po", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt1_cc", new TableInfo.Column("batt1_cc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt1_sc", new TableInfo.Column("batt1_sc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt1_bc", new TableInfo.Column("batt1_bc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt1_ch", new TableInfo.Column("batt1_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt1_cm", new TableInfo.Column("batt1_cm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt2_vl", new TableInfo.Column("batt2_vl", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt2_tm", new TableInfo.Column("batt2_tm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt2_po", new TableInfo.Column("batt2_po", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt2_cc", new TableInfo.Column("batt2_cc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt2_sc", new TableInfo.Column("batt2_sc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt2_bc", new TableInfo.Column("batt2_bc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt2_ch", new TableInfo.Column("batt2_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt2_cm", new TableInfo.Column("batt2_cm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt3_vl", new TableInfo.Column("batt3_vl", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt3_tm", new TableInfo.Column("batt3_tm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt3_po", new TableInfo.Column("batt3_po", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt3_cc", new TableInfo.Column("batt3_cc", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt3_sc", new TableInfo.Column("batt3_sc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt3_bc", new TableInfo.Column("batt3_bc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt3_ch", new TableInfo.Column("batt3_ch", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteInstantsRoom.put("batt3_cm", new TableInfo.Column("batt3_cm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteInstantsRoom = new HashSet<TableInfo.ForeignKey>(1);
        // Links idRoute to RoutesRoom.uuidLocal with CASCADE on delete and update, the same rule
        // used for battery rows below.
        _foreignKeysRouteInstantsRoom.add(new TableInfo.ForeignKey("RoutesRoom", "CASCADE", "CASCADE", Arrays.asList("idRoute"), Arrays.asList("uuidLocal")));
        final HashSet<TableInfo.Index> _indicesRouteInstantsRoom = new HashSet<TableInfo.Index>(1);
        _indicesRouteInstantsRoom.add(new TableInfo.Index("index_RouteInstantsRoom_idRoute", false, Arrays.asList("idRoute"), Arrays.asList("ASC")));
        final TableInfo _infoRouteInstantsRoom = new TableInfo("RouteInstantsRoom", _columnsRouteInstantsRoom, _foreignKeysRouteInstantsRoom, _indicesRouteInstantsRoom);
        final TableInfo _existingRouteInstantsRoom = TableInfo.read(db, "RouteInstantsRoom");
        if (!_infoRouteInstantsRoom.equals(_existingRouteInstantsRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "RouteInstantsRoom(com.dalrarel.sbs.persistence.db.room.entity.ActivityInstantRoom).\n"
                  + " Expected:\n" + _infoRouteInstantsRoom + "\n"
                  + " Found:\n" + _existingRouteInstantsRoom);
        }
        final HashMap<String, TableInfo.Column> _columnsRouteBattsConsumedRoom = new HashMap<String, TableInfo.Column>(6);
        _columnsRouteBattsConsumedRoom.put("idRoute", new TableInfo.Column("idRoute", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteBattsConsumedRoom.put("idRouteBattConsumed", new TableInfo.Column("idRouteBattConsumed", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteBattsConsumedRoom.put("consumedCapacity", new TableInfo.Column("consumedCapacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteBattsConsumedRoom.put("consumedPercentage", new TableInfo.Column("consumedPercentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteBattsConsumedRoom.put("nominalCapacity", new TableInfo.Column("nominalCapacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteBattsConsumedRoom.put("batteryCycles", new TableInfo.Column("batteryCycles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteBattsConsumedRoom = new HashSet<TableInfo.ForeignKey>(1);
        // Same cascade rule as the points table: a route's battery rows follow its uuidLocal and
        // disappear with it.
        _foreignKeysRouteBattsConsumedRoom.add(new TableInfo.ForeignKey("RoutesRoom", "CASCADE", "CASCADE", Arrays.asList("idRoute"), Arrays.asList("uuidLocal")));
        final HashSet<TableInfo.Index> _indicesRouteBattsConsumedRoom = new HashSet<TableInfo.Index>(1);
        _indicesRouteBattsConsumedRoom.add(new TableInfo.Index("index_RouteBattsConsumedRoom_idRoute", false, Arrays.asList("idRoute"), Arrays.asList("ASC")));
        final TableInfo _infoRouteBattsConsumedRoom = new TableInfo("RouteBattsConsumedRoom", _columnsRouteBattsConsumedRoom, _foreignKeysRouteBattsConsumedRoom, _indicesRouteBattsConsumedRoom);
        final TableInfo _existingRouteBattsConsumedRoom = TableInfo.read(db, "RouteBattsConsumedRoom");
        if (!_infoRouteBattsConsumedRoom.equals(_existingRouteBattsConsumedRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "RouteBattsConsumedRoom(com.dalrarel.sbs.persistence.db.room.entity.ActivityBattConsumedRoom).\n"
                  + " Expected:\n" + _infoRouteBattsConsumedRoom + "\n"
                  + " Found:\n" + _existingRouteBattsConsumedRoom);
        }
        // 73 expected columns, mostly nullable copies of model, type and brand data stored flat on
        // each instance row, followed by mode and tuning fields.
        final HashMap<String, TableInfo.Column> _columnsObjectInstanceRoom = new HashMap<String, TableInfo.Column>(73);
        // The serial is the primary key, so inserting a second instance with the same serial
        // conflicts.
        _columnsObjectInstanceRoom.put("object_instance_serial", new TableInfo.Column("object_instance_serial", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_id", new TableInfo.Column("object_instance_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_alias", new TableInfo.Column("object_instance_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_firmware", new TableInfo.Column("object_instance_firmware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_hardware", new TableInfo.Column("object_instance_hardware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_status", new TableInfo.Column("object_instance_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_manufacture_date", new TableInfo.Column("object_instance_manufacture_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_activation_date", new TableInfo.Column("object_instance_activation_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_activation_diagnosed", new TableInfo.Column("object_instance_activation_diagnosed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_diagnosed_at", new TableInfo.Column("object_instance_diagnosed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_mac_address", new TableInfo.Column("object_instance_mac_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_active_error_count", new TableInfo.Column("object_instance_active_error_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_coding", new TableInfo.Column("object_instance_coding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_latitude", new TableInfo.Column("object_instance_latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_longitude", new TableInfo.Column("object_instance_longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_last_position_date", new TableInfo.Column("object_instance_last_position_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_diagnosis_status", new TableInfo.Column("object_instance_diagnosis_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_odometry", new TableInfo.Column("object_instance_odometry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_range", new TableInfo.Column("object_instance_range", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_remaining_capacity", new TableInfo.Column("object_instance_remaining_capacity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_state_of_charge", new TableInfo.Column("object_instance_state_of_charge", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_charging_cycles", new TableInfo.Column("object_instance_charging_cycles", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_parent_serial", new TableInfo.Column("object_instance_parent_serial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only NOT NULL column besides the serial, so every instance must belong to a session.
        _columnsObjectInstanceRoom.put("object_instance_user_public_id", new TableInfo.Column("object_instance_user_public_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_id", new TableInfo.Column("object_model_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_protocol", new TableInfo.Column("object_model_protocol", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_name", new TableInfo.Column("object_model_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_year", new TableInfo.Column("object_model_year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_firmware", new TableInfo.Column("object_model_firmware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_hardware", new TableInfo.Column("object_model_hardware", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_diagnosable", new TableInfo.Column("object_model_diagnosable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_master", new TableInfo.Column("object_model_master", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_odometry", new TableInfo.Column("object_model_odometry", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_resource", new TableInfo.Column("object_model_resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_thumbnail", new TableInfo.Column("object_model_thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_instance_segment", new TableInfo.Column("object_instance_segment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_drive_system", new TableInfo.Column("object_model_drive_system", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_type_id", new TableInfo.Column("object_model_type_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_type_name", new TableInfo.Column("object_model_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_type_alias", new TableInfo.Column("object_model_type_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_type_resource", new TableInfo.Column("object_model_type_resource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_type_activity_min_speed", new TableInfo.Column("object_model_type_activity_min_speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_type_activity_min_distance", new TableInfo.Column("object_model_type_activity_min_distance", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_id", new TableInfo.Column("object_model_brand_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_alias", new TableInfo.Column("object_model_brand_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_prefix", new TableInfo.Column("object_model_brand_prefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_name", new TableInfo.Column("object_model_brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_email_technical", new TableInfo.Column("object_model_brand_email_technical", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_email_commercial", new TableInfo.Column("object_model_brand_email_commercial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_is_default", new TableInfo.Column("object_model_brand_is_default", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_dns", new TableInfo.Column("object_model_brand_dns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_url", new TableInfo.Column("object_model_brand_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_color_primary", new TableInfo.Column("object_model_brand_color_primary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_color_primary_dark", new TableInfo.Column("object_model_brand_color_primary_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_card_background_color", new TableInfo.Column("object_model_card_background_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_card_text_color", new TableInfo.Column("object_model_card_text_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_is_card_inverse_logo", new TableInfo.Column("object_model_is_card_inverse_logo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_font_family", new TableInfo.Column("object_model_brand_font_family", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_header_color", new TableInfo.Column("object_model_brand_header_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_header_bg_color", new TableInfo.Column("object_model_brand_header_bg_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_logo_url", new TableInfo.Column("object_model_brand_logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_logo_inverse_url", new TableInfo.Column("object_model_brand_logo_inverse_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_theme_name", new TableInfo.Column("object_model_brand_theme_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_brand_theme_background", new TableInfo.Column("object_model_brand_theme_background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_gradient_top_color_light", new TableInfo.Column("object_model_gradient_top_color_light", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("object_model_gradient_top_color_dark", new TableInfo.Column("object_model_gradient_top_color_dark", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("modes", new TableInfo.Column("modes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("peakPowerState", new TableInfo.Column("peakPowerState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("accelerationState", new TableInfo.Column("accelerationState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("reactivenessState", new TableInfo.Column("reactivenessState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("peakPower", new TableInfo.Column("peakPower", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("acceleration", new TableInfo.Column("acceleration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObjectInstanceRoom.put("reactiveness", new TableInfo.Column("reactiveness", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys are expected: ownership by a session and the self reference to a parent
        // instance.
        final HashSet<TableInfo.ForeignKey> _foreignKeysObjectInstanceRoom = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysObjectInstanceRoom.add(new TableInfo.ForeignKey("UserSessionsRoom", "CASCADE", "CASCADE", Arrays.asList("object_instance_user_public_id"), Arrays.asList("userPublicId")));
        // Self reference: the child column object_instance_parent_serial points at
        // object_instance_serial in the same table, with CASCADE on delete and update.
        _foreignKeysObjectInstanceRoom.add(new TableInfo.ForeignKey("ObjectInstanceRoom", "CASCADE", "CASCADE", Arrays.asList("object_instance_parent_serial"), Arrays.asList("object_instance_serial")));
        final HashSet<TableInfo.Index> _indicesObjectInstanceRoom = new HashSet<TableInfo.Index>(1);
        // Expected by name and as non-unique, matching the CREATE INDEX statement above.
        _indicesObjectInstanceRoom.add(new TableInfo.Index("index_ObjectInstanceRoom_object_instance_serial", false, Arrays.asList("object_instance_serial"), Arrays.asList("ASC")));
        final TableInfo _infoObjectInstanceRoom = new TableInfo("ObjectInstanceRoom", _columnsObjectInstanceRoom, _foreignKeysObjectInstanceRoom, _indicesObjectInstanceRoom);
        final TableInfo _existingObjectInstanceRoom = TableInfo.read(db, "ObjectInstanceRoom");
        if (!_infoObjectInstanceRoom.equals(_existingObjectInstanceRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "ObjectInstanceRoom(com.dalrarel.sbs.persistence.db.room.entity.ObjectInstanceRoom).\n"
                  + " Expected:\n" + _infoObjectInstanceRoom + "\n"
                  + " Found:\n" + _existingObjectInstanceRoom);
        }
        // Reached only when all seven tables match; the null message means there is nothing to
        // report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing to do after migrations; validation has already run by the time this is called.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }
    }, "7561c33af539101dd6cd574ca2e7e1a9", "042be62776c599d1ccb15e6730e93480");
    // The file name comes from the caller's configuration; the callback is the RoomOpenHelper
    // built above, which is how the delegate gets invoked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the database configuration builds the actual helper, so the SQLite
    // driver can be swapped without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that records writes to the listed tables so observers of queries can be
  // notified.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables exist in this schema, so the map stays empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // No database views are declared, so no view-to-table mapping is needed.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists all seven tables by exact name; a table missing from this list would change silently
    // for observers even when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserPreferencesRoom","RoutesRoom","LanguageStringRoom","UserSessionsRoom","RouteInstantsRoom","RouteBattsConsumedRoom","ObjectInstanceRoom");
  }

  // Deletes every row from every table while keeping the schema, then checkpoints the write-ahead
  // log and compacts the file.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below can
    // block for a long time.
    super.assertNotMainThread();
    // Gets the writable connection first so the statements below and the cleanup in finally use
    // the same database.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so either every table is emptied or, on failure, none
      // is.
      super.beginTransaction();
      // Defers foreign key checks to commit, so the tables can be emptied in any order; by commit
      // every table is empty, so no constraint is left violated.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Order is free because of the deferred checks; cascades still fire, so for example the
      // RoutesRoom delete already removes point and battery rows before their own deletes run.
      _db.execSQL("DELETE FROM `UserPreferencesRoom`");
      _db.execSQL("DELETE FROM `RoutesRoom`");
      _db.execSQL("DELETE FROM `LanguageStringRoom`");
      _db.execSQL("DELETE FROM `UserSessionsRoom`");
      _db.execSQL("DELETE FROM `RouteInstantsRoom`");
      _db.execSQL("DELETE FROM `RouteBattsConsumedRoom`");
      _db.execSQL("DELETE FROM `ObjectInstanceRoom`");
      // Marks the transaction for commit; without it endTransaction would roll back and keep all
      // rows.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back, then the cleanup runs even if a delete threw.
      super.endTransaction();
      // Forces a full checkpoint so the deleted pages move from the write-ahead log into the main
      // file before compaction; the cursor is closed at once since only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the connection is still
      // inside an outer one, for example when clearAllTables is called from within another
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO type to the type converter classes its implementation needs, so the base class
  // can check at build time that those converters were provided.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IActivityRoomDAO.class, IActivityRoomDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreferencesDAOImpl.class, PreferencesDAOImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionRoomDAO.class, SessionRoomDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageStringDAOImpl.class, LanguageStringDAOImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(ObjectInstanceDAOImpl.class, ObjectInstanceDAOImpl_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared; upgrades to version 20 rely only on migrations the caller
  // supplies, or on destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Returns one shared activity DAO for this database. The unlocked read covers the common case
  // after creation; the lock serializes the first creation so two threads cannot build two
  // instances.
  @Override
  public IActivityRoomDAO activityDao() {
    // Fast path: once set, the volatile field is returned without taking the lock.
    if (_activityRoomDAO != null) {
      return _activityRoomDAO;
    } else {
      // Locks on the database object itself, the same lock used by the other four DAO getters, so
      // first creations of different DAOs also wait on each other.
      synchronized(this) {
        // Second check inside the lock: another thread may have created the DAO between the first
        // check and acquiring the lock.
        if(_activityRoomDAO == null) {
          _activityRoomDAO = new IActivityRoomDAO_Impl(this);
        }
        // Returned inside the lock so the caller gets the instance this thread saw, whether it
        // built it or another thread did.
        return _activityRoomDAO;
      }
    }
  }

  // Returns the single preferences DAO, built on first call with the same double-checked locking
  // as activityDao().
  @Override
  public PreferencesDAOImpl userPreferenceDao() {
    if (_preferencesDAO != null) {
      return _preferencesDAO;
    } else {
      synchronized(this) {
        if(_preferencesDAO == null) {
          _preferencesDAO = new PreferencesDAOImpl_Impl(this);
        }
        return _preferencesDAO;
      }
    }
  }

  // Returns the single session DAO, built on first call with the same double-checked locking as
  // activityDao().
  @Override
  public SessionRoomDAO userSessionDao() {
    if (_sessionRoomDAO != null) {
      return _sessionRoomDAO;
    } else {
      synchronized(this) {
        if(_sessionRoomDAO == null) {
          _sessionRoomDAO = new SessionRoomDAO_Impl(this);
        }
        return _sessionRoomDAO;
      }
    }
  }

  // Returns the single language-string DAO, built on first call with the same double-checked
  // locking as activityDao().
  @Override
  public LanguageStringDAOImpl languageStringDao() {
    if (_languageStringDAO != null) {
      return _languageStringDAO;
    } else {
      synchronized(this) {
        if(_languageStringDAO == null) {
          _languageStringDAO = new LanguageStringDAOImpl_Impl(this);
        }
        return _languageStringDAO;
      }
    }
  }

  // Returns the single object-instance DAO, built on first call with the same double-checked
  // locking as activityDao().
  @Override
  public ObjectInstanceDAOImpl objectInstanceDao() {
    if (_objectInstanceDAO != null) {
      return _objectInstanceDAO;
    } else {
      synchronized(this) {
        if(_objectInstanceDAO == null) {
          _objectInstanceDAO = new ObjectInstanceDAOImpl_Impl(this);
        }
        return _objectInstanceDAO;
      }
    }
  }
}
