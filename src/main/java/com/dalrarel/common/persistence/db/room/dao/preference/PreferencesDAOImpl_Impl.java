/*
 * Stores, loads and removes per-user preference rows in the UserPreferencesRoom table of a Room
 * database, mapping each UserPreferenceRoom object to 42 columns by position. The constructor
 * builds reusable statement objects once: two insert adapters that differ only in conflict policy,
 * a delete adapter keyed on userPublicId, a full-row update adapter and two parameterized DELETE
 * statements. Every write method first asserts it is not inside a suspending transaction, then
 * opens a transaction, runs one of those objects, marks success and ends the transaction in a
 * finally block, so a thrown error rolls the write back. Reads go through cursors. A fixed
 * case-insensitive lookup builds at most one entity, while caller-supplied queries are mapped row
 * by row by a converter that fills missing columns with defaults.
 */
package com.dalrarel.common.persistence.db.room.dao.preference;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrarel.common.persistence.db.room.entity.UserPreferenceRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and set once in the constructor. The only state that changes after that
 * lives inside the statement objects those fields hold.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PreferencesDAOImpl_Impl extends PreferencesDAOImpl {
  // The database that every adapter and statement in this class was created against. It also
  // supplies the beginTransaction, setTransactionSuccessful and endTransaction calls that wrap
  // each write.
  private final RoomDatabase __db;

  // Insert path used only by the varargs insert. It writes with INSERT OR REPLACE, so a row that
  // conflicts on a unique constraint is removed and replaced by the new one instead of making the
  // call fail.
  private final EntityInsertionAdapter<UserPreferenceRoom> __insertionAdapterOfUserPreferenceRoom;

  // Insert path used by the single-entity and list inserts. It writes with INSERT OR IGNORE, so a
  // conflicting row stays as it was and the new entity is skipped. Room reports -1 as the row id
  // for each skipped entity.
  private final EntityInsertionAdapter<UserPreferenceRoom> __insertionAdapterOfUserPreferenceRoom_1;

  // Deletes one row matched by plain equality on userPublicId, whereas deleteByUserPublicId
  // compares upper-cased values.
  private final EntityDeletionOrUpdateAdapter<UserPreferenceRoom> __deletionAdapterOfUserPreferenceRoom;

  // Rewrites all 42 columns of the row whose userPublicId equals the entity's own. The same id is
  // bound both as the new value and as the WHERE key, so this path never changes a row's
  // userPublicId.
  private final EntityDeletionOrUpdateAdapter<UserPreferenceRoom> __updateAdapterOfUserPreferenceRoom;

  // Reusable one-parameter DELETE statement, acquired before and released after each
  // deleteByUserPublicId call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUserPublicId;

  // Reusable parameterless DELETE that empties the table, acquired before and released after each
  // deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the statement objects; no SQL runs here. Each statement is
  // compiled from its createQuery text when that adapter or statement is first acquired.
  public PreferencesDAOImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Adapter for the varargs insert. Its column list and the bind positions below must stay in
    // the same order, because each bind call targets a placeholder by its 1-based position, not by
    // column name.
    this.__insertionAdapterOfUserPreferenceRoom = new EntityInsertionAdapter<UserPreferenceRoom>(__db) {
      @Override
      public String createQuery() {
        // Lists 42 columns with 42 placeholders. Adding a column means adding it here, adding a
        // placeholder and adding a bind at the matching position, in this adapter as well as in
        // the other insert adapter and the update adapter.
        return "INSERT OR REPLACE INTO `UserPreferencesRoom` (`userPublicId`,`objectType`,`unitDistance`,`unitTemperature`,`unitWeight`,`unitHeight`,`unitElevation`,`mapVoiceNavigationAdvices`,`mapShowCompass`,`mapStyle`,`mapHeadingMode`,`mapSimulateNavigation`,`healthHeartRateMonitor`,`healthOverrideRecommendedMHR`,`healthMaximumHeartRate`,`healthEnableAutoAssist`,`healthSensitivity`,`behaviorPreferredOrientation`,`behaviorEnableContextualAudioAdvice`,`behaviorEnableSummaryAudioAdvice`,`behaviorEvery`,`behaviorEnableAutoPause`,`behaviorEnableAutoRecording`,`alertHeartRateMaxHeartRateEnabled`,`alertHeartRateMaxHeartRateMaximum`,`alertNutritionDrinkEnabled`,`alertNutritionDrinkEvery`,`alertNutritionFoodEnabled`,`alertNutritionFoodEvery`,`alertActivityMotorPowerEnabled`,`alertActivityMotorPowerPercentage`,`alertActivityDistanceEnabled`,`alertActivityDistanceEvery`,`alertActivityNoReturnEnabled`,`alertWeatherWeatherAlertEnabled`,`alertWeatherWeatherAlertEvery`,`biometryEnabled`,`activityVisibility`,`activityDifficulty`,`activityTerrainType`,`uploadToStravaMode`,`darkMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreferenceRoom value) {
        // NULL is bound explicitly because one statement is reused for each entity in a batch, and
        // SQLite keeps earlier bindings across executions. Skipping this branch would leave the
        // previous entity's id bound at position 1.
        if (value.getUserPublicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserPublicId());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectType());
        }
        if (value.getUnitDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitDistance());
        }
        if (value.getUnitTemperature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitTemperature());
        }
        if (value.getUnitWeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnitWeight());
        }
        if (value.getUnitHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitHeight());
        }
        if (value.getUnitElevation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitElevation());
        }
        final int _tmp;
        // Booleans are stored as integers, 1 for true and 0 for false. Both readers below turn any
        // nonzero value back into true.
        _tmp = value.getMapVoiceNavigationAdvices() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMapShowCompass() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getMapStyle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMapStyle());
        }
        if (value.getMapHeadingMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMapHeadingMode());
        }
        final int _tmp_2;
        _tmp_2 = value.getMapSimulateNavigation() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHealthHeartRateMonitor() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHealthOverrideRecommendedMHR() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        // An int value is bound directly; bindLong widens it without changing the value, so 185 is
        // stored as 185.
        stmt.bindLong(15, value.getHealthMaximumHeartRate());
        final int _tmp_5;
        _tmp_5 = value.getHealthEnableAutoAssist() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        if (value.getHealthSensitivity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHealthSensitivity());
        }
        if (value.getBehaviorPreferredOrientation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBehaviorPreferredOrientation());
        }
        final int _tmp_6;
        _tmp_6 = value.getBehaviorEnableContextualAudioAdvice() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getBehaviorEnableSummaryAudioAdvice() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        stmt.bindLong(21, value.getBehaviorEvery());
        final int _tmp_8;
        _tmp_8 = value.getBehaviorEnableAutoPause() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getBehaviorEnableAutoRecording() ? 1 : 0;
        stmt.bindLong(23, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getAlertHeartRateMaxHeartRateEnabled() ? 1 : 0;
        stmt.bindLong(24, _tmp_10);
        stmt.bindLong(25, value.getAlertHeartRateMaxHeartRateMaximum());
        final int _tmp_11;
        _tmp_11 = value.getAlertNutritionDrinkEnabled() ? 1 : 0;
        stmt.bindLong(26, _tmp_11);
        stmt.bindLong(27, value.getAlertNutritionDrinkEvery());
        final int _tmp_12;
        _tmp_12 = value.getAlertNutritionFoodEnabled() ? 1 : 0;
        stmt.bindLong(28, _tmp_12);
        stmt.bindLong(29, value.getAlertNutritionFoodEvery());
        final int _tmp_13;
        _tmp_13 = value.getAlertActivityMotorPowerEnabled() ? 1 : 0;
        stmt.bindLong(30, _tmp_13);
        stmt.bindLong(31, value.getAlertActivityMotorPowerPercentage());
        final int _tmp_14;
        _tmp_14 = value.getAlertActivityDistanceEnabled() ? 1 : 0;
        stmt.bindLong(32, _tmp_14);
        stmt.bindLong(33, value.getAlertActivityDistanceEvery());
        final int _tmp_15;
        _tmp_15 = value.getAlertActivityNoReturnEnabled() ? 1 : 0;
        stmt.bindLong(34, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.getAlertWeatherWeatherAlertEnabled() ? 1 : 0;
        stmt.bindLong(35, _tmp_16);
        stmt.bindLong(36, value.getAlertWeatherWeatherAlertEvery());
        final int _tmp_17;
        _tmp_17 = value.getBiometryEnabled() ? 1 : 0;
        stmt.bindLong(37, _tmp_17);
        // From position 38 on, the remaining String columns follow the same null-or-string rule as
        // the first seven.
        if (value.getActivityVisibility() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getActivityVisibility());
        }
        if (value.getActivityDifficulty() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getActivityDifficulty());
        }
        if (value.getActivityTerrainType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getActivityTerrainType());
        }
        // A null here becomes SQL NULL, which both readers map back to null, so null round-trips
        // for every String column.
        if (value.getUploadToStravaMode() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getUploadToStravaMode());
        }
        final int _tmp_18;
        _tmp_18 = value.getDarkMode() ? 1 : 0;
        // Position 42 is the last placeholder. The number of bind calls in this method must equal
        // the 42 placeholders in createQuery.
        stmt.bindLong(42, _tmp_18);
      }
    };
    // Second insert adapter. Its bind method is identical to the first one and only the conflict
    // clause in the SQL differs, so both must be edited together whenever a column changes.
    this.__insertionAdapterOfUserPreferenceRoom_1 = new EntityInsertionAdapter<UserPreferenceRoom>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a new row that would violate a unique or primary key constraint is
        // dropped without error, and the existing row keeps its old values.
        return "INSERT OR IGNORE INTO `UserPreferencesRoom` (`userPublicId`,`objectType`,`unitDistance`,`unitTemperature`,`unitWeight`,`unitHeight`,`unitElevation`,`mapVoiceNavigationAdvices`,`mapShowCompass`,`mapStyle`,`mapHeadingMode`,`mapSimulateNavigation`,`healthHeartRateMonitor`,`healthOverrideRecommendedMHR`,`healthMaximumHeartRate`,`healthEnableAutoAssist`,`healthSensitivity`,`behaviorPreferredOrientation`,`behaviorEnableContextualAudioAdvice`,`behaviorEnableSummaryAudioAdvice`,`behaviorEvery`,`behaviorEnableAutoPause`,`behaviorEnableAutoRecording`,`alertHeartRateMaxHeartRateEnabled`,`alertHeartRateMaxHeartRateMaximum`,`alertNutritionDrinkEnabled`,`alertNutritionDrinkEvery`,`alertNutritionFoodEnabled`,`alertNutritionFoodEvery`,`alertActivityMotorPowerEnabled`,`alertActivityMotorPowerPercentage`,`alertActivityDistanceEnabled`,`alertActivityDistanceEvery`,`alertActivityNoReturnEnabled`,`alertWeatherWeatherAlertEnabled`,`alertWeatherWeatherAlertEvery`,`biometryEnabled`,`activityVisibility`,`activityDifficulty`,`activityTerrainType`,`uploadToStravaMode`,`darkMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreferenceRoom value) {
        if (value.getUserPublicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserPublicId());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectType());
        }
        if (value.getUnitDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitDistance());
        }
        if (value.getUnitTemperature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitTemperature());
        }
        if (value.getUnitWeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnitWeight());
        }
        if (value.getUnitHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitHeight());
        }
        if (value.getUnitElevation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitElevation());
        }
        // From position 8, each boolean collapses to 1 or 0; a true voice-navigation flag, for
        // example, is written as 1.
        final int _tmp;
        _tmp = value.getMapVoiceNavigationAdvices() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMapShowCompass() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getMapStyle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMapStyle());
        }
        if (value.getMapHeadingMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMapHeadingMode());
        }
        final int _tmp_2;
        _tmp_2 = value.getMapSimulateNavigation() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHealthHeartRateMonitor() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHealthOverrideRecommendedMHR() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        // Heart-rate maximum is the first plain integer column, so unlike the boolean columns it
        // needs no conversion step.
        stmt.bindLong(15, value.getHealthMaximumHeartRate());
        final int _tmp_5;
        _tmp_5 = value.getHealthEnableAutoAssist() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        if (value.getHealthSensitivity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHealthSensitivity());
        }
        if (value.getBehaviorPreferredOrientation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBehaviorPreferredOrientation());
        }
        final int _tmp_6;
        _tmp_6 = value.getBehaviorEnableContextualAudioAdvice() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getBehaviorEnableSummaryAudioAdvice() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        stmt.bindLong(21, value.getBehaviorEvery());
        final int _tmp_8;
        _tmp_8 = value.getBehaviorEnableAutoPause() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getBehaviorEnableAutoRecording() ? 1 : 0;
        stmt.bindLong(23, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getAlertHeartRateMaxHeartRateEnabled() ? 1 : 0;
        stmt.bindLong(24, _tmp_10);
        stmt.bindLong(25, value.getAlertHeartRateMaxHeartRateMaximum());
        final int _tmp_11;
        _tmp_11 = value.getAlertNutritionDrinkEnabled() ? 1 : 0;
        stmt.bindLong(26, _tmp_11);
        stmt.bindLong(27, value.getAlertNutritionDrinkEvery());
        final int _tmp_12;
        _tmp_12 = value.getAlertNutritionFoodEnabled() ? 1 : 0;
        stmt.bindLong(28, _tmp_12);
        stmt.bindLong(29, value.getAlertNutritionFoodEvery());
        final int _tmp_13;
        _tmp_13 = value.getAlertActivityMotorPowerEnabled() ? 1 : 0;
        stmt.bindLong(30, _tmp_13);
        stmt.bindLong(31, value.getAlertActivityMotorPowerPercentage());
        final int _tmp_14;
        _tmp_14 = value.getAlertActivityDistanceEnabled() ? 1 : 0;
        stmt.bindLong(32, _tmp_14);
        stmt.bindLong(33, value.getAlertActivityDistanceEvery());
        final int _tmp_15;
        _tmp_15 = value.getAlertActivityNoReturnEnabled() ? 1 : 0;
        stmt.bindLong(34, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.getAlertWeatherWeatherAlertEnabled() ? 1 : 0;
        stmt.bindLong(35, _tmp_16);
        stmt.bindLong(36, value.getAlertWeatherWeatherAlertEvery());
        final int _tmp_17;
        _tmp_17 = value.getBiometryEnabled() ? 1 : 0;
        stmt.bindLong(37, _tmp_17);
        if (value.getActivityVisibility() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getActivityVisibility());
        }
        if (value.getActivityDifficulty() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getActivityDifficulty());
        }
        if (value.getActivityTerrainType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getActivityTerrainType());
        }
        if (value.getUploadToStravaMode() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getUploadToStravaMode());
        }
        final int _tmp_18;
        _tmp_18 = value.getDarkMode() ? 1 : 0;
        // Last binding of the IGNORE adapter, matching the 42nd placeholder.
        stmt.bindLong(42, _tmp_18);
      }
    };
    // Only the id is bound here, so no other field of the passed entity affects which row is
    // removed.
    this.__deletionAdapterOfUserPreferenceRoom = new EntityDeletionOrUpdateAdapter<UserPreferenceRoom>(__db) {
      @Override
      public String createQuery() {
        // Plain equality, so an entity with id "abc" does not remove a stored "Abc" unless the
        // column's collation folds case. A null id matches no row, because NULL = NULL is not true
        // in SQL.
        return "DELETE FROM `UserPreferencesRoom` WHERE `userPublicId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreferenceRoom value) {
        // Binding NULL gives a WHERE clause that is never true, so a call with a null id deletes
        // nothing instead of failing.
        if (value.getUserPublicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserPublicId());
        }
      }
    };
    // Each entity overwrites every stored column, so any field the caller left at a default value
    // replaces what was stored.
    this.__updateAdapterOfUserPreferenceRoom = new EntityDeletionOrUpdateAdapter<UserPreferenceRoom>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, new values that break a constraint make the statement throw and undo its
        // own changes. An id that matches no row simply changes nothing.
        return "UPDATE OR ABORT `UserPreferencesRoom` SET `userPublicId` = ?,`objectType` = ?,`unitDistance` = ?,`unitTemperature` = ?,`unitWeight` = ?,`unitHeight` = ?,`unitElevation` = ?,`mapVoiceNavigationAdvices` = ?,`mapShowCompass` = ?,`mapStyle` = ?,`mapHeadingMode` = ?,`mapSimulateNavigation` = ?,`healthHeartRateMonitor` = ?,`healthOverrideRecommendedMHR` = ?,`healthMaximumHeartRate` = ?,`healthEnableAutoAssist` = ?,`healthSensitivity` = ?,`behaviorPreferredOrientation` = ?,`behaviorEnableContextualAudioAdvice` = ?,`behaviorEnableSummaryAudioAdvice` = ?,`behaviorEvery` = ?,`behaviorEnableAutoPause` = ?,`behaviorEnableAutoRecording` = ?,`alertHeartRateMaxHeartRateEnabled` = ?,`alertHeartRateMaxHeartRateMaximum` = ?,`alertNutritionDrinkEnabled` = ?,`alertNutritionDrinkEvery` = ?,`alertNutritionFoodEnabled` = ?,`alertNutritionFoodEvery` = ?,`alertActivityMotorPowerEnabled` = ?,`alertActivityMotorPowerPercentage` = ?,`alertActivityDistanceEnabled` = ?,`alertActivityDistanceEvery` = ?,`alertActivityNoReturnEnabled` = ?,`alertWeatherWeatherAlertEnabled` = ?,`alertWeatherWeatherAlertEvery` = ?,`biometryEnabled` = ?,`activityVisibility` = ?,`activityDifficulty` = ?,`activityTerrainType` = ?,`uploadToStravaMode` = ?,`darkMode` = ? WHERE `userPublicId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserPreferenceRoom value) {
        // Positions 1 to 42 mirror the insert adapters' column order; position 43, bound at the
        // end, is the WHERE key.
        if (value.getUserPublicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserPublicId());
        }
        if (value.getObjectType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getObjectType());
        }
        if (value.getUnitDistance() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitDistance());
        }
        if (value.getUnitTemperature() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitTemperature());
        }
        if (value.getUnitWeight() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnitWeight());
        }
        if (value.getUnitHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUnitHeight());
        }
        if (value.getUnitElevation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitElevation());
        }
        final int _tmp;
        _tmp = value.getMapVoiceNavigationAdvices() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getMapShowCompass() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getMapStyle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMapStyle());
        }
        if (value.getMapHeadingMode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMapHeadingMode());
        }
        final int _tmp_2;
        _tmp_2 = value.getMapSimulateNavigation() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHealthHeartRateMonitor() ? 1 : 0;
        stmt.bindLong(13, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getHealthOverrideRecommendedMHR() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        stmt.bindLong(15, value.getHealthMaximumHeartRate());
        final int _tmp_5;
        _tmp_5 = value.getHealthEnableAutoAssist() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        if (value.getHealthSensitivity() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHealthSensitivity());
        }
        if (value.getBehaviorPreferredOrientation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBehaviorPreferredOrientation());
        }
        final int _tmp_6;
        _tmp_6 = value.getBehaviorEnableContextualAudioAdvice() ? 1 : 0;
        stmt.bindLong(19, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.getBehaviorEnableSummaryAudioAdvice() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        stmt.bindLong(21, value.getBehaviorEvery());
        final int _tmp_8;
        _tmp_8 = value.getBehaviorEnableAutoPause() ? 1 : 0;
        stmt.bindLong(22, _tmp_8);
        final int _tmp_9;
        _tmp_9 = value.getBehaviorEnableAutoRecording() ? 1 : 0;
        stmt.bindLong(23, _tmp_9);
        final int _tmp_10;
        _tmp_10 = value.getAlertHeartRateMaxHeartRateEnabled() ? 1 : 0;
        stmt.bindLong(24, _tmp_10);
        stmt.bindLong(25, value.getAlertHeartRateMaxHeartRateMaximum());
        final int _tmp_11;
        _tmp_11 = value.getAlertNutritionDrinkEnabled() ? 1 : 0;
        stmt.bindLong(26, _tmp_11);
        stmt.bindLong(27, value.getAlertNutritionDrinkEvery());
        final int _tmp_12;
        _tmp_12 = value.getAlertNutritionFoodEnabled() ? 1 : 0;
        stmt.bindLong(28, _tmp_12);
        stmt.bindLong(29, value.getAlertNutritionFoodEvery());
        final int _tmp_13;
        _tmp_13 = value.getAlertActivityMotorPowerEnabled() ? 1 : 0;
        stmt.bindLong(30, _tmp_13);
        stmt.bindLong(31, value.getAlertActivityMotorPowerPercentage());
        final int _tmp_14;
        _tmp_14 = value.getAlertActivityDistanceEnabled() ? 1 : 0;
        stmt.bindLong(32, _tmp_14);
        stmt.bindLong(33, value.getAlertActivityDistanceEvery());
        final int _tmp_15;
        _tmp_15 = value.getAlertActivityNoReturnEnabled() ? 1 : 0;
        stmt.bindLong(34, _tmp_15);
        final int _tmp_16;
        _tmp_16 = value.getAlertWeatherWeatherAlertEnabled() ? 1 : 0;
        stmt.bindLong(35, _tmp_16);
        stmt.bindLong(36, value.getAlertWeatherWeatherAlertEvery());
        final int _tmp_17;
        _tmp_17 = value.getBiometryEnabled() ? 1 : 0;
        stmt.bindLong(37, _tmp_17);
        if (value.getActivityVisibility() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getActivityVisibility());
        }
        if (value.getActivityDifficulty() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getActivityDifficulty());
        }
        if (value.getActivityTerrainType() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getActivityTerrainType());
        }
        if (value.getUploadToStravaMode() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getUploadToStravaMode());
        }
        final int _tmp_18;
        _tmp_18 = value.getDarkMode() ? 1 : 0;
        stmt.bindLong(42, _tmp_18);
        // Position 43 feeds the WHERE clause. It comes from the same getter as position 1, so SET
        // and WHERE always carry the same id.
        if (value.getUserPublicId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getUserPublicId());
        }
      }
    };
    // Statement behind deleteByUserPublicId. It compares ids without regard to case, unlike the
    // entity-based delete adapter.
    this.__preparedStmtOfDeleteByUserPublicId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Applying UPPER to both sides makes "user-a" and "USER-A" match. SQLite's built-in UPPER
        // folds only ASCII letters, so ids that differ only in the case of non-ASCII letters do
        // not match.
        final String _query = "DELETE FROM UserPreferencesRoom WHERE UPPER(userPublicId) = UPPER(?)";
        return _query;
      }
    };
    // Statement behind deleteAll. It has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row of the table is removed.
        final String _query = "DELETE FROM UserPreferencesRoom";
        return _query;
      }
    };
  }

  @Override
  public long[] insert(final UserPreferenceRoom... entity) {
    // Rejects the call when it is made from inside a suspending transaction; the same guard opens
    // every method that touches the database here.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the batch all-or-nothing: if any insert throws, endTransaction in the
    // finally block rolls back the entities already written.
    __db.beginTransaction();
    try {
      long[] _result = __insertionAdapterOfUserPreferenceRoom.insertAndReturnIdsArray(entity);
      // Success must be marked after the adapter returns and before endTransaction. Without this
      // call, endTransaction would roll the inserts back even though nothing failed.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure, committing if success was marked and rolling back
      // otherwise. If this call is nested inside an outer transaction, the outer one decides the
      // final commit.
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final UserPreferenceRoom entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the IGNORE adapter rather than the REPLACE one, so this overload never overwrites an
      // existing row, unlike the varargs overload.
      long _result = __insertionAdapterOfUserPreferenceRoom_1.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends UserPreferenceRoom> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is bound and executed on the same compiled statement in turn, and the
      // resulting ids are collected into the list.
      List<Long> _result = __insertionAdapterOfUserPreferenceRoom_1.insertAndReturnIdsList(entityList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UserPreferenceRoom entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle counts the affected rows, but the count is not returned to the caller, so a caller
      // cannot tell whether a row was actually removed.
      __deletionAdapterOfUserPreferenceRoom.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserPreferenceRoom entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure under UPDATE OR ABORT throws here, which skips
      // setTransactionSuccessful so the finally block rolls the update back.
      __updateAdapterOfUserPreferenceRoom.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<? extends UserPreferenceRoom> entityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the shared update statement once per entity, in list order.
      __updateAdapterOfUserPreferenceRoom.handleMultiple(entityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByUserPublicId(final String publicId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It must be released in the finally block below so later
    // calls can reuse it instead of compiling the SQL again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUserPublicId.acquire();
    // Parameter positions are 1-based, and this statement has only position 1.
    int _argIndex = 1;
    // The id is bound on every call, NULL included, because the reused statement would otherwise
    // still carry the previous call's value.
    if (publicId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, publicId);
    }
    // The statement is bound before the transaction begins; only its execution runs inside the
    // transaction.
    __db.beginTransaction();
    try {
      // The number of deleted rows comes back from this call but is not passed on. Zero matching
      // rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction in the same finally block, so the statement is handed
      // back even when the delete throws.
      __preparedStmtOfDeleteByUserPublicId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, execute, release sequence as deleteByUserPublicId, with nothing to
    // bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Handing the statement back here lets the next deleteAll reuse the compiled SQL.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UserPreferenceRoom findOneByUserPublicId(final String publicId) {
    // SELECT * returns every column, which is why the column lookups below can require each one to
    // exist.
    final String _sql = "SELECT * FROM UserPreferencesRoom WHERE UPPER(userPublicId) = UPPER(?)";
    // Borrows a pooled query object sized for one argument; release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (publicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal. The cursor must be closed in
    // the finally block on every path.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws when a column is missing from the result, for example if the
      // table lacks a column this class expects. All lookups happen once, before any row is read.
      final int _cursorIndexOfUserPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPublicId");
      final int _cursorIndexOfObjectType = CursorUtil.getColumnIndexOrThrow(_cursor, "objectType");
      final int _cursorIndexOfUnitDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "unitDistance");
      final int _cursorIndexOfUnitTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTemperature");
      final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "unitWeight");
      final int _cursorIndexOfUnitHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "unitHeight");
      final int _cursorIndexOfUnitElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "unitElevation");
      final int _cursorIndexOfMapVoiceNavigationAdvices = CursorUtil.getColumnIndexOrThrow(_cursor, "mapVoiceNavigationAdvices");
      final int _cursorIndexOfMapShowCompass = CursorUtil.getColumnIndexOrThrow(_cursor, "mapShowCompass");
      final int _cursorIndexOfMapStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "mapStyle");
      final int _cursorIndexOfMapHeadingMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mapHeadingMode");
      final int _cursorIndexOfMapSimulateNavigation = CursorUtil.getColumnIndexOrThrow(_cursor, "mapSimulateNavigation");
      final int _cursorIndexOfHealthHeartRateMonitor = CursorUtil.getColumnIndexOrThrow(_cursor, "healthHeartRateMonitor");
      final int _cursorIndexOfHealthOverrideRecommendedMHR = CursorUtil.getColumnIndexOrThrow(_cursor, "healthOverrideRecommendedMHR");
      final int _cursorIndexOfHealthMaximumHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "healthMaximumHeartRate");
      final int _cursorIndexOfHealthEnableAutoAssist = CursorUtil.getColumnIndexOrThrow(_cursor, "healthEnableAutoAssist");
      final int _cursorIndexOfHealthSensitivity = CursorUtil.getColumnIndexOrThrow(_cursor, "healthSensitivity");
      final int _cursorIndexOfBehaviorPreferredOrientation = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorPreferredOrientation");
      final int _cursorIndexOfBehaviorEnableContextualAudioAdvice = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorEnableContextualAudioAdvice");
      final int _cursorIndexOfBehaviorEnableSummaryAudioAdvice = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorEnableSummaryAudioAdvice");
      final int _cursorIndexOfBehaviorEvery = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorEvery");
      final int _cursorIndexOfBehaviorEnableAutoPause = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorEnableAutoPause");
      final int _cursorIndexOfBehaviorEnableAutoRecording = CursorUtil.getColumnIndexOrThrow(_cursor, "behaviorEnableAutoRecording");
      final int _cursorIndexOfAlertHeartRateMaxHeartRateEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alertHeartRateMaxHeartRateEnabled");
      final int _cursorIndexOfAlertHeartRateMaxHeartRateMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "alertHeartRateMaxHeartRateMaximum");
      final int _cursorIndexOfAlertNutritionDrinkEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alertNutritionDrinkEnabled");
      final int _cursorIndexOfAlertNutritionDrinkEvery = CursorUtil.getColumnIndexOrThrow(_cursor, "alertNutritionDrinkEvery");
      final int _cursorIndexOfAlertNutritionFoodEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alertNutritionFoodEnabled");
      final int _cursorIndexOfAlertNutritionFoodEvery = CursorUtil.getColumnIndexOrThrow(_cursor, "alertNutritionFoodEvery");
      final int _cursorIndexOfAlertActivityMotorPowerEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alertActivityMotorPowerEnabled");
      final int _cursorIndexOfAlertActivityMotorPowerPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "alertActivityMotorPowerPercentage");
      final int _cursorIndexOfAlertActivityDistanceEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alertActivityDistanceEnabled");
      final int _cursorIndexOfAlertActivityDistanceEvery = CursorUtil.getColumnIndexOrThrow(_cursor, "alertActivityDistanceEvery");
      final int _cursorIndexOfAlertActivityNoReturnEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alertActivityNoReturnEnabled");
      final int _cursorIndexOfAlertWeatherWeatherAlertEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "alertWeatherWeatherAlertEnabled");
      final int _cursorIndexOfAlertWeatherWeatherAlertEvery = CursorUtil.getColumnIndexOrThrow(_cursor, "alertWeatherWeatherAlertEvery");
      final int _cursorIndexOfBiometryEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "biometryEnabled");
      final int _cursorIndexOfActivityVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "activityVisibility");
      final int _cursorIndexOfActivityDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDifficulty");
      final int _cursorIndexOfActivityTerrainType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTerrainType");
      final int _cursorIndexOfUploadToStravaMode = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadToStravaMode");
      final int _cursorIndexOfDarkMode = CursorUtil.getColumnIndexOrThrow(_cursor, "darkMode");
      // Holds either the single entity or null. The cursor is moved at most once, so rows after
      // the first are ignored.
      final UserPreferenceRoom _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final String _tmpUserPublicId;
        // Each String column is checked for NULL first, so a stored NULL comes back as a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfUserPublicId)) {
          _tmpUserPublicId = null;
        } else {
          _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
        }
        final String _tmpObjectType;
        if (_cursor.isNull(_cursorIndexOfObjectType)) {
          _tmpObjectType = null;
        } else {
          _tmpObjectType = _cursor.getString(_cursorIndexOfObjectType);
        }
        final String _tmpUnitDistance;
        if (_cursor.isNull(_cursorIndexOfUnitDistance)) {
          _tmpUnitDistance = null;
        } else {
          _tmpUnitDistance = _cursor.getString(_cursorIndexOfUnitDistance);
        }
        final String _tmpUnitTemperature;
        if (_cursor.isNull(_cursorIndexOfUnitTemperature)) {
          _tmpUnitTemperature = null;
        } else {
          _tmpUnitTemperature = _cursor.getString(_cursorIndexOfUnitTemperature);
        }
        final String _tmpUnitWeight;
        if (_cursor.isNull(_cursorIndexOfUnitWeight)) {
          _tmpUnitWeight = null;
        } else {
          _tmpUnitWeight = _cursor.getString(_cursorIndexOfUnitWeight);
        }
        final String _tmpUnitHeight;
        if (_cursor.isNull(_cursorIndexOfUnitHeight)) {
          _tmpUnitHeight = null;
        } else {
          _tmpUnitHeight = _cursor.getString(_cursorIndexOfUnitHeight);
        }
        final String _tmpUnitElevation;
        if (_cursor.isNull(_cursorIndexOfUnitElevation)) {
          _tmpUnitElevation = null;
        } else {
          _tmpUnitElevation = _cursor.getString(_cursorIndexOfUnitElevation);
        }
        final boolean _tmpMapVoiceNavigationAdvices;
        final int _tmp;
        // Boolean columns are read as int and compared with 0, so any nonzero value such as 1 or 2
        // becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfMapVoiceNavigationAdvices);
        _tmpMapVoiceNavigationAdvices = _tmp != 0;
        final boolean _tmpMapShowCompass;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfMapShowCompass);
        _tmpMapShowCompass = _tmp_1 != 0;
        final String _tmpMapStyle;
        if (_cursor.isNull(_cursorIndexOfMapStyle)) {
          _tmpMapStyle = null;
        } else {
          _tmpMapStyle = _cursor.getString(_cursorIndexOfMapStyle);
        }
        final String _tmpMapHeadingMode;
        if (_cursor.isNull(_cursorIndexOfMapHeadingMode)) {
          _tmpMapHeadingMode = null;
        } else {
          _tmpMapHeadingMode = _cursor.getString(_cursorIndexOfMapHeadingMode);
        }
        final boolean _tmpMapSimulateNavigation;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMapSimulateNavigation);
        _tmpMapSimulateNavigation = _tmp_2 != 0;
        final boolean _tmpHealthHeartRateMonitor;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHealthHeartRateMonitor);
        _tmpHealthHeartRateMonitor = _tmp_3 != 0;
        final boolean _tmpHealthOverrideRecommendedMHR;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHealthOverrideRecommendedMHR);
        _tmpHealthOverrideRecommendedMHR = _tmp_4 != 0;
        final int _tmpHealthMaximumHeartRate;
        // Integer columns are read straight into the int with no NULL check.
        _tmpHealthMaximumHeartRate = _cursor.getInt(_cursorIndexOfHealthMaximumHeartRate);
        final boolean _tmpHealthEnableAutoAssist;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHealthEnableAutoAssist);
        _tmpHealthEnableAutoAssist = _tmp_5 != 0;
        final String _tmpHealthSensitivity;
        if (_cursor.isNull(_cursorIndexOfHealthSensitivity)) {
          _tmpHealthSensitivity = null;
        } else {
          _tmpHealthSensitivity = _cursor.getString(_cursorIndexOfHealthSensitivity);
        }
        final String _tmpBehaviorPreferredOrientation;
        if (_cursor.isNull(_cursorIndexOfBehaviorPreferredOrientation)) {
          _tmpBehaviorPreferredOrientation = null;
        } else {
          _tmpBehaviorPreferredOrientation = _cursor.getString(_cursorIndexOfBehaviorPreferredOrientation);
        }
        final boolean _tmpBehaviorEnableContextualAudioAdvice;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfBehaviorEnableContextualAudioAdvice);
        _tmpBehaviorEnableContextualAudioAdvice = _tmp_6 != 0;
        final boolean _tmpBehaviorEnableSummaryAudioAdvice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfBehaviorEnableSummaryAudioAdvice);
        _tmpBehaviorEnableSummaryAudioAdvice = _tmp_7 != 0;
        final int _tmpBehaviorEvery;
        _tmpBehaviorEvery = _cursor.getInt(_cursorIndexOfBehaviorEvery);
        final boolean _tmpBehaviorEnableAutoPause;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfBehaviorEnableAutoPause);
        _tmpBehaviorEnableAutoPause = _tmp_8 != 0;
        final boolean _tmpBehaviorEnableAutoRecording;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfBehaviorEnableAutoRecording);
        _tmpBehaviorEnableAutoRecording = _tmp_9 != 0;
        final boolean _tmpAlertHeartRateMaxHeartRateEnabled;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfAlertHeartRateMaxHeartRateEnabled);
        _tmpAlertHeartRateMaxHeartRateEnabled = _tmp_10 != 0;
        final int _tmpAlertHeartRateMaxHeartRateMaximum;
        _tmpAlertHeartRateMaxHeartRateMaximum = _cursor.getInt(_cursorIndexOfAlertHeartRateMaxHeartRateMaximum);
        final boolean _tmpAlertNutritionDrinkEnabled;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfAlertNutritionDrinkEnabled);
        _tmpAlertNutritionDrinkEnabled = _tmp_11 != 0;
        final int _tmpAlertNutritionDrinkEvery;
        _tmpAlertNutritionDrinkEvery = _cursor.getInt(_cursorIndexOfAlertNutritionDrinkEvery);
        final boolean _tmpAlertNutritionFoodEnabled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfAlertNutritionFoodEnabled);
        _tmpAlertNutritionFoodEnabled = _tmp_12 != 0;
        final int _tmpAlertNutritionFoodEvery;
        _tmpAlertNutritionFoodEvery = _cursor.getInt(_cursorIndexOfAlertNutritionFoodEvery);
        final boolean _tmpAlertActivityMotorPowerEnabled;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfAlertActivityMotorPowerEnabled);
        _tmpAlertActivityMotorPowerEnabled = _tmp_13 != 0;
        final int _tmpAlertActivityMotorPowerPercentage;
        _tmpAlertActivityMotorPowerPercentage = _cursor.getInt(_cursorIndexOfAlertActivityMotorPowerPercentage);
        final boolean _tmpAlertActivityDistanceEnabled;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfAlertActivityDistanceEnabled);
        _tmpAlertActivityDistanceEnabled = _tmp_14 != 0;
        final int _tmpAlertActivityDistanceEvery;
        _tmpAlertActivityDistanceEvery = _cursor.getInt(_cursorIndexOfAlertActivityDistanceEvery);
        final boolean _tmpAlertActivityNoReturnEnabled;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfAlertActivityNoReturnEnabled);
        _tmpAlertActivityNoReturnEnabled = _tmp_15 != 0;
        final boolean _tmpAlertWeatherWeatherAlertEnabled;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfAlertWeatherWeatherAlertEnabled);
        _tmpAlertWeatherWeatherAlertEnabled = _tmp_16 != 0;
        final int _tmpAlertWeatherWeatherAlertEvery;
        _tmpAlertWeatherWeatherAlertEvery = _cursor.getInt(_cursorIndexOfAlertWeatherWeatherAlertEvery);
        final boolean _tmpBiometryEnabled;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfBiometryEnabled);
        _tmpBiometryEnabled = _tmp_17 != 0;
        final String _tmpActivityVisibility;
        if (_cursor.isNull(_cursorIndexOfActivityVisibility)) {
          _tmpActivityVisibility = null;
        } else {
          _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
        }
        final String _tmpActivityDifficulty;
        if (_cursor.isNull(_cursorIndexOfActivityDifficulty)) {
          _tmpActivityDifficulty = null;
        } else {
          _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
        }
        final String _tmpActivityTerrainType;
        if (_cursor.isNull(_cursorIndexOfActivityTerrainType)) {
          _tmpActivityTerrainType = null;
        } else {
          _tmpActivityTerrainType = _cursor.getString(_cursorIndexOfActivityTerrainType);
        }
        final String _tmpUploadToStravaMode;
        if (_cursor.isNull(_cursorIndexOfUploadToStravaMode)) {
          _tmpUploadToStravaMode = null;
        } else {
          _tmpUploadToStravaMode = _cursor.getString(_cursorIndexOfUploadToStravaMode);
        }
        final boolean _tmpDarkMode;
        final int _tmp_18;
        _tmp_18 = _cursor.getInt(_cursorIndexOfDarkMode);
        _tmpDarkMode = _tmp_18 != 0;
        // Arguments follow the column order used for binding, from userPublicId first to darkMode
        // last.
        _result = new UserPreferenceRoom(_tmpUserPublicId,_tmpObjectType,_tmpUnitDistance,_tmpUnitTemperature,_tmpUnitWeight,_tmpUnitHeight,_tmpUnitElevation,_tmpMapVoiceNavigationAdvices,_tmpMapShowCompass,_tmpMapStyle,_tmpMapHeadingMode,_tmpMapSimulateNavigation,_tmpHealthHeartRateMonitor,_tmpHealthOverrideRecommendedMHR,_tmpHealthMaximumHeartRate,_tmpHealthEnableAutoAssist,_tmpHealthSensitivity,_tmpBehaviorPreferredOrientation,_tmpBehaviorEnableContextualAudioAdvice,_tmpBehaviorEnableSummaryAudioAdvice,_tmpBehaviorEvery,_tmpBehaviorEnableAutoPause,_tmpBehaviorEnableAutoRecording,_tmpAlertHeartRateMaxHeartRateEnabled,_tmpAlertHeartRateMaxHeartRateMaximum,_tmpAlertNutritionDrinkEnabled,_tmpAlertNutritionDrinkEvery,_tmpAlertNutritionFoodEnabled,_tmpAlertNutritionFoodEvery,_tmpAlertActivityMotorPowerEnabled,_tmpAlertActivityMotorPowerPercentage,_tmpAlertActivityDistanceEnabled,_tmpAlertActivityDistanceEvery,_tmpAlertActivityNoReturnEnabled,_tmpAlertWeatherWeatherAlertEnabled,_tmpAlertWeatherWeatherAlertEvery,_tmpBiometryEnabled,_tmpActivityVisibility,_tmpActivityDifficulty,_tmpActivityTerrainType,_tmpUploadToStravaMode,_tmpDarkMode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor is closed, on normal return and on
      // exception alike.
      _statement.release();
    }
  }

  @Override
  protected List<UserPreferenceRoom> findAll(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The caller's query is passed through unchanged; this method binds nothing itself.
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is presized to the cursor's row count before iteration starts.
      final List<UserPreferenceRoom> _result = new ArrayList<UserPreferenceRoom>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final UserPreferenceRoom _item;
        // Each row goes through the tolerant converter, which looks up the column positions again
        // on every call.
        _item = __entityCursorConverter_comDalrarelCommonPersistenceDbRoomEntityUserPreferenceRoom(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // No pooled query is released here, unlike in findOneByUserPublicId, because the caller owns
      // the query object.
      _cursor.close();
    }
  }

  @Override
  protected int count(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is read by position, not by name, so any alias the query gives it makes no
        // difference.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed on every path, while the query object stays with the caller.
      _cursor.close();
    }
  }

  // Reports that this DAO needs no type converters. Every column maps to String, int or boolean,
  // and the binds and reads in this class handle those types directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds one entity from the cursor's current row and tolerates missing columns. It does not
  // move the cursor, so the caller must position it first.
  private UserPreferenceRoom __entityCursorConverter_comDalrarelCommonPersistenceDbRoomEntityUserPreferenceRoom(
      Cursor cursor) {
    // getColumnIndex returns -1 for a column absent from the result instead of throwing. This is
    // what lets findAll accept queries that select only some columns.
    final int _cursorIndexOfUserPublicId = CursorUtil.getColumnIndex(cursor, "userPublicId");
    final int _cursorIndexOfObjectType = CursorUtil.getColumnIndex(cursor, "objectType");
    final int _cursorIndexOfUnitDistance = CursorUtil.getColumnIndex(cursor, "unitDistance");
    final int _cursorIndexOfUnitTemperature = CursorUtil.getColumnIndex(cursor, "unitTemperature");
    final int _cursorIndexOfUnitWeight = CursorUtil.getColumnIndex(cursor, "unitWeight");
    final int _cursorIndexOfUnitHeight = CursorUtil.getColumnIndex(cursor, "unitHeight");
    final int _cursorIndexOfUnitElevation = CursorUtil.getColumnIndex(cursor, "unitElevation");
    final int _cursorIndexOfMapVoiceNavigationAdvices = CursorUtil.getColumnIndex(cursor, "mapVoiceNavigationAdvices");
    final int _cursorIndexOfMapShowCompass = CursorUtil.getColumnIndex(cursor, "mapShowCompass");
    final int _cursorIndexOfMapStyle = CursorUtil.getColumnIndex(cursor, "mapStyle");
    final int _cursorIndexOfMapHeadingMode = CursorUtil.getColumnIndex(cursor, "mapHeadingMode");
    final int _cursorIndexOfMapSimulateNavigation = CursorUtil.getColumnIndex(cursor, "mapSimulateNavigation");
    final int _cursorIndexOfHealthHeartRateMonitor = CursorUtil.getColumnIndex(cursor, "healthHeartRateMonitor");
    final int _cursorIndexOfHealthOverrideRecommendedMHR = CursorUtil.getColumnIndex(cursor, "healthOverrideRecommendedMHR");
    final int _cursorIndexOfHealthMaximumHeartRate = CursorUtil.getColumnIndex(cursor, "healthMaximumHeartRate");
    final int _cursorIndexOfHealthEnableAutoAssist = CursorUtil.getColumnIndex(cursor, "healthEnableAutoAssist");
    final int _cursorIndexOfHealthSensitivity = CursorUtil.getColumnIndex(cursor, "healthSensitivity");
    final int _cursorIndexOfBehaviorPreferredOrientation = CursorUtil.getColumnIndex(cursor, "behaviorPreferredOrientation");
    final int _cursorIndexOfBehaviorEnableContextualAudioAdvice = CursorUtil.getColumnIndex(cursor, "behaviorEnableContextualAudioAdvice");
    final int _cursorIndexOfBehaviorEnableSummaryAudioAdvice = CursorUtil.getColumnIndex(cursor, "behaviorEnableSummaryAudioAdvice");
    final int _cursorIndexOfBehaviorEvery = CursorUtil.getColumnIndex(cursor, "behaviorEvery");
    final int _cursorIndexOfBehaviorEnableAutoPause = CursorUtil.getColumnIndex(cursor, "behaviorEnableAutoPause");
    final int _cursorIndexOfBehaviorEnableAutoRecording = CursorUtil.getColumnIndex(cursor, "behaviorEnableAutoRecording");
    final int _cursorIndexOfAlertHeartRateMaxHeartRateEnabled = CursorUtil.getColumnIndex(cursor, "alertHeartRateMaxHeartRateEnabled");
    final int _cursorIndexOfAlertHeartRateMaxHeartRateMaximum = CursorUtil.getColumnIndex(cursor, "alertHeartRateMaxHeartRateMaximum");
    final int _cursorIndexOfAlertNutritionDrinkEnabled = CursorUtil.getColumnIndex(cursor, "alertNutritionDrinkEnabled");
    final int _cursorIndexOfAlertNutritionDrinkEvery = CursorUtil.getColumnIndex(cursor, "alertNutritionDrinkEvery");
    final int _cursorIndexOfAlertNutritionFoodEnabled = CursorUtil.getColumnIndex(cursor, "alertNutritionFoodEnabled");
    final int _cursorIndexOfAlertNutritionFoodEvery = CursorUtil.getColumnIndex(cursor, "alertNutritionFoodEvery");
    final int _cursorIndexOfAlertActivityMotorPowerEnabled = CursorUtil.getColumnIndex(cursor, "alertActivityMotorPowerEnabled");
    final int _cursorIndexOfAlertActivityMotorPowerPercentage = CursorUtil.getColumnIndex(cursor, "alertActivityMotorPowerPercentage");
    final int _cursorIndexOfAlertActivityDistanceEnabled = CursorUtil.getColumnIndex(cursor, "alertActivityDistanceEnabled");
    final int _cursorIndexOfAlertActivityDistanceEvery = CursorUtil.getColumnIndex(cursor, "alertActivityDistanceEvery");
    final int _cursorIndexOfAlertActivityNoReturnEnabled = CursorUtil.getColumnIndex(cursor, "alertActivityNoReturnEnabled");
    final int _cursorIndexOfAlertWeatherWeatherAlertEnabled = CursorUtil.getColumnIndex(cursor, "alertWeatherWeatherAlertEnabled");
    final int _cursorIndexOfAlertWeatherWeatherAlertEvery = CursorUtil.getColumnIndex(cursor, "alertWeatherWeatherAlertEvery");
    final int _cursorIndexOfBiometryEnabled = CursorUtil.getColumnIndex(cursor, "biometryEnabled");
    final int _cursorIndexOfActivityVisibility = CursorUtil.getColumnIndex(cursor, "activityVisibility");
    final int _cursorIndexOfActivityDifficulty = CursorUtil.getColumnIndex(cursor, "activityDifficulty");
    final int _cursorIndexOfActivityTerrainType = CursorUtil.getColumnIndex(cursor, "activityTerrainType");
    final int _cursorIndexOfUploadToStravaMode = CursorUtil.getColumnIndex(cursor, "uploadToStravaMode");
    final int _cursorIndexOfDarkMode = CursorUtil.getColumnIndex(cursor, "darkMode");
    // For a query selecting only userPublicId and darkMode, the result carries those two values,
    // with null for every other String, 0 for every int and false for every boolean.
    final UserPreferenceRoom _result;
    final String _tmpUserPublicId;
    // A String is read only when its column exists and holds a non-NULL value; in every other case
    // it becomes null.
    if ((_cursorIndexOfUserPublicId != -1) && !cursor.isNull(_cursorIndexOfUserPublicId)) {
      _tmpUserPublicId = cursor.getString(_cursorIndexOfUserPublicId);
    } else {
      _tmpUserPublicId = null;
    }
    final String _tmpObjectType;
    if ((_cursorIndexOfObjectType != -1) && !cursor.isNull(_cursorIndexOfObjectType)) {
      _tmpObjectType = cursor.getString(_cursorIndexOfObjectType);
    } else {
      _tmpObjectType = null;
    }
    final String _tmpUnitDistance;
    if ((_cursorIndexOfUnitDistance != -1) && !cursor.isNull(_cursorIndexOfUnitDistance)) {
      _tmpUnitDistance = cursor.getString(_cursorIndexOfUnitDistance);
    } else {
      _tmpUnitDistance = null;
    }
    final String _tmpUnitTemperature;
    if ((_cursorIndexOfUnitTemperature != -1) && !cursor.isNull(_cursorIndexOfUnitTemperature)) {
      _tmpUnitTemperature = cursor.getString(_cursorIndexOfUnitTemperature);
    } else {
      _tmpUnitTemperature = null;
    }
    final String _tmpUnitWeight;
    if ((_cursorIndexOfUnitWeight != -1) && !cursor.isNull(_cursorIndexOfUnitWeight)) {
      _tmpUnitWeight = cursor.getString(_cursorIndexOfUnitWeight);
    } else {
      _tmpUnitWeight = null;
    }
    final String _tmpUnitHeight;
    if ((_cursorIndexOfUnitHeight != -1) && !cursor.isNull(_cursorIndexOfUnitHeight)) {
      _tmpUnitHeight = cursor.getString(_cursorIndexOfUnitHeight);
    } else {
      _tmpUnitHeight = null;
    }
    final String _tmpUnitElevation;
    if ((_cursorIndexOfUnitElevation != -1) && !cursor.isNull(_cursorIndexOfUnitElevation)) {
      _tmpUnitElevation = cursor.getString(_cursorIndexOfUnitElevation);
    } else {
      _tmpUnitElevation = null;
    }
    final boolean _tmpMapVoiceNavigationAdvices;
    final int _tmp;
    // A missing boolean column falls back to 0, which turns into false below.
    if (_cursorIndexOfMapVoiceNavigationAdvices == -1) {
      _tmp = 0;
    } else {
      _tmp = cursor.getInt(_cursorIndexOfMapVoiceNavigationAdvices);
    }
    // Nonzero means true, matching the 1/0 encoding used by the insert and update bindings.
    _tmpMapVoiceNavigationAdvices = _tmp != 0;
    final boolean _tmpMapShowCompass;
    final int _tmp_1;
    if (_cursorIndexOfMapShowCompass == -1) {
      _tmp_1 = 0;
    } else {
      _tmp_1 = cursor.getInt(_cursorIndexOfMapShowCompass);
    }
    _tmpMapShowCompass = _tmp_1 != 0;
    final String _tmpMapStyle;
    if ((_cursorIndexOfMapStyle != -1) && !cursor.isNull(_cursorIndexOfMapStyle)) {
      _tmpMapStyle = cursor.getString(_cursorIndexOfMapStyle);
    } else {
      _tmpMapStyle = null;
    }
    final String _tmpMapHeadingMode;
    if ((_cursorIndexOfMapHeadingMode != -1) && !cursor.isNull(_cursorIndexOfMapHeadingMode)) {
      _tmpMapHeadingMode = cursor.getString(_cursorIndexOfMapHeadingMode);
    } else {
      _tmpMapHeadingMode = null;
    }
    final boolean _tmpMapSimulateNavigation;
    final int _tmp_2;
    if (_cursorIndexOfMapSimulateNavigation == -1) {
      _tmp_2 = 0;
    } else {
      _tmp_2 = cursor.getInt(_cursorIndexOfMapSimulateNavigation);
    }
    _tmpMapSimulateNavigation = _tmp_2 != 0;
    final boolean _tmpHealthHeartRateMonitor;
    final int _tmp_3;
    if (_cursorIndexOfHealthHeartRateMonitor == -1) {
      _tmp_3 = 0;
    } else {
      _tmp_3 = cursor.getInt(_cursorIndexOfHealthHeartRateMonitor);
    }
    _tmpHealthHeartRateMonitor = _tmp_3 != 0;
    final boolean _tmpHealthOverrideRecommendedMHR;
    final int _tmp_4;
    if (_cursorIndexOfHealthOverrideRecommendedMHR == -1) {
      _tmp_4 = 0;
    } else {
      _tmp_4 = cursor.getInt(_cursorIndexOfHealthOverrideRecommendedMHR);
    }
    _tmpHealthOverrideRecommendedMHR = _tmp_4 != 0;
    final int _tmpHealthMaximumHeartRate;
    // A missing int column becomes 0, so the returned entity cannot show whether the value was 0
    // or the column was absent.
    if (_cursorIndexOfHealthMaximumHeartRate == -1) {
      _tmpHealthMaximumHeartRate = 0;
    } else {
      _tmpHealthMaximumHeartRate = cursor.getInt(_cursorIndexOfHealthMaximumHeartRate);
    }
    final boolean _tmpHealthEnableAutoAssist;
    final int _tmp_5;
    if (_cursorIndexOfHealthEnableAutoAssist == -1) {
      _tmp_5 = 0;
    } else {
      _tmp_5 = cursor.getInt(_cursorIndexOfHealthEnableAutoAssist);
    }
    _tmpHealthEnableAutoAssist = _tmp_5 != 0;
    final String _tmpHealthSensitivity;
    if ((_cursorIndexOfHealthSensitivity != -1) && !cursor.isNull(_cursorIndexOfHealthSensitivity)) {
      _tmpHealthSensitivity = cursor.getString(_cursorIndexOfHealthSensitivity);
    } else {
      _tmpHealthSensitivity = null;
    }
    final String _tmpBehaviorPreferredOrientation;
    if ((_cursorIndexOfBehaviorPreferredOrientation != -1) && !cursor.isNull(_cursorIndexOfBehaviorPreferredOrientation)) {
      _tmpBehaviorPreferredOrientation = cursor.getString(_cursorIndexOfBehaviorPreferredOrientation);
    } else {
      _tmpBehaviorPreferredOrientation = null;
    }
    final boolean _tmpBehaviorEnableContextualAudioAdvice;
    final int _tmp_6;
    if (_cursorIndexOfBehaviorEnableContextualAudioAdvice == -1) {
      _tmp_6 = 0;
    } else {
      _tmp_6 = cursor.getInt(_cursorIndexOfBehaviorEnableContextualAudioAdvice);
    }
    _tmpBehaviorEnableContextualAudioAdvice = _tmp_6 != 0;
    final boolean _tmpBehaviorEnableSummaryAudioAdvice;
    final int _tmp_7;
    if (_cursorIndexOfBehaviorEnableSummaryAudioAdvice == -1) {
      _tmp_7 = 0;
    } else {
      _tmp_7 = cursor.getInt(_cursorIndexOfBehaviorEnableSummaryAudioAdvice);
    }
    _tmpBehaviorEnableSummaryAudioAdvice = _tmp_7 != 0;
    final int _tmpBehaviorEvery;
    // The same -1 check guards every int column, so no cursor read happens for a column the query
    // left out.
    if (_cursorIndexOfBehaviorEvery == -1) {
      _tmpBehaviorEvery = 0;
    } else {
      _tmpBehaviorEvery = cursor.getInt(_cursorIndexOfBehaviorEvery);
    }
    final boolean _tmpBehaviorEnableAutoPause;
    final int _tmp_8;
    if (_cursorIndexOfBehaviorEnableAutoPause == -1) {
      _tmp_8 = 0;
    } else {
      _tmp_8 = cursor.getInt(_cursorIndexOfBehaviorEnableAutoPause);
    }
    _tmpBehaviorEnableAutoPause = _tmp_8 != 0;
    final boolean _tmpBehaviorEnableAutoRecording;
    final int _tmp_9;
    if (_cursorIndexOfBehaviorEnableAutoRecording == -1) {
      _tmp_9 = 0;
    } else {
      _tmp_9 = cursor.getInt(_cursorIndexOfBehaviorEnableAutoRecording);
    }
    _tmpBehaviorEnableAutoRecording = _tmp_9 != 0;
    final boolean _tmpAlertHeartRateMaxHeartRateEnabled;
    final int _tmp_10;
    if (_cursorIndexOfAlertHeartRateMaxHeartRateEnabled == -1) {
      _tmp_10 = 0;
    } else {
      _tmp_10 = cursor.getInt(_cursorIndexOfAlertHeartRateMaxHeartRateEnabled);
    }
    _tmpAlertHeartRateMaxHeartRateEnabled = _tmp_10 != 0;
    final int _tmpAlertHeartRateMaxHeartRateMaximum;
    if (_cursorIndexOfAlertHeartRateMaxHeartRateMaximum == -1) {
      _tmpAlertHeartRateMaxHeartRateMaximum = 0;
    } else {
      _tmpAlertHeartRateMaxHeartRateMaximum = cursor.getInt(_cursorIndexOfAlertHeartRateMaxHeartRateMaximum);
    }
    final boolean _tmpAlertNutritionDrinkEnabled;
    final int _tmp_11;
    if (_cursorIndexOfAlertNutritionDrinkEnabled == -1) {
      _tmp_11 = 0;
    } else {
      _tmp_11 = cursor.getInt(_cursorIndexOfAlertNutritionDrinkEnabled);
    }
    _tmpAlertNutritionDrinkEnabled = _tmp_11 != 0;
    final int _tmpAlertNutritionDrinkEvery;
    if (_cursorIndexOfAlertNutritionDrinkEvery == -1) {
      _tmpAlertNutritionDrinkEvery = 0;
    } else {
      _tmpAlertNutritionDrinkEvery = cursor.getInt(_cursorIndexOfAlertNutritionDrinkEvery);
    }
    final boolean _tmpAlertNutritionFoodEnabled;
    final int _tmp_12;
    if (_cursorIndexOfAlertNutritionFoodEnabled == -1) {
      _tmp_12 = 0;
    } else {
      _tmp_12 = cursor.getInt(_cursorIndexOfAlertNutritionFoodEnabled);
    }
    _tmpAlertNutritionFoodEnabled = _tmp_12 != 0;
    final int _tmpAlertNutritionFoodEvery;
    if (_cursorIndexOfAlertNutritionFoodEvery == -1) {
      _tmpAlertNutritionFoodEvery = 0;
    } else {
      _tmpAlertNutritionFoodEvery = cursor.getInt(_cursorIndexOfAlertNutritionFoodEvery);
    }
    final boolean _tmpAlertActivityMotorPowerEnabled;
    final int _tmp_13;
    if (_cursorIndexOfAlertActivityMotorPowerEnabled == -1) {
      _tmp_13 = 0;
    } else {
      _tmp_13 = cursor.getInt(_cursorIndexOfAlertActivityMotorPowerEnabled);
    }
    _tmpAlertActivityMotorPowerEnabled = _tmp_13 != 0;
    final int _tmpAlertActivityMotorPowerPercentage;
    if (_cursorIndexOfAlertActivityMotorPowerPercentage == -1) {
      _tmpAlertActivityMotorPowerPercentage = 0;
    } else {
      _tmpAlertActivityMotorPowerPercentage = cursor.getInt(_cursorIndexOfAlertActivityMotorPowerPercentage);
    }
    final boolean _tmpAlertActivityDistanceEnabled;
    final int _tmp_14;
    if (_cursorIndexOfAlertActivityDistanceEnabled == -1) {
      _tmp_14 = 0;
    } else {
      _tmp_14 = cursor.getInt(_cursorIndexOfAlertActivityDistanceEnabled);
    }
    _tmpAlertActivityDistanceEnabled = _tmp_14 != 0;
    final int _tmpAlertActivityDistanceEvery;
    if (_cursorIndexOfAlertActivityDistanceEvery == -1) {
      _tmpAlertActivityDistanceEvery = 0;
    } else {
      _tmpAlertActivityDistanceEvery = cursor.getInt(_cursorIndexOfAlertActivityDistanceEvery);
    }
    final boolean _tmpAlertActivityNoReturnEnabled;
    final int _tmp_15;
    if (_cursorIndexOfAlertActivityNoReturnEnabled == -1) {
      _tmp_15 = 0;
    } else {
      _tmp_15 = cursor.getInt(_cursorIndexOfAlertActivityNoReturnEnabled);
    }
    _tmpAlertActivityNoReturnEnabled = _tmp_15 != 0;
    final boolean _tmpAlertWeatherWeatherAlertEnabled;
    final int _tmp_16;
    if (_cursorIndexOfAlertWeatherWeatherAlertEnabled == -1) {
      _tmp_16 = 0;
    } else {
      _tmp_16 = cursor.getInt(_cursorIndexOfAlertWeatherWeatherAlertEnabled);
    }
    _tmpAlertWeatherWeatherAlertEnabled = _tmp_16 != 0;
    final int _tmpAlertWeatherWeatherAlertEvery;
    if (_cursorIndexOfAlertWeatherWeatherAlertEvery == -1) {
      _tmpAlertWeatherWeatherAlertEvery = 0;
    } else {
      _tmpAlertWeatherWeatherAlertEvery = cursor.getInt(_cursorIndexOfAlertWeatherWeatherAlertEvery);
    }
    final boolean _tmpBiometryEnabled;
    final int _tmp_17;
    if (_cursorIndexOfBiometryEnabled == -1) {
      _tmp_17 = 0;
    } else {
      _tmp_17 = cursor.getInt(_cursorIndexOfBiometryEnabled);
    }
    _tmpBiometryEnabled = _tmp_17 != 0;
    // The last four String columns use the same exists-and-not-NULL test as the first ones.
    final String _tmpActivityVisibility;
    if ((_cursorIndexOfActivityVisibility != -1) && !cursor.isNull(_cursorIndexOfActivityVisibility)) {
      _tmpActivityVisibility = cursor.getString(_cursorIndexOfActivityVisibility);
    } else {
      _tmpActivityVisibility = null;
    }
    final String _tmpActivityDifficulty;
    if ((_cursorIndexOfActivityDifficulty != -1) && !cursor.isNull(_cursorIndexOfActivityDifficulty)) {
      _tmpActivityDifficulty = cursor.getString(_cursorIndexOfActivityDifficulty);
    } else {
      _tmpActivityDifficulty = null;
    }
    final String _tmpActivityTerrainType;
    if ((_cursorIndexOfActivityTerrainType != -1) && !cursor.isNull(_cursorIndexOfActivityTerrainType)) {
      _tmpActivityTerrainType = cursor.getString(_cursorIndexOfActivityTerrainType);
    } else {
      _tmpActivityTerrainType = null;
    }
    final String _tmpUploadToStravaMode;
    if ((_cursorIndexOfUploadToStravaMode != -1) && !cursor.isNull(_cursorIndexOfUploadToStravaMode)) {
      _tmpUploadToStravaMode = cursor.getString(_cursorIndexOfUploadToStravaMode);
    } else {
      _tmpUploadToStravaMode = null;
    }
    final boolean _tmpDarkMode;
    final int _tmp_18;
    if (_cursorIndexOfDarkMode == -1) {
      _tmp_18 = 0;
    } else {
      _tmp_18 = cursor.getInt(_cursorIndexOfDarkMode);
    }
    _tmpDarkMode = _tmp_18 != 0;
    // Uses the same argument order as findOneByUserPublicId, so both readers build identical
    // entities from a full row.
    _result = new UserPreferenceRoom(_tmpUserPublicId,_tmpObjectType,_tmpUnitDistance,_tmpUnitTemperature,_tmpUnitWeight,_tmpUnitHeight,_tmpUnitElevation,_tmpMapVoiceNavigationAdvices,_tmpMapShowCompass,_tmpMapStyle,_tmpMapHeadingMode,_tmpMapSimulateNavigation,_tmpHealthHeartRateMonitor,_tmpHealthOverrideRecommendedMHR,_tmpHealthMaximumHeartRate,_tmpHealthEnableAutoAssist,_tmpHealthSensitivity,_tmpBehaviorPreferredOrientation,_tmpBehaviorEnableContextualAudioAdvice,_tmpBehaviorEnableSummaryAudioAdvice,_tmpBehaviorEvery,_tmpBehaviorEnableAutoPause,_tmpBehaviorEnableAutoRecording,_tmpAlertHeartRateMaxHeartRateEnabled,_tmpAlertHeartRateMaxHeartRateMaximum,_tmpAlertNutritionDrinkEnabled,_tmpAlertNutritionDrinkEvery,_tmpAlertNutritionFoodEnabled,_tmpAlertNutritionFoodEvery,_tmpAlertActivityMotorPowerEnabled,_tmpAlertActivityMotorPowerPercentage,_tmpAlertActivityDistanceEnabled,_tmpAlertActivityDistanceEvery,_tmpAlertActivityNoReturnEnabled,_tmpAlertWeatherWeatherAlertEnabled,_tmpAlertWeatherWeatherAlertEvery,_tmpBiometryEnabled,_tmpActivityVisibility,_tmpActivityDifficulty,_tmpActivityTerrainType,_tmpUploadToStravaMode,_tmpDarkMode);
    // A new entity is built on every call; nothing is cached between rows.
    return _result;
  }
}
