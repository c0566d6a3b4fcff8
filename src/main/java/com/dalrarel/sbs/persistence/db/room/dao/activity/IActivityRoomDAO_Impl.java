/*
 * Stores and loads ride activities in SQLite through Room: a route row in RoutesRoom, its timed
 * sample rows in RouteInstantsRoom and its battery-consumption rows in RouteBattsConsumedRoom.
 * Each child row is linked to its route by holding the route's uuidLocal in its idRoute column.
 * Writes go through insertion and update adapters and shared DELETE statements built once in the
 * constructor and then reused, and every write method opens its own transaction. Reads bind
 * arguments into pooled queries and map cursor columns into ActivityRoom objects with nested
 * weather and star parts. The two "with instants" queries then fill child lists through batched IN
 * queries keyed on uuidLocal.
 */
package com.dalrarel.sbs.persistence.db.room.dao.activity;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalrarel.sbs.persistence.db.room.converter.DalrarelOneConverters;
import com.dalrarel.sbs.persistence.db.room.entity.ActivityBattConsumedRoom;
import com.dalrarel.sbs.persistence.db.room.entity.ActivityCompleteRoom;
import com.dalrarel.sbs.persistence.db.room.entity.ActivityInstantBattRoom;
import com.dalrarel.sbs.persistence.db.room.entity.ActivityInstantRoom;
import com.dalrarel.sbs.persistence.db.room.entity.ActivityRoom;
import com.dalrarel.sbs.persistence.db.room.entity.ActivityStarRoom;
import com.dalrarel.sbs.persistence.db.room.entity.ActivityWeatherRoom;
import com.dalrarel.sbs.persistence.db.room.entity.ConditionItemRoom;
import com.dalrarel.sbs.persistence.db.room.entity.MainInfoRoom;
import com.dalrarel.sbs.persistence.db.room.entity.WindInfoRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Implements every abstract query and write of IActivityRoomDAO against the single RoomDatabase
 * handed to the constructor. All fields are final and set once, so the adapters and shared
 * statements built in the constructor serve every later call made through this object.
 */
public final class IActivityRoomDAO_Impl extends IActivityRoomDAO {
  /**
   * One converter instance serves every adapter and query here. Writers call dateToTimestamp and
   * conditionInfoToStoredString, and readers call the matching fromTimestamp and
   * storedStringToConditionInfo. Changing only one side of either pair would change what a stored
   * column reads back as.
   */
  private final DalrarelOneConverters __dalrarelOneConverters = new DalrarelOneConverters();

  /**
   * Database that every statement, query and transaction goes through; it comes from the caller
   * and is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Writes one ActivityRoom as one RoutesRoom row, flattening its weather and star parts into
   * extra columns. The same compiled INSERT is reused for every insert call.
   */
  private final EntityInsertionAdapter<ActivityRoom> __insertionAdapterOfActivityRoom;

  /**
   * Writes ActivityInstantRoom samples into RouteInstantsRoom, with up to three flattened battery
   * parts per sample; serves both the single and the list insert.
   */
  private final EntityInsertionAdapter<ActivityInstantRoom> __insertionAdapterOfActivityInstantRoom;

  /**
   * Writes ActivityBattConsumedRoom rows into RouteBattsConsumedRoom; only
   * insertRouteBattConsumedList uses it.
   */
  private final EntityInsertionAdapter<ActivityBattConsumedRoom> __insertionAdapterOfActivityBattConsumedRoom;

  /**
   * Rewrites every column of an existing RoutesRoom row, found by uuidLocal; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter<ActivityRoom> __updateAdapterOfActivityRoom;

  /**
   * The six shared DELETE statements below are compiled once. Each delete method borrows one with
   * acquire and hands it back with release, so repeated deletes skip preparing the SQL again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRoutes;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRouteBattsConsumed;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInstantsRoom;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRouteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRouteInstantByCounter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRouteBattsConsumed;

  /**
   * Creates the four entity adapters and six shared DELETE statements on the given database. Each
   * createQuery text and its bind method must agree, because the n-th ? in the SQL receives
   * whatever bind writes to index n.
   */
  public IActivityRoomDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivityRoom = new EntityInsertionAdapter<ActivityRoom>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: when the new row collides with an existing one on a primary-key or
        // unique constraint, SQLite deletes the old row and inserts this one. Inserting a route
        // that already exists therefore overwrites all 44 columns instead of failing. The column
        // list fixes the order of the 44 placeholders bound below.
        return "INSERT OR REPLACE INTO `RoutesRoom` (`uuidLocal`,`state`,`deviceUuid`,`objectVinNumber`,`activityName`,`description`,`activityType`,`activityDifficulty`,`activityVisibility`,`terrainType`,`startDate`,`stopDate`,`totalTime`,`rideTime`,`rideDistance`,`avgSpeed`,`maxSpeed`,`maxSpeedDistance`,`maxSpeedElevation`,`avgPaceKm`,`bestPaceKm`,`avgPaceMi`,`bestPaceMi`,`startLat`,`startLon`,`stopLat`,`stopLon`,`avgCadence`,`maxCadence`,`maxCadenceDistance`,`maxCadenceElevation`,`maxMotor`,`maxTorque`,`userPublicId`,`conditions`,`temp`,`humidity`,`tempMin`,`tempMax`,`speed`,`deg`,`starsUser`,`descriptionStarsUser`,`startDateStarsUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityRoom value) {
        // A null String is bound as SQL NULL and any other value as text; every reference-typed
        // field below follows the same pattern.
        if (value.getUuidLocal() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuidLocal());
        }
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        if (value.getDeviceUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceUuid());
        }
        if (value.getObjectVinNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getObjectVinNumber());
        }
        if (value.getActivityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivityName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getActivityType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivityType());
        }
        if (value.getActivityDifficulty() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActivityDifficulty());
        }
        if (value.getActivityVisibility() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getActivityVisibility());
        }
        if (value.getTerrainType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTerrainType());
        }
        // Dates pass through the shared converter as Long timestamps. A null Long from the
        // converter is stored as NULL, and any other value as an integer that the readers hand
        // back to fromTimestamp.
        final Long _tmp = __dalrarelOneConverters.dateToTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Long _tmp_1 = __dalrarelOneConverters.dateToTimestamp(value.getStopDate());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        // Total time, ride time, ride distance, average speed and maximum speed are primitives
        // with no null check, so every insert writes a value for them. The int fields widen to
        // long for bindLong.
        stmt.bindLong(13, value.getTotalTime());
        stmt.bindLong(14, value.getRideTime());
        stmt.bindLong(15, value.getRideDistance());
        // Float fields widen to double for bindDouble, so the stored REAL is the float's exact
        // double value. For example, 12.3f is stored as 12.300000190734863 and narrows back to
        // 12.3f when the readers call getFloat.
        stmt.bindDouble(16, value.getAvgSpeed());
        stmt.bindDouble(17, value.getMaxSpeed());
        // The numeric fields from here on are boxed. A null Integer, Float or Double becomes SQL
        // NULL, and the readers map that NULL back to null rather than 0.
        if (value.getMaxSpeedDistance() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMaxSpeedDistance());
        }
        if (value.getMaxSpeedElevation() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getMaxSpeedElevation());
        }
        if (value.getAvgPaceKm() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getAvgPaceKm());
        }
        if (value.getBestPaceKm() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getBestPaceKm());
        }
        if (value.getAvgPaceMi() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getAvgPaceMi());
        }
        if (value.getBestPaceMi() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getBestPaceMi());
        }
        if (value.getStartLat() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getStartLat());
        }
        if (value.getStartLon() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getStartLon());
        }
        if (value.getStopLat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getStopLat());
        }
        if (value.getStopLon() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getStopLon());
        }
        if (value.getAvgCadence() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAvgCadence());
        }
        if (value.getMaxCadence() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getMaxCadence());
        }
        if (value.getMaxCadenceDistance() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getMaxCadenceDistance());
        }
        if (value.getMaxCadenceElevation() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getMaxCadenceElevation());
        }
        if (value.getMaxMotor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindDouble(32, value.getMaxMotor());
        }
        if (value.getMaxTorque() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getMaxTorque());
        }
        if (value.getUserPublicId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUserPublicId());
        }
        // The weather part is flattened into seven columns, 35 to 41. A null weather object writes
        // NULL into all seven. Readers rebuild a weather object unless all seven are NULL, so a
        // weather part whose fields all come out null is read back as a null weather.
        final ActivityWeatherRoom _tmpWheater = value.getWheater();
        if (_tmpWheater != null) {
          // The condition list is turned into one String by the shared converter, and a null
          // result stores NULL in the conditions column.
          final String _tmp_2 = __dalrarelOneConverters.conditionInfoToStoredString(_tmpWheater.getConditions());
          if (_tmp_2 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_2);
          }
          // A null main part writes NULL into temp, humidity, tempMin and tempMax, indices 36 to
          // 39. Readers build a MainInfoRoom whenever they rebuild the weather part, so such a row
          // comes back as a MainInfoRoom holding four nulls rather than a null main.
          final MainInfoRoom _tmpMain = _tmpWheater.getMain();
          if (_tmpMain != null) {
            if (_tmpMain.getTemp() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindDouble(36, _tmpMain.getTemp());
            }
            if (_tmpMain.getHumidity() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindDouble(37, _tmpMain.getHumidity());
            }
            if (_tmpMain.getTempMin() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindDouble(38, _tmpMain.getTempMin());
            }
            if (_tmpMain.getTempMax() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindDouble(39, _tmpMain.getTempMax());
            }
          } else {
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
          // Wind fills indices 40 and 41 under the same rule. A null wind writes two NULLs and
          // reads back as a WindInfoRoom with null speed and deg whenever the weather part is
          // rebuilt.
          final WindInfoRoom _tmpWind = _tmpWheater.getWind();
          if (_tmpWind != null) {
            if (_tmpWind.getSpeed() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindDouble(40, _tmpWind.getSpeed());
            }
            if (_tmpWind.getDeg() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _tmpWind.getDeg());
            }
          } else {
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
        } else {
          // With no weather at all, the whole range from 35 to 41 is bound to NULL, so no value
          // from an earlier use of the statement survives.
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        // The star part fills indices 42 to 44. Readers rebuild an ActivityStarRoom unless all
        // three columns are NULL, so a star part whose three fields are null is read back as null.
        final ActivityStarRoom _tmpStar = value.getStar();
        if (_tmpStar != null) {
          if (_tmpStar.getStarsUser() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindLong(42, _tmpStar.getStarsUser());
          }
          if (_tmpStar.getDescriptionStarsUser() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpStar.getDescriptionStarsUser());
          }
          if (_tmpStar.getStartDateStarsUser() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpStar.getStartDateStarsUser());
          }
        } else {
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
      }
    };
    // Inserts one RouteInstantsRoom row per ActivityInstantRoom. The 60 placeholders are 36 sample
    // columns followed by three blocks of eight battery columns.
    this.__insertionAdapterOfActivityInstantRoom = new EntityInsertionAdapter<ActivityInstantRoom>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL to idRouteInstant whenever the bound value is 0, so a 0 is never
        // stored there as such. Any other value is written as given and, under INSERT OR REPLACE,
        // displaces a row that clashes with it on a unique or primary-key constraint. For example,
        // idRouteInstant 0 goes in as NULL, while 17 goes in as 17.
        return "INSERT OR REPLACE INTO `RouteInstantsRoom` (`idRoute`,`idRouteInstant`,`counter`,`ts`,`la`,`lo`,`sp`,`gd`,`ge`,`aw`,`accuracyH`,`distanceM`,`accRideTimeInMillis`,`qa`,`or`,`oe`,`vinNumber`,`odometryM`,`mb`,`ab`,`al`,`wp`,`cp`,`mh`,`mm`,`mt`,`rw`,`tt`,`mw`,`tm`,`hh`,`ho`,`ht`,`hb`,`hr`,`hv`,`batt1_vl`,`batt1_tm`,`batt1_po`,`batt1_cc`,`batt1_sc`,`batt1_bc`,`batt1_ch`,`batt1_cm`,`batt2_vl`,`batt2_tm`,`batt2_po`,`batt2_cc`,`batt2_sc`,`batt2_bc`,`batt2_ch`,`batt2_cm`,`batt3_vl`,`batt3_tm`,`batt3_po`,`batt3_cc`,`batt3_sc`,`batt3_bc`,`batt3_ch`,`batt3_cm`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityInstantRoom value) {
        // idRoute holds the owning route's uuidLocal. The relation loaders match children to
        // routes on this column alone, so a sample stored with a null or different idRoute is not
        // returned with its route.
        if (value.getIdRoute() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdRoute());
        }
        // idRouteInstant and counter are primitives bound on every call, and idRouteInstant then
        // passes through the nullif in the SQL.
        stmt.bindLong(2, value.getIdRouteInstant());
        stmt.bindLong(3, value.getCounter());
        // ts is a primitive long with no null check, and the readers take it back with getLong.
        stmt.bindLong(4, value.getTs());
        // la and lo are primitive doubles bound as given, so a sample cannot store NULL in either
        // coordinate column.
        stmt.bindDouble(5, value.getLa());
        stmt.bindDouble(6, value.getLo());
        if (value.getSp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getSp());
        }
        stmt.bindLong(8, value.getGd());
        if (value.getGe() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getGe());
        }
        // Nullable sample fields all follow the same null-to-NULL rule. aw, qa, oe, vinNumber and
        // ab are bound as text; the others are bound as integers or reals, depending on their
        // boxed type.
        if (value.getAw() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAw());
        }
        if (value.getAccuracyH() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAccuracyH());
        }
        if (value.getDistanceM() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getDistanceM());
        }
        if (value.getAccRideTimeInMillis() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getAccRideTimeInMillis());
        }
        if (value.getQa() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getQa());
        }
        if (value.getOr() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getOr());
        }
        if (value.getOe() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOe());
        }
        if (value.getVinNumber() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVinNumber());
        }
        if (value.getOdometryM() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getOdometryM());
        }
        if (value.getMb() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getMb());
        }
        if (value.getAb() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAb());
        }
        if (value.getAl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getAl());
        }
        if (value.getWp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getWp());
        }
        if (value.getCp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getCp());
        }
        if (value.getMh() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getMh());
        }
        if (value.getMm() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getMm());
        }
        if (value.getMt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getMt());
        }
        if (value.getRw() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getRw());
        }
        if (value.getTt() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getTt());
        }
        if (value.getMw() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getMw());
        }
        if (value.getTm() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getTm());
        }
        if (value.getHh() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, value.getHh());
        }
        if (value.getHo() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getHo());
        }
        if (value.getHt() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getHt());
        }
        if (value.getHb() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, value.getHb());
        }
        if (value.getHr() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getHr());
        }
        if (value.getHv() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, value.getHv());
        }
        // Battery 1 occupies indices 37 to 44 in the order vl, tm, po, cc, sc, bc, ch, cm.
        // Batteries 2 and 3 repeat the same eight-column layout at 45 to 52 and at 53 to 60.
        final ActivityInstantBattRoom _tmpBatt1 = value.getBatt1();
        if (_tmpBatt1 != null) {
          if (_tmpBatt1.getVl() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindDouble(37, _tmpBatt1.getVl());
          }
          if (_tmpBatt1.getTm() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindLong(38, _tmpBatt1.getTm());
          }
          if (_tmpBatt1.getPo() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindDouble(39, _tmpBatt1.getPo());
          }
          if (_tmpBatt1.getCc() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindDouble(40, _tmpBatt1.getCc());
          }
          if (_tmpBatt1.getSc() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindLong(41, _tmpBatt1.getSc());
          }
          if (_tmpBatt1.getBc() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindLong(42, _tmpBatt1.getBc());
          }
          if (_tmpBatt1.getCh() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindDouble(43, _tmpBatt1.getCh());
          }
          if (_tmpBatt1.getCm() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindDouble(44, _tmpBatt1.getCm());
          }
        } else {
          // A missing battery part binds all eight of its columns to NULL. The relation reader
          // turns a block of eight NULLs back into a null battery, while a block with any stored
          // value rebuilds an ActivityInstantBattRoom with nulls in the other slots.
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
        // Second battery block, indices 45 to 52, under the same null rules as the first.
        final ActivityInstantBattRoom _tmpBatt2 = value.getBatt2();
        if (_tmpBatt2 != null) {
          if (_tmpBatt2.getVl() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindDouble(45, _tmpBatt2.getVl());
          }
          if (_tmpBatt2.getTm() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindLong(46, _tmpBatt2.getTm());
          }
          if (_tmpBatt2.getPo() == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindDouble(47, _tmpBatt2.getPo());
          }
          if (_tmpBatt2.getCc() == null) {
            stmt.bindNull(48);
          } else {
            stmt.bindDouble(48, _tmpBatt2.getCc());
          }
          if (_tmpBatt2.getSc() == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindLong(49, _tmpBatt2.getSc());
          }
          if (_tmpBatt2.getBc() == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindLong(50, _tmpBatt2.getBc());
          }
          if (_tmpBatt2.getCh() == null) {
            stmt.bindNull(51);
          } else {
            stmt.bindDouble(51, _tmpBatt2.getCh());
          }
          if (_tmpBatt2.getCm() == null) {
            stmt.bindNull(52);
          } else {
            stmt.bindDouble(52, _tmpBatt2.getCm());
          }
        } else {
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
          stmt.bindNull(51);
          stmt.bindNull(52);
        }
        // Third battery block, indices 53 to 60. Its last index must equal the 60 placeholders in
        // the INSERT text.
        final ActivityInstantBattRoom _tmpBatt3 = value.getBatt3();
        if (_tmpBatt3 != null) {
          if (_tmpBatt3.getVl() == null) {
            stmt.bindNull(53);
          } else {
            stmt.bindDouble(53, _tmpBatt3.getVl());
          }
          if (_tmpBatt3.getTm() == null) {
            stmt.bindNull(54);
          } else {
            stmt.bindLong(54, _tmpBatt3.getTm());
          }
          if (_tmpBatt3.getPo() == null) {
            stmt.bindNull(55);
          } else {
            stmt.bindDouble(55, _tmpBatt3.getPo());
          }
          if (_tmpBatt3.getCc() == null) {
            stmt.bindNull(56);
          } else {
            stmt.bindDouble(56, _tmpBatt3.getCc());
          }
          if (_tmpBatt3.getSc() == null) {
            stmt.bindNull(57);
          } else {
            stmt.bindLong(57, _tmpBatt3.getSc());
          }
          if (_tmpBatt3.getBc() == null) {
            stmt.bindNull(58);
          } else {
            stmt.bindLong(58, _tmpBatt3.getBc());
          }
          if (_tmpBatt3.getCh() == null) {
            stmt.bindNull(59);
          } else {
            stmt.bindDouble(59, _tmpBatt3.getCh());
          }
          if (_tmpBatt3.getCm() == null) {
            stmt.bindNull(60);
          } else {
            stmt.bindDouble(60, _tmpBatt3.getCm());
          }
        } else {
          stmt.bindNull(53);
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
          stmt.bindNull(58);
          stmt.bindNull(59);
          stmt.bindNull(60);
        }
      }
    };
    // Inserts battery-consumption rows of six columns each, tied to their route by idRoute.
    this.__insertionAdapterOfActivityBattConsumedRoom = new EntityInsertionAdapter<ActivityBattConsumedRoom>(__db) {
      @Override
      public String createQuery() {
        // As with the samples, nullif(?, 0) stores NULL in place of an idRouteBattConsumed of 0,
        // and other values are kept.
        return "INSERT OR REPLACE INTO `RouteBattsConsumedRoom` (`idRoute`,`idRouteBattConsumed`,`consumedCapacity`,`consumedPercentage`,`nominalCapacity`,`batteryCycles`) VALUES (?,nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityBattConsumedRoom value) {
        if (value.getIdRoute() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdRoute());
        }
        // idRouteBattConsumed is a primitive and is bound unconditionally. The nullif in the SQL
        // turns 0 into NULL, so this Java code needs no special case for it.
        stmt.bindLong(2, value.getIdRouteBattConsumed());
        if (value.getConsumedCapacity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getConsumedCapacity());
        }
        if (value.getConsumedPercentage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getConsumedPercentage());
        }
        if (value.getNominalCapacity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getNominalCapacity());
        }
        if (value.getBatteryCycles() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getBatteryCycles());
        }
      }
    };
    // Updates a route in place. The SET list repeats the insert's 44 columns in the same order, so
    // bind below mirrors the insertion adapter index for index and then adds parameter 45 for the
    // WHERE clause.
    this.__updateAdapterOfActivityRoom = new EntityDeletionOrUpdateAdapter<ActivityRoom>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint violation makes SQLite abort this statement and report an
        // error. That error propagates out of update before the transaction is marked successful,
        // so the transaction rolls back. A uuidLocal that matches no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `RoutesRoom` SET `uuidLocal` = ?,`state` = ?,`deviceUuid` = ?,`objectVinNumber` = ?,`activityName` = ?,`description` = ?,`activityType` = ?,`activityDifficulty` = ?,`activityVisibility` = ?,`terrainType` = ?,`startDate` = ?,`stopDate` = ?,`totalTime` = ?,`rideTime` = ?,`rideDistance` = ?,`avgSpeed` = ?,`maxSpeed` = ?,`maxSpeedDistance` = ?,`maxSpeedElevation` = ?,`avgPaceKm` = ?,`bestPaceKm` = ?,`avgPaceMi` = ?,`bestPaceMi` = ?,`startLat` = ?,`startLon` = ?,`stopLat` = ?,`stopLon` = ?,`avgCadence` = ?,`maxCadence` = ?,`maxCadenceDistance` = ?,`maxCadenceElevation` = ?,`maxMotor` = ?,`maxTorque` = ?,`userPublicId` = ?,`conditions` = ?,`temp` = ?,`humidity` = ?,`tempMin` = ?,`tempMax` = ?,`speed` = ?,`deg` = ?,`starsUser` = ?,`descriptionStarsUser` = ?,`startDateStarsUser` = ? WHERE `uuidLocal` = ?";
      }

      // Same 44 binds as the insertion adapter. A change to the bind order in one adapter must be
      // made in the other too, or an update would write values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ActivityRoom value) {
        if (value.getUuidLocal() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuidLocal());
        }
        if (value.getState() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState());
        }
        if (value.getDeviceUuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceUuid());
        }
        if (value.getObjectVinNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getObjectVinNumber());
        }
        if (value.getActivityName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivityName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getActivityType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActivityType());
        }
        if (value.getActivityDifficulty() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getActivityDifficulty());
        }
        if (value.getActivityVisibility() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getActivityVisibility());
        }
        if (value.getTerrainType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTerrainType());
        }
        // Dates use the same converter as the insert, so an updated row reads back exactly like an
        // inserted one.
        final Long _tmp = __dalrarelOneConverters.dateToTimestamp(value.getStartDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        final Long _tmp_1 = __dalrarelOneConverters.dateToTimestamp(value.getStopDate());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_1);
        }
        stmt.bindLong(13, value.getTotalTime());
        stmt.bindLong(14, value.getRideTime());
        stmt.bindLong(15, value.getRideDistance());
        stmt.bindDouble(16, value.getAvgSpeed());
        stmt.bindDouble(17, value.getMaxSpeed());
        if (value.getMaxSpeedDistance() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getMaxSpeedDistance());
        }
        if (value.getMaxSpeedElevation() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindDouble(19, value.getMaxSpeedElevation());
        }
        if (value.getAvgPaceKm() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getAvgPaceKm());
        }
        if (value.getBestPaceKm() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getBestPaceKm());
        }
        if (value.getAvgPaceMi() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getAvgPaceMi());
        }
        if (value.getBestPaceMi() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getBestPaceMi());
        }
        if (value.getStartLat() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindDouble(24, value.getStartLat());
        }
        if (value.getStartLon() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindDouble(25, value.getStartLon());
        }
        if (value.getStopLat() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindDouble(26, value.getStopLat());
        }
        if (value.getStopLon() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindDouble(27, value.getStopLon());
        }
        if (value.getAvgCadence() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getAvgCadence());
        }
        if (value.getMaxCadence() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getMaxCadence());
        }
        if (value.getMaxCadenceDistance() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindLong(30, value.getMaxCadenceDistance());
        }
        if (value.getMaxCadenceElevation() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindDouble(31, value.getMaxCadenceElevation());
        }
        if (value.getMaxMotor() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindDouble(32, value.getMaxMotor());
        }
        if (value.getMaxTorque() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getMaxTorque());
        }
        if (value.getUserPublicId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getUserPublicId());
        }
        // Weather and star flattening follow the insertion rules: a null part writes NULL to every
        // one of its columns.
        final ActivityWeatherRoom _tmpWheater = value.getWheater();
        if (_tmpWheater != null) {
          final String _tmp_2 = __dalrarelOneConverters.conditionInfoToStoredString(_tmpWheater.getConditions());
          if (_tmp_2 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_2);
          }
          final MainInfoRoom _tmpMain = _tmpWheater.getMain();
          if (_tmpMain != null) {
            if (_tmpMain.getTemp() == null) {
              stmt.bindNull(36);
            } else {
              stmt.bindDouble(36, _tmpMain.getTemp());
            }
            if (_tmpMain.getHumidity() == null) {
              stmt.bindNull(37);
            } else {
              stmt.bindDouble(37, _tmpMain.getHumidity());
            }
            if (_tmpMain.getTempMin() == null) {
              stmt.bindNull(38);
            } else {
              stmt.bindDouble(38, _tmpMain.getTempMin());
            }
            if (_tmpMain.getTempMax() == null) {
              stmt.bindNull(39);
            } else {
              stmt.bindDouble(39, _tmpMain.getTempMax());
            }
          } else {
            stmt.bindNull(36);
            stmt.bindNull(37);
            stmt.bindNull(38);
            stmt.bindNull(39);
          }
          final WindInfoRoom _tmpWind = _tmpWheater.getWind();
          if (_tmpWind != null) {
            if (_tmpWind.getSpeed() == null) {
              stmt.bindNull(40);
            } else {
              stmt.bindDouble(40, _tmpWind.getSpeed());
            }
            if (_tmpWind.getDeg() == null) {
              stmt.bindNull(41);
            } else {
              stmt.bindLong(41, _tmpWind.getDeg());
            }
          } else {
            stmt.bindNull(40);
            stmt.bindNull(41);
          }
        } else {
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
          stmt.bindNull(41);
        }
        final ActivityStarRoom _tmpStar = value.getStar();
        if (_tmpStar != null) {
          if (_tmpStar.getStarsUser() == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindLong(42, _tmpStar.getStarsUser());
          }
          if (_tmpStar.getDescriptionStarsUser() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpStar.getDescriptionStarsUser());
          }
          if (_tmpStar.getStartDateStarsUser() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpStar.getStartDateStarsUser());
          }
        } else {
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
        // Parameter 45 is the WHERE key. uuidLocal is both set at index 1 and matched at index 45
        // from the same object, so update cannot change a route's uuidLocal. A null uuidLocal
        // binds NULL here, and since uuidLocal = NULL is never true in SQL, it updates no row.
        if (value.getUuidLocal() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getUuidLocal());
        }
      }
    };
    // Empties RoutesRoom only; the sample and battery tables have their own delete-all statements.
    this.__preparedStmtOfDeleteAllRoutes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RoutesRoom";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRouteBattsConsumed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RouteBattsConsumedRoom";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllInstantsRoom = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RouteInstantsRoom";
        return _query;
      }
    };
    // Deletes the route row whose uuidLocal equals the bound id. Its samples and battery rows live
    // in other tables, and this SQL does not touch them.
    this.__preparedStmtOfDeleteRouteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RoutesRoom WHERE uuidLocal = ?";
        return _query;
      }
    };
    // Deletes the samples of one route that carry one counter value. If several samples of that
    // route share the counter, all of them are removed.
    this.__preparedStmtOfDeleteRouteInstantByCounter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from RouteInstantsRoom WHERE idRoute= ? AND counter= ? ";
        return _query;
      }
    };
    // Deletes every battery-consumption row of one route.
    this.__preparedStmtOfDeleteRouteBattsConsumed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from RouteBattsConsumedRoom WHERE idRoute= ?";
        return _query;
      }
    };
  }

  /**
   * Inserts or replaces one route row in its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped and endTransaction in the finally block rolls back. When
   * called inside an outer transaction, this one nests and commits only when the outer one does.
   */
  @Override
  public void insertRoute(final ActivityRoom activity) {
    // Room's check, run before any transaction work, that this blocking call is not made from
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityRoom.insert(activity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-sample form of insertRouteInstantList. Each call pays for a transaction of its own, so
   * many samples are cheaper to write through the list form.
   */
  @Override
  public void insertRouteInstant(final ActivityInstantRoom activityInstant) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityInstantRoom.insert(activityInstant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list through the one reused statement inside a single transaction. Either
   * every sample is stored or, if any insert throws, none is. An empty list commits a transaction
   * that wrote nothing.
   */
  @Override
  public void insertRouteInstantList(final List<ActivityInstantRoom> activityInstantList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityInstantRoom.insert(activityInstantList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch rule for battery-consumption rows: one transaction covers every row
   * in the list.
   */
  @Override
  public void insertRouteBattConsumedList(final List<ActivityBattConsumedRoom> activityBatteriesList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfActivityBattConsumedRoom.insert(activityBatteriesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored route identified by activityRoom's uuidLocal, inside its own transaction.
   * handle returns the number of rows changed, but that count is dropped here, so a caller cannot
   * tell from this method whether any route matched.
   */
  @Override
  public void update(final ActivityRoom activityRoom) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfActivityRoom.handle(activityRoom);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every route row and returns how many were removed, or 0 for an empty table.
   */
  @Override
  public int deleteAllRoutes() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRoutes.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed. The return happens after
      // setTransactionSuccessful, and the commit itself takes place in endTransaction in the
      // finally block.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRoutes.release(_stmt);
    }
  }

  /**
   * Clears the battery-consumption table for all routes and returns the number of rows removed.
   */
  @Override
  public int deleteAllRouteBattsConsumed() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRouteBattsConsumed.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRouteBattsConsumed.release(_stmt);
    }
  }

  /**
   * Clears the sample table for all routes and returns the number of rows removed.
   */
  @Override
  public int deleteAllInstantsRoom() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInstantsRoom.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllInstantsRoom.release(_stmt);
    }
  }

  /**
   * Deletes route rows by uuidLocal and returns the number removed, which is 0 when no route has
   * that id.
   */
  @Override
  public int deleteRouteById(final String routeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRouteById.acquire();
    // A null id binds NULL, and uuidLocal = NULL is never true in SQL, so a null id deletes
    // nothing and returns 0.
    if (routeId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, routeId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRouteById.release(_stmt);
    }
  }

  /**
   * Deletes a route's samples that carry one counter value. The removed count is not returned, so
   * callers learn nothing about how many matched.
   */
  @Override
  public void deleteRouteInstantByCounter(final String routeId, final int counter) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRouteInstantByCounter.acquire();
    if (routeId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, routeId);
    }
    // counter widens from int to long. With a null routeId no sample matches, because idRoute =
    // NULL is never true.
    _stmt.bindLong(2, counter);
    __db.beginTransaction();
    try {
      // The affected-row count is computed here but discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRouteInstantByCounter.release(_stmt);
    }
  }

  /**
   * Deletes all battery-consumption rows of one route. Like deleteRouteInstantByCounter it
   * discards the count, and a null routeId matches nothing.
   */
  @Override
  public void deleteRouteBattsConsumed(final String routeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRouteBattsConsumed.acquire();
    if (routeId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, routeId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRouteBattsConsumed.release(_stmt);
    }
  }

  /**
   * Returns the route whose uuidLocal and state both match, or null when none does. It runs
   * without a transaction, since it issues a single SELECT.
   */
  @Override
  public ActivityRoom findRouteByIAndStatus(final String routeId, final String state) {
    final String _sql = "SELECT * from RoutesRoom WHERE uuidLocal = ? AND state = ?";
    // RoomSQLiteQuery.acquire takes a query object from a shared pool with room for 2 arguments,
    // matching the two ? in _sql. The object must be handed back with release, which the finally
    // block does after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    // The routeId-then-state binding order matches the order of the two ? in the SQL.
    _argIndex = 2;
    // Either argument may be null and binds NULL. Since = NULL never matches in SQL, a null id or
    // a null state makes the method return null.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as SQLite returns it, without letting DBUtil copy it first.
    // The two relation queries below pass true instead.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the result does
      // not depend on the column order of SELECT *. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks any of the 44 columns.
      final int _cursorIndexOfUuidLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidLocal");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUuid");
      final int _cursorIndexOfObjectVinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "objectVinNumber");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfActivityDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDifficulty");
      final int _cursorIndexOfActivityVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "activityVisibility");
      final int _cursorIndexOfTerrainType = CursorUtil.getColumnIndexOrThrow(_cursor, "terrainType");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStopDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDate");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfRideTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rideTime");
      final int _cursorIndexOfRideDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "rideDistance");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMaxSpeedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedDistance");
      final int _cursorIndexOfMaxSpeedElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedElevation");
      final int _cursorIndexOfAvgPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceKm");
      final int _cursorIndexOfBestPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceKm");
      final int _cursorIndexOfAvgPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceMi");
      final int _cursorIndexOfBestPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceMi");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfStartLon = CursorUtil.getColumnIndexOrThrow(_cursor, "startLon");
      final int _cursorIndexOfStopLat = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLat");
      final int _cursorIndexOfStopLon = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLon");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMaxCadenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceDistance");
      final int _cursorIndexOfMaxCadenceElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceElevation");
      final int _cursorIndexOfMaxMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMotor");
      final int _cursorIndexOfMaxTorque = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTorque");
      final int _cursorIndexOfUserPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPublicId");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
      final int _cursorIndexOfTempMin = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMin");
      final int _cursorIndexOfTempMax = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMax");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfDeg = CursorUtil.getColumnIndexOrThrow(_cursor, "deg");
      final int _cursorIndexOfStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "starsUser");
      final int _cursorIndexOfDescriptionStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionStarsUser");
      final int _cursorIndexOfStartDateStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateStarsUser");
      final ActivityRoom _result;
      // Only the first row is read. If several rows matched, the rest are ignored; if none
      // matched, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpUuidLocal;
        if (_cursor.isNull(_cursorIndexOfUuidLocal)) {
          _tmpUuidLocal = null;
        } else {
          _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpDeviceUuid;
        if (_cursor.isNull(_cursorIndexOfDeviceUuid)) {
          _tmpDeviceUuid = null;
        } else {
          _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
        }
        final String _tmpObjectVinNumber;
        if (_cursor.isNull(_cursorIndexOfObjectVinNumber)) {
          _tmpObjectVinNumber = null;
        } else {
          _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
        }
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpActivityDifficulty;
        if (_cursor.isNull(_cursorIndexOfActivityDifficulty)) {
          _tmpActivityDifficulty = null;
        } else {
          _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
        }
        final String _tmpActivityVisibility;
        if (_cursor.isNull(_cursorIndexOfActivityVisibility)) {
          _tmpActivityVisibility = null;
        } else {
          _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
        }
        final String _tmpTerrainType;
        if (_cursor.isNull(_cursorIndexOfTerrainType)) {
          _tmpTerrainType = null;
        } else {
          _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
        }
        // Nullable timestamps are first read into a Long so that a NULL column stays null.
        // fromTimestamp then receives either that null or the stored number and produces the Date.
        final Date _tmpStartDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
        final Date _tmpStopDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStopDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
        }
        _tmpStopDate = __dalrarelOneConverters.fromTimestamp(_tmp_1);
        // Non-null primitives are read with getInt and getFloat and no NULL check, matching the
        // unconditional binds on write.
        final int _tmpTotalTime;
        _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
        final int _tmpRideTime;
        _tmpRideTime = _cursor.getInt(_cursorIndexOfRideTime);
        final int _tmpRideDistance;
        _tmpRideDistance = _cursor.getInt(_cursorIndexOfRideDistance);
        final float _tmpAvgSpeed;
        _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        final float _tmpMaxSpeed;
        _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        // Nullable numbers check isNull first, because getInt or getFloat on a NULL column returns
        // a number such as 0. Without the check, a stored NULL would come back as a value instead
        // of null.
        final Integer/* Int */ _tmpMaxSpeedDistance;
        if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
          _tmpMaxSpeedDistance = null;
        } else {
          _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
        }
        final Float/* Float */ _tmpMaxSpeedElevation;
        if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
          _tmpMaxSpeedElevation = null;
        } else {
          _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
        }
        final Integer/* Int */ _tmpAvgPaceKm;
        if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
          _tmpAvgPaceKm = null;
        } else {
          _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
        }
        final Integer/* Int */ _tmpBestPaceKm;
        if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
          _tmpBestPaceKm = null;
        } else {
          _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
        }
        final Integer/* Int */ _tmpAvgPaceMi;
        if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
          _tmpAvgPaceMi = null;
        } else {
          _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
        }
        final Integer/* Int */ _tmpBestPaceMi;
        if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
          _tmpBestPaceMi = null;
        } else {
          _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
        }
        final Double/* Double */ _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
        }
        final Double/* Double */ _tmpStartLon;
        if (_cursor.isNull(_cursorIndexOfStartLon)) {
          _tmpStartLon = null;
        } else {
          _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
        }
        final Double/* Double */ _tmpStopLat;
        if (_cursor.isNull(_cursorIndexOfStopLat)) {
          _tmpStopLat = null;
        } else {
          _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
        }
        final Double/* Double */ _tmpStopLon;
        if (_cursor.isNull(_cursorIndexOfStopLon)) {
          _tmpStopLon = null;
        } else {
          _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
        }
        final Integer/* Int */ _tmpAvgCadence;
        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
          _tmpAvgCadence = null;
        } else {
          _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        }
        final Integer/* Int */ _tmpMaxCadence;
        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
          _tmpMaxCadence = null;
        } else {
          _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        }
        final Integer/* Int */ _tmpMaxCadenceDistance;
        if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
          _tmpMaxCadenceDistance = null;
        } else {
          _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
        }
        final Float/* Float */ _tmpMaxCadenceElevation;
        if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
          _tmpMaxCadenceElevation = null;
        } else {
          _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
        }
        final Float/* Float */ _tmpMaxMotor;
        if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
          _tmpMaxMotor = null;
        } else {
          _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
        }
        final Integer/* Int */ _tmpMaxTorque;
        if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
          _tmpMaxTorque = null;
        } else {
          _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
        }
        final String _tmpUserPublicId;
        if (_cursor.isNull(_cursorIndexOfUserPublicId)) {
          _tmpUserPublicId = null;
        } else {
          _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
        }
        // The weather part is null only when all seven weather columns are NULL. If any one holds
        // a value, a full ActivityWeatherRoom is built with fresh MainInfoRoom and WindInfoRoom
        // objects, even when all of their columns are NULL. For example, a row with only humidity
        // stored gives a weather whose main holds humidity plus three nulls and whose wind holds
        // two nulls.
        final ActivityWeatherRoom _tmpWheater;
        if (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
          _tmpWheater = null;
        } else {
          final List<ConditionItemRoom> _tmpConditions;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfConditions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
          }
          // The conditions text, or null when the column is NULL, goes to the shared converter,
          // which produces the condition list for the weather object.
          _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
          final MainInfoRoom _tmpMain;
          final Float/* Float */ _tmpTemp;
          if (_cursor.isNull(_cursorIndexOfTemp)) {
            _tmpTemp = null;
          } else {
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
          }
          final Float/* Float */ _tmpHumidity;
          if (_cursor.isNull(_cursorIndexOfHumidity)) {
            _tmpHumidity = null;
          } else {
            _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
          }
          final Float/* Float */ _tmpTempMin;
          if (_cursor.isNull(_cursorIndexOfTempMin)) {
            _tmpTempMin = null;
          } else {
            _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
          }
          final Float/* Float */ _tmpTempMax;
          if (_cursor.isNull(_cursorIndexOfTempMax)) {
            _tmpTempMax = null;
          } else {
            _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
          }
          // MainInfoRoom takes temp, humidity, tempMin and tempMax in that order, any of which may
          // be null.
          _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
          final WindInfoRoom _tmpWind;
          final Float/* Float */ _tmpSpeed;
          if (_cursor.isNull(_cursorIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          }
          final Integer/* Int */ _tmpDeg;
          if (_cursor.isNull(_cursorIndexOfDeg)) {
            _tmpDeg = null;
          } else {
            _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
          }
          // WindInfoRoom takes speed and then deg, both possibly null.
          _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
          _tmpWheater = new ActivityWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
        }
        // The star part follows the same rule over its three columns: it is null only when
        // starsUser, descriptionStarsUser and startDateStarsUser are all NULL.
        final ActivityStarRoom _tmpStar;
        if (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
          _tmpStar = null;
        } else {
          final Integer/* Int */ _tmpStarsUser;
          if (_cursor.isNull(_cursorIndexOfStarsUser)) {
            _tmpStarsUser = null;
          } else {
            _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
          }
          final String _tmpDescriptionStarsUser;
          if (_cursor.isNull(_cursorIndexOfDescriptionStarsUser)) {
            _tmpDescriptionStarsUser = null;
          } else {
            _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
          }
          final String _tmpStartDateStarsUser;
          if (_cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
            _tmpStartDateStarsUser = null;
          } else {
            _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
          }
          _tmpStar = new ActivityStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
        }
        // The constructor's argument order differs from the column order. The weather object comes
        // after maxCadenceElevation and before maxMotor, and the star part comes last, after
        // userPublicId. Any change to ActivityRoom's constructor must keep this order in all four
        // readers.
        _result = new ActivityRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second, whether the method
      // returns a route, returns null or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one route by uuidLocal together with all of its samples and battery-consumption rows, or
   * null when the id matches no route. The route and both kinds of child rows are read by separate
   * SELECTs inside one transaction, so they see the same committed data.
   */
  @Override
  public ActivityCompleteRoom findRouteWithInstantsById(final String routeId) {
    final String _sql = "SELECT * from RoutesRoom WHERE uuidLocal = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (routeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, routeId);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction spans the parent query and both child fetches. setTransactionSuccessful is
    // reached only after everything has been read, and the outer finally block ends the
    // transaction even if the mapping throws.
    __db.beginTransaction();
    try {
      // Unlike the single-table readers, this passes true, which lets DBUtil.query copy the
      // cursor. This cursor is walked twice, once to gather keys and once to build values.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUuidLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidLocal");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUuid");
        final int _cursorIndexOfObjectVinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "objectVinNumber");
        final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
        final int _cursorIndexOfActivityDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDifficulty");
        final int _cursorIndexOfActivityVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "activityVisibility");
        final int _cursorIndexOfTerrainType = CursorUtil.getColumnIndexOrThrow(_cursor, "terrainType");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfStopDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDate");
        final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
        final int _cursorIndexOfRideTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rideTime");
        final int _cursorIndexOfRideDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "rideDistance");
        final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
        final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
        final int _cursorIndexOfMaxSpeedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedDistance");
        final int _cursorIndexOfMaxSpeedElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedElevation");
        final int _cursorIndexOfAvgPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceKm");
        final int _cursorIndexOfBestPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceKm");
        final int _cursorIndexOfAvgPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceMi");
        final int _cursorIndexOfBestPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceMi");
        final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
        final int _cursorIndexOfStartLon = CursorUtil.getColumnIndexOrThrow(_cursor, "startLon");
        final int _cursorIndexOfStopLat = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLat");
        final int _cursorIndexOfStopLon = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLon");
        final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
        final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
        final int _cursorIndexOfMaxCadenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceDistance");
        final int _cursorIndexOfMaxCadenceElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceElevation");
        final int _cursorIndexOfMaxMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMotor");
        final int _cursorIndexOfMaxTorque = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTorque");
        final int _cursorIndexOfUserPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPublicId");
        final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
        final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
        final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
        final int _cursorIndexOfTempMin = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMin");
        final int _cursorIndexOfTempMax = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMax");
        final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfDeg = CursorUtil.getColumnIndexOrThrow(_cursor, "deg");
        final int _cursorIndexOfStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "starsUser");
        final int _cursorIndexOfDescriptionStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionStarsUser");
        final int _cursorIndexOfStartDateStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateStarsUser");
        // Each map goes from a route's uuidLocal to the list that will receive its children. The
        // lists are created empty here and filled in place by the fetch methods, so a route with
        // no children keeps an empty list instead of getting null.
        final HashMap<String, ArrayList<ActivityInstantRoom>> _collectionActivityInstants = new HashMap<String, ArrayList<ActivityInstantRoom>>();
        final HashMap<String, ArrayList<ActivityBattConsumedRoom>> _collectionActivityBatteries = new HashMap<String, ArrayList<ActivityBattConsumedRoom>>();
        // First pass: one map entry is made per distinct uuidLocal in the result, in whatever
        // order the rows arrive.
        while (_cursor.moveToNext()) {
          // getString is called with no isNull check, so a route whose uuidLocal is NULL puts a
          // null key into both maps. The fetch then binds NULL, which idRoute IN (NULL) never
          // matches, and that route ends up with empty child lists.
          final String _tmpKey = _cursor.getString(_cursorIndexOfUuidLocal);
          ArrayList<ActivityInstantRoom> _tmpActivityInstantsCollection = _collectionActivityInstants.get(_tmpKey);
          if (_tmpActivityInstantsCollection == null) {
            _tmpActivityInstantsCollection = new ArrayList<ActivityInstantRoom>();
            _collectionActivityInstants.put(_tmpKey, _tmpActivityInstantsCollection);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUuidLocal);
          ArrayList<ActivityBattConsumedRoom> _tmpActivityBatteriesCollection = _collectionActivityBatteries.get(_tmpKey_1);
          if (_tmpActivityBatteriesCollection == null) {
            _tmpActivityBatteriesCollection = new ArrayList<ActivityBattConsumedRoom>();
            _collectionActivityBatteries.put(_tmpKey_1, _tmpActivityBatteriesCollection);
          }
        }
        // Rewinds to before the first row so that moveToFirst below starts the second pass from
        // the top.
        _cursor.moveToPosition(-1);
        // Both child fetches run before the parent object is built. By the time moveToFirst reads
        // the route, its lists already hold every matching child row.
        __fetchRelationshipRouteInstantsAsActivityInstantRoom(_collectionActivityInstants);
        __fetchRelationshipRouteBattsConsumedAsActivityBattConsumedRoom(_collectionActivityBatteries);
        final ActivityCompleteRoom _result;
        // Only the first route row becomes the result. With no row the method returns null, and
        // the child lists built above are discarded.
        if(_cursor.moveToFirst()) {
          final ActivityRoom _tmpActivityRoom;
          // The route fields below are mapped exactly as in findRouteByIAndStatus, including the
          // weather and star null rules.
          final String _tmpUuidLocal;
          if (_cursor.isNull(_cursorIndexOfUuidLocal)) {
            _tmpUuidLocal = null;
          } else {
            _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpDeviceUuid;
          if (_cursor.isNull(_cursorIndexOfDeviceUuid)) {
            _tmpDeviceUuid = null;
          } else {
            _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
          }
          final String _tmpObjectVinNumber;
          if (_cursor.isNull(_cursorIndexOfObjectVinNumber)) {
            _tmpObjectVinNumber = null;
          } else {
            _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
          }
          final String _tmpActivityName;
          if (_cursor.isNull(_cursorIndexOfActivityName)) {
            _tmpActivityName = null;
          } else {
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpActivityType;
          if (_cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
          }
          final String _tmpActivityDifficulty;
          if (_cursor.isNull(_cursorIndexOfActivityDifficulty)) {
            _tmpActivityDifficulty = null;
          } else {
            _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
          }
          final String _tmpActivityVisibility;
          if (_cursor.isNull(_cursorIndexOfActivityVisibility)) {
            _tmpActivityVisibility = null;
          } else {
            _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
          }
          final String _tmpTerrainType;
          if (_cursor.isNull(_cursorIndexOfTerrainType)) {
            _tmpTerrainType = null;
          } else {
            _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
          }
          final Date _tmpStartDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
          final Date _tmpStopDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStopDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
          }
          _tmpStopDate = __dalrarelOneConverters.fromTimestamp(_tmp_1);
          final int _tmpTotalTime;
          _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
          final int _tmpRideTime;
          _tmpRideTime = _cursor.getInt(_cursorIndexOfRideTime);
          final int _tmpRideDistance;
          _tmpRideDistance = _cursor.getInt(_cursorIndexOfRideDistance);
          final float _tmpAvgSpeed;
          _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
          final float _tmpMaxSpeed;
          _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
          final Integer/* Int */ _tmpMaxSpeedDistance;
          if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
            _tmpMaxSpeedDistance = null;
          } else {
            _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
          }
          final Float/* Float */ _tmpMaxSpeedElevation;
          if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
            _tmpMaxSpeedElevation = null;
          } else {
            _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
          }
          final Integer/* Int */ _tmpAvgPaceKm;
          if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
            _tmpAvgPaceKm = null;
          } else {
            _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
          }
          final Integer/* Int */ _tmpBestPaceKm;
          if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
            _tmpBestPaceKm = null;
          } else {
            _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
          }
          final Integer/* Int */ _tmpAvgPaceMi;
          if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
            _tmpAvgPaceMi = null;
          } else {
            _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
          }
          final Integer/* Int */ _tmpBestPaceMi;
          if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
            _tmpBestPaceMi = null;
          } else {
            _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
          }
          final Double/* Double */ _tmpStartLat;
          if (_cursor.isNull(_cursorIndexOfStartLat)) {
            _tmpStartLat = null;
          } else {
            _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
          }
          final Double/* Double */ _tmpStartLon;
          if (_cursor.isNull(_cursorIndexOfStartLon)) {
            _tmpStartLon = null;
          } else {
            _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
          }
          final Double/* Double */ _tmpStopLat;
          if (_cursor.isNull(_cursorIndexOfStopLat)) {
            _tmpStopLat = null;
          } else {
            _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
          }
          final Double/* Double */ _tmpStopLon;
          if (_cursor.isNull(_cursorIndexOfStopLon)) {
            _tmpStopLon = null;
          } else {
            _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
          }
          final Integer/* Int */ _tmpAvgCadence;
          if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
            _tmpAvgCadence = null;
          } else {
            _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
          }
          final Integer/* Int */ _tmpMaxCadence;
          if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
            _tmpMaxCadence = null;
          } else {
            _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
          }
          final Integer/* Int */ _tmpMaxCadenceDistance;
          if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
            _tmpMaxCadenceDistance = null;
          } else {
            _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
          }
          final Float/* Float */ _tmpMaxCadenceElevation;
          if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
            _tmpMaxCadenceElevation = null;
          } else {
            _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
          }
          final Float/* Float */ _tmpMaxMotor;
          if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
            _tmpMaxMotor = null;
          } else {
            _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
          }
          final Integer/* Int */ _tmpMaxTorque;
          if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
            _tmpMaxTorque = null;
          } else {
            _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
          }
          final String _tmpUserPublicId;
          if (_cursor.isNull(_cursorIndexOfUserPublicId)) {
            _tmpUserPublicId = null;
          } else {
            _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
          }
          final ActivityWeatherRoom _tmpWheater;
          if (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
            _tmpWheater = null;
          } else {
            final List<ConditionItemRoom> _tmpConditions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConditions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
            }
            _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
            final MainInfoRoom _tmpMain;
            final Float/* Float */ _tmpTemp;
            if (_cursor.isNull(_cursorIndexOfTemp)) {
              _tmpTemp = null;
            } else {
              _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            }
            final Float/* Float */ _tmpHumidity;
            if (_cursor.isNull(_cursorIndexOfHumidity)) {
              _tmpHumidity = null;
            } else {
              _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
            }
            final Float/* Float */ _tmpTempMin;
            if (_cursor.isNull(_cursorIndexOfTempMin)) {
              _tmpTempMin = null;
            } else {
              _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
            }
            final Float/* Float */ _tmpTempMax;
            if (_cursor.isNull(_cursorIndexOfTempMax)) {
              _tmpTempMax = null;
            } else {
              _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
            }
            _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
            final WindInfoRoom _tmpWind;
            final Float/* Float */ _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            final Integer/* Int */ _tmpDeg;
            if (_cursor.isNull(_cursorIndexOfDeg)) {
              _tmpDeg = null;
            } else {
              _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
            }
            _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
            _tmpWheater = new ActivityWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
          }
          final ActivityStarRoom _tmpStar;
          if (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
            _tmpStar = null;
          } else {
            final Integer/* Int */ _tmpStarsUser;
            if (_cursor.isNull(_cursorIndexOfStarsUser)) {
              _tmpStarsUser = null;
            } else {
              _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
            }
            final String _tmpDescriptionStarsUser;
            if (_cursor.isNull(_cursorIndexOfDescriptionStarsUser)) {
              _tmpDescriptionStarsUser = null;
            } else {
              _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
            }
            final String _tmpStartDateStarsUser;
            if (_cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
              _tmpStartDateStarsUser = null;
            } else {
              _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
            }
            _tmpStar = new ActivityStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
          }
          _tmpActivityRoom = new ActivityRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
          // The lists are looked up again by this row's uuidLocal. If the key is missing from the
          // map, a new empty list is used instead, so the result's child lists are never null.
          final ArrayList<ActivityInstantRoom> _tmpActivityInstantsCollection_1 = _collectionActivityInstants.get(_cursor.getString(_cursorIndexOfUuidLocal));
          final ArrayList<ActivityInstantRoom> _tmpActivityInstantsCollection_2 = _tmpActivityInstantsCollection_1 != null ?_tmpActivityInstantsCollection_1 : new ArrayList<ActivityInstantRoom>();
          // The battery list lookup mirrors the sample one, with the same empty-list fallback.
          final ArrayList<ActivityBattConsumedRoom> _tmpActivityBatteriesCollection_1 = _collectionActivityBatteries.get(_cursor.getString(_cursorIndexOfUuidLocal));
          final ArrayList<ActivityBattConsumedRoom> _tmpActivityBatteriesCollection_2 = _tmpActivityBatteriesCollection_1 != null ?_tmpActivityBatteriesCollection_1 : new ArrayList<ActivityBattConsumedRoom>();
          _result = new ActivityCompleteRoom();
          _result.activityRoom = _tmpActivityRoom;
          // The setters receive the same list objects the fetch methods filled, with no copy made
          // here.
          _result.setActivityInstants(_tmpActivityInstantsCollection_2);
          _result.setActivityBatteries(_tmpActivityBatteriesCollection_2);
        } else {
          _result = null;
        }
        // Marks the read-only transaction successful before returning; endTransaction then commits
        // with nothing written.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the matching route with the latest stopDate, together with its samples and battery
   * rows, or null when no route has any of the given states. states must be non-null, because its
   * size is read before any query is built.
   */
  @Override
  public ActivityCompleteRoom findLastRouteWithInstantsByStates(final List<String> states) {
    // The IN list gets one ? per entry. With an empty list, appendPlaceholders adds nothing,
    // SQLite accepts the resulting empty IN (), and the method returns null.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from RoutesRoom WHERE state IN (");
    final int _inputSize = states.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // ORDER BY stopDate DESC LIMIT 1 picks the largest stored timestamp. SQLite sorts NULL below
    // every value, so a route with a NULL stopDate is picked only when no other matching route has
    // a stopDate. Ties between equal stopDate values are broken in no defined order.
    _stringBuilder.append(") ORDER BY stopDate DESC LIMIT 1");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of states. For three states the SQL ends IN (?,?,?) and
    // three values are bound at indices 1 to 3.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // States are bound in list order, and a null entry binds NULL, which matches no row. Duplicate
    // entries are harmless, because IN only tests membership.
    for (String _item : states) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // One transaction again covers the route query and both child fetches.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfUuidLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidLocal");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUuid");
        final int _cursorIndexOfObjectVinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "objectVinNumber");
        final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
        final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
        final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
        final int _cursorIndexOfActivityDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDifficulty");
        final int _cursorIndexOfActivityVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "activityVisibility");
        final int _cursorIndexOfTerrainType = CursorUtil.getColumnIndexOrThrow(_cursor, "terrainType");
        final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
        final int _cursorIndexOfStopDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDate");
        final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
        final int _cursorIndexOfRideTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rideTime");
        final int _cursorIndexOfRideDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "rideDistance");
        final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
        final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
        final int _cursorIndexOfMaxSpeedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedDistance");
        final int _cursorIndexOfMaxSpeedElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedElevation");
        final int _cursorIndexOfAvgPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceKm");
        final int _cursorIndexOfBestPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceKm");
        final int _cursorIndexOfAvgPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceMi");
        final int _cursorIndexOfBestPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceMi");
        final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
        final int _cursorIndexOfStartLon = CursorUtil.getColumnIndexOrThrow(_cursor, "startLon");
        final int _cursorIndexOfStopLat = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLat");
        final int _cursorIndexOfStopLon = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLon");
        final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
        final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
        final int _cursorIndexOfMaxCadenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceDistance");
        final int _cursorIndexOfMaxCadenceElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceElevation");
        final int _cursorIndexOfMaxMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMotor");
        final int _cursorIndexOfMaxTorque = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTorque");
        final int _cursorIndexOfUserPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPublicId");
        final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
        final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
        final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
        final int _cursorIndexOfTempMin = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMin");
        final int _cursorIndexOfTempMax = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMax");
        final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
        final int _cursorIndexOfDeg = CursorUtil.getColumnIndexOrThrow(_cursor, "deg");
        final int _cursorIndexOfStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "starsUser");
        final int _cursorIndexOfDescriptionStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionStarsUser");
        final int _cursorIndexOfStartDateStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateStarsUser");
        final HashMap<String, ArrayList<ActivityInstantRoom>> _collectionActivityInstants = new HashMap<String, ArrayList<ActivityInstantRoom>>();
        final HashMap<String, ArrayList<ActivityBattConsumedRoom>> _collectionActivityBatteries = new HashMap<String, ArrayList<ActivityBattConsumedRoom>>();
        // LIMIT 1 leaves at most one row, so each map holds at most one key and the child fetches
        // never reach the 999-key batching path.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfUuidLocal);
          ArrayList<ActivityInstantRoom> _tmpActivityInstantsCollection = _collectionActivityInstants.get(_tmpKey);
          if (_tmpActivityInstantsCollection == null) {
            _tmpActivityInstantsCollection = new ArrayList<ActivityInstantRoom>();
            _collectionActivityInstants.put(_tmpKey, _tmpActivityInstantsCollection);
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUuidLocal);
          ArrayList<ActivityBattConsumedRoom> _tmpActivityBatteriesCollection = _collectionActivityBatteries.get(_tmpKey_1);
          if (_tmpActivityBatteriesCollection == null) {
            _tmpActivityBatteriesCollection = new ArrayList<ActivityBattConsumedRoom>();
            _collectionActivityBatteries.put(_tmpKey_1, _tmpActivityBatteriesCollection);
          }
        }
        // Rewinds before the second pass, which builds the single result.
        _cursor.moveToPosition(-1);
        __fetchRelationshipRouteInstantsAsActivityInstantRoom(_collectionActivityInstants);
        __fetchRelationshipRouteBattsConsumedAsActivityBattConsumedRoom(_collectionActivityBatteries);
        final ActivityCompleteRoom _result;
        if(_cursor.moveToFirst()) {
          final ActivityRoom _tmpActivityRoom;
          // Route fields are mapped by the same rules as in the other readers, with weather and
          // star null only when all of their columns are NULL.
          final String _tmpUuidLocal;
          if (_cursor.isNull(_cursorIndexOfUuidLocal)) {
            _tmpUuidLocal = null;
          } else {
            _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
          }
          final String _tmpState;
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmpState = null;
          } else {
            _tmpState = _cursor.getString(_cursorIndexOfState);
          }
          final String _tmpDeviceUuid;
          if (_cursor.isNull(_cursorIndexOfDeviceUuid)) {
            _tmpDeviceUuid = null;
          } else {
            _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
          }
          final String _tmpObjectVinNumber;
          if (_cursor.isNull(_cursorIndexOfObjectVinNumber)) {
            _tmpObjectVinNumber = null;
          } else {
            _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
          }
          final String _tmpActivityName;
          if (_cursor.isNull(_cursorIndexOfActivityName)) {
            _tmpActivityName = null;
          } else {
            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
          }
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpActivityType;
          if (_cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null;
          } else {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
          }
          final String _tmpActivityDifficulty;
          if (_cursor.isNull(_cursorIndexOfActivityDifficulty)) {
            _tmpActivityDifficulty = null;
          } else {
            _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
          }
          final String _tmpActivityVisibility;
          if (_cursor.isNull(_cursorIndexOfActivityVisibility)) {
            _tmpActivityVisibility = null;
          } else {
            _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
          }
          final String _tmpTerrainType;
          if (_cursor.isNull(_cursorIndexOfTerrainType)) {
            _tmpTerrainType = null;
          } else {
            _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
          }
          final Date _tmpStartDate;
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfStartDate)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
          }
          _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
          final Date _tmpStopDate;
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfStopDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
          }
          _tmpStopDate = __dalrarelOneConverters.fromTimestamp(_tmp_1);
          final int _tmpTotalTime;
          _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
          final int _tmpRideTime;
          _tmpRideTime = _cursor.getInt(_cursorIndexOfRideTime);
          final int _tmpRideDistance;
          _tmpRideDistance = _cursor.getInt(_cursorIndexOfRideDistance);
          final float _tmpAvgSpeed;
          _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
          final float _tmpMaxSpeed;
          _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
          final Integer/* Int */ _tmpMaxSpeedDistance;
          if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
            _tmpMaxSpeedDistance = null;
          } else {
            _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
          }
          final Float/* Float */ _tmpMaxSpeedElevation;
          if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
            _tmpMaxSpeedElevation = null;
          } else {
            _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
          }
          final Integer/* Int */ _tmpAvgPaceKm;
          if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
            _tmpAvgPaceKm = null;
          } else {
            _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
          }
          final Integer/* Int */ _tmpBestPaceKm;
          if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
            _tmpBestPaceKm = null;
          } else {
            _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
          }
          final Integer/* Int */ _tmpAvgPaceMi;
          if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
            _tmpAvgPaceMi = null;
          } else {
            _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
          }
          final Integer/* Int */ _tmpBestPaceMi;
          if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
            _tmpBestPaceMi = null;
          } else {
            _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
          }
          final Double/* Double */ _tmpStartLat;
          if (_cursor.isNull(_cursorIndexOfStartLat)) {
            _tmpStartLat = null;
          } else {
            _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
          }
          final Double/* Double */ _tmpStartLon;
          if (_cursor.isNull(_cursorIndexOfStartLon)) {
            _tmpStartLon = null;
          } else {
            _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
          }
          final Double/* Double */ _tmpStopLat;
          if (_cursor.isNull(_cursorIndexOfStopLat)) {
            _tmpStopLat = null;
          } else {
            _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
          }
          final Double/* Double */ _tmpStopLon;
          if (_cursor.isNull(_cursorIndexOfStopLon)) {
            _tmpStopLon = null;
          } else {
            _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
          }
          final Integer/* Int */ _tmpAvgCadence;
          if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
            _tmpAvgCadence = null;
          } else {
            _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
          }
          final Integer/* Int */ _tmpMaxCadence;
          if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
            _tmpMaxCadence = null;
          } else {
            _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
          }
          final Integer/* Int */ _tmpMaxCadenceDistance;
          if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
            _tmpMaxCadenceDistance = null;
          } else {
            _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
          }
          final Float/* Float */ _tmpMaxCadenceElevation;
          if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
            _tmpMaxCadenceElevation = null;
          } else {
            _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
          }
          final Float/* Float */ _tmpMaxMotor;
          if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
            _tmpMaxMotor = null;
          } else {
            _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
          }
          final Integer/* Int */ _tmpMaxTorque;
          if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
            _tmpMaxTorque = null;
          } else {
            _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
          }
          final String _tmpUserPublicId;
          if (_cursor.isNull(_cursorIndexOfUserPublicId)) {
            _tmpUserPublicId = null;
          } else {
            _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
          }
          final ActivityWeatherRoom _tmpWheater;
          if (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
            _tmpWheater = null;
          } else {
            final List<ConditionItemRoom> _tmpConditions;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfConditions)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
            }
            _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
            final MainInfoRoom _tmpMain;
            final Float/* Float */ _tmpTemp;
            if (_cursor.isNull(_cursorIndexOfTemp)) {
              _tmpTemp = null;
            } else {
              _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
            }
            final Float/* Float */ _tmpHumidity;
            if (_cursor.isNull(_cursorIndexOfHumidity)) {
              _tmpHumidity = null;
            } else {
              _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
            }
            final Float/* Float */ _tmpTempMin;
            if (_cursor.isNull(_cursorIndexOfTempMin)) {
              _tmpTempMin = null;
            } else {
              _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
            }
            final Float/* Float */ _tmpTempMax;
            if (_cursor.isNull(_cursorIndexOfTempMax)) {
              _tmpTempMax = null;
            } else {
              _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
            }
            _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
            final WindInfoRoom _tmpWind;
            final Float/* Float */ _tmpSpeed;
            if (_cursor.isNull(_cursorIndexOfSpeed)) {
              _tmpSpeed = null;
            } else {
              _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
            }
            final Integer/* Int */ _tmpDeg;
            if (_cursor.isNull(_cursorIndexOfDeg)) {
              _tmpDeg = null;
            } else {
              _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
            }
            _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
            _tmpWheater = new ActivityWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
          }
          final ActivityStarRoom _tmpStar;
          if (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
            _tmpStar = null;
          } else {
            final Integer/* Int */ _tmpStarsUser;
            if (_cursor.isNull(_cursorIndexOfStarsUser)) {
              _tmpStarsUser = null;
            } else {
              _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
            }
            final String _tmpDescriptionStarsUser;
            if (_cursor.isNull(_cursorIndexOfDescriptionStarsUser)) {
              _tmpDescriptionStarsUser = null;
            } else {
              _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
            }
            final String _tmpStartDateStarsUser;
            if (_cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
              _tmpStartDateStarsUser = null;
            } else {
              _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
            }
            _tmpStar = new ActivityStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
          }
          _tmpActivityRoom = new ActivityRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
          // The child lists are taken from the maps by the route's uuidLocal, with an empty list
          // when the key is absent.
          final ArrayList<ActivityInstantRoom> _tmpActivityInstantsCollection_1 = _collectionActivityInstants.get(_cursor.getString(_cursorIndexOfUuidLocal));
          final ArrayList<ActivityInstantRoom> _tmpActivityInstantsCollection_2 = _tmpActivityInstantsCollection_1 != null ?_tmpActivityInstantsCollection_1 : new ArrayList<ActivityInstantRoom>();
          final ArrayList<ActivityBattConsumedRoom> _tmpActivityBatteriesCollection_1 = _collectionActivityBatteries.get(_cursor.getString(_cursorIndexOfUuidLocal));
          final ArrayList<ActivityBattConsumedRoom> _tmpActivityBatteriesCollection_2 = _tmpActivityBatteriesCollection_1 != null ?_tmpActivityBatteriesCollection_1 : new ArrayList<ActivityBattConsumedRoom>();
          _result = new ActivityCompleteRoom();
          _result.activityRoom = _tmpActivityRoom;
          _result.setActivityInstants(_tmpActivityInstantsCollection_2);
          _result.setActivityBatteries(_tmpActivityBatteriesCollection_2);
        } else {
          _result = null;
        }
        // Commits a transaction that only read, then returns the built result or null.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every route in one state as bare ActivityRoom objects without samples or battery rows.
   * The order is whatever SQLite yields, since the SQL has no ORDER BY. A state that no route has
   * gives an empty list, not null.
   */
  @Override
  public List<ActivityRoom> findAllRoutesByState(final String state) {
    final String _sql = "SELECT * from RoutesRoom WHERE state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null state binds NULL. state = NULL never matches, so passing null returns an empty list.
    if (state == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, state);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuidLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidLocal");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUuid");
      final int _cursorIndexOfObjectVinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "objectVinNumber");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfActivityDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDifficulty");
      final int _cursorIndexOfActivityVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "activityVisibility");
      final int _cursorIndexOfTerrainType = CursorUtil.getColumnIndexOrThrow(_cursor, "terrainType");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStopDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDate");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfRideTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rideTime");
      final int _cursorIndexOfRideDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "rideDistance");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMaxSpeedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedDistance");
      final int _cursorIndexOfMaxSpeedElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedElevation");
      final int _cursorIndexOfAvgPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceKm");
      final int _cursorIndexOfBestPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceKm");
      final int _cursorIndexOfAvgPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceMi");
      final int _cursorIndexOfBestPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceMi");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfStartLon = CursorUtil.getColumnIndexOrThrow(_cursor, "startLon");
      final int _cursorIndexOfStopLat = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLat");
      final int _cursorIndexOfStopLon = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLon");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMaxCadenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceDistance");
      final int _cursorIndexOfMaxCadenceElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceElevation");
      final int _cursorIndexOfMaxMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMotor");
      final int _cursorIndexOfMaxTorque = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTorque");
      final int _cursorIndexOfUserPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPublicId");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
      final int _cursorIndexOfTempMin = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMin");
      final int _cursorIndexOfTempMax = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMax");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfDeg = CursorUtil.getColumnIndexOrThrow(_cursor, "deg");
      final int _cursorIndexOfStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "starsUser");
      final int _cursorIndexOfDescriptionStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionStarsUser");
      final int _cursorIndexOfStartDateStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateStarsUser");
      // getCount sizes the list to the row count before the loop. Each row then becomes one
      // ActivityRoom, mapped by the same rules as in findRouteByIAndStatus.
      final List<ActivityRoom> _result = new ArrayList<ActivityRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActivityRoom _item;
        final String _tmpUuidLocal;
        if (_cursor.isNull(_cursorIndexOfUuidLocal)) {
          _tmpUuidLocal = null;
        } else {
          _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpDeviceUuid;
        if (_cursor.isNull(_cursorIndexOfDeviceUuid)) {
          _tmpDeviceUuid = null;
        } else {
          _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
        }
        final String _tmpObjectVinNumber;
        if (_cursor.isNull(_cursorIndexOfObjectVinNumber)) {
          _tmpObjectVinNumber = null;
        } else {
          _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
        }
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpActivityDifficulty;
        if (_cursor.isNull(_cursorIndexOfActivityDifficulty)) {
          _tmpActivityDifficulty = null;
        } else {
          _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
        }
        final String _tmpActivityVisibility;
        if (_cursor.isNull(_cursorIndexOfActivityVisibility)) {
          _tmpActivityVisibility = null;
        } else {
          _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
        }
        final String _tmpTerrainType;
        if (_cursor.isNull(_cursorIndexOfTerrainType)) {
          _tmpTerrainType = null;
        } else {
          _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
        }
        final Date _tmpStartDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
        final Date _tmpStopDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStopDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
        }
        _tmpStopDate = __dalrarelOneConverters.fromTimestamp(_tmp_1);
        final int _tmpTotalTime;
        _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
        final int _tmpRideTime;
        _tmpRideTime = _cursor.getInt(_cursorIndexOfRideTime);
        final int _tmpRideDistance;
        _tmpRideDistance = _cursor.getInt(_cursorIndexOfRideDistance);
        final float _tmpAvgSpeed;
        _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        final float _tmpMaxSpeed;
        _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        final Integer/* Int */ _tmpMaxSpeedDistance;
        if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
          _tmpMaxSpeedDistance = null;
        } else {
          _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
        }
        final Float/* Float */ _tmpMaxSpeedElevation;
        if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
          _tmpMaxSpeedElevation = null;
        } else {
          _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
        }
        final Integer/* Int */ _tmpAvgPaceKm;
        if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
          _tmpAvgPaceKm = null;
        } else {
          _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
        }
        final Integer/* Int */ _tmpBestPaceKm;
        if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
          _tmpBestPaceKm = null;
        } else {
          _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
        }
        final Integer/* Int */ _tmpAvgPaceMi;
        if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
          _tmpAvgPaceMi = null;
        } else {
          _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
        }
        final Integer/* Int */ _tmpBestPaceMi;
        if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
          _tmpBestPaceMi = null;
        } else {
          _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
        }
        final Double/* Double */ _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
        }
        final Double/* Double */ _tmpStartLon;
        if (_cursor.isNull(_cursorIndexOfStartLon)) {
          _tmpStartLon = null;
        } else {
          _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
        }
        final Double/* Double */ _tmpStopLat;
        if (_cursor.isNull(_cursorIndexOfStopLat)) {
          _tmpStopLat = null;
        } else {
          _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
        }
        final Double/* Double */ _tmpStopLon;
        if (_cursor.isNull(_cursorIndexOfStopLon)) {
          _tmpStopLon = null;
        } else {
          _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
        }
        final Integer/* Int */ _tmpAvgCadence;
        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
          _tmpAvgCadence = null;
        } else {
          _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        }
        final Integer/* Int */ _tmpMaxCadence;
        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
          _tmpMaxCadence = null;
        } else {
          _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        }
        final Integer/* Int */ _tmpMaxCadenceDistance;
        if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
          _tmpMaxCadenceDistance = null;
        } else {
          _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
        }
        final Float/* Float */ _tmpMaxCadenceElevation;
        if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
          _tmpMaxCadenceElevation = null;
        } else {
          _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
        }
        final Float/* Float */ _tmpMaxMotor;
        if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
          _tmpMaxMotor = null;
        } else {
          _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
        }
        final Integer/* Int */ _tmpMaxTorque;
        if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
          _tmpMaxTorque = null;
        } else {
          _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
        }
        final String _tmpUserPublicId;
        if (_cursor.isNull(_cursorIndexOfUserPublicId)) {
          _tmpUserPublicId = null;
        } else {
          _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
        }
        final ActivityWeatherRoom _tmpWheater;
        if (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
          _tmpWheater = null;
        } else {
          final List<ConditionItemRoom> _tmpConditions;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfConditions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
          }
          _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
          final MainInfoRoom _tmpMain;
          final Float/* Float */ _tmpTemp;
          if (_cursor.isNull(_cursorIndexOfTemp)) {
            _tmpTemp = null;
          } else {
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
          }
          final Float/* Float */ _tmpHumidity;
          if (_cursor.isNull(_cursorIndexOfHumidity)) {
            _tmpHumidity = null;
          } else {
            _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
          }
          final Float/* Float */ _tmpTempMin;
          if (_cursor.isNull(_cursorIndexOfTempMin)) {
            _tmpTempMin = null;
          } else {
            _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
          }
          final Float/* Float */ _tmpTempMax;
          if (_cursor.isNull(_cursorIndexOfTempMax)) {
            _tmpTempMax = null;
          } else {
            _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
          }
          _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
          final WindInfoRoom _tmpWind;
          final Float/* Float */ _tmpSpeed;
          if (_cursor.isNull(_cursorIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          }
          final Integer/* Int */ _tmpDeg;
          if (_cursor.isNull(_cursorIndexOfDeg)) {
            _tmpDeg = null;
          } else {
            _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
          }
          _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
          _tmpWheater = new ActivityWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
        }
        final ActivityStarRoom _tmpStar;
        if (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
          _tmpStar = null;
        } else {
          final Integer/* Int */ _tmpStarsUser;
          if (_cursor.isNull(_cursorIndexOfStarsUser)) {
            _tmpStarsUser = null;
          } else {
            _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
          }
          final String _tmpDescriptionStarsUser;
          if (_cursor.isNull(_cursorIndexOfDescriptionStarsUser)) {
            _tmpDescriptionStarsUser = null;
          } else {
            _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
          }
          final String _tmpStartDateStarsUser;
          if (_cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
            _tmpStartDateStarsUser = null;
          } else {
            _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
          }
          _tmpStar = new ActivityStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
        }
        _item = new ActivityRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
        _result.add(_item);
      }
      // The returned list is a new ArrayList created for this call.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * List overload of findAllRoutesByState: returns routes whose state is any of the given values,
   * without child rows and in no set order. stateList must be non-null, and an empty list yields
   * an empty IN () and so an empty result.
   */
  @Override
  public List<ActivityRoom> findAllRoutesByState(final List<String> stateList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * from RoutesRoom WHERE state IN (");
    // One placeholder per entry, bound in list order; a null entry binds NULL and matches nothing.
    final int _inputSize = stateList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : stateList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // No transaction and no cursor copy here: a single SELECT is read straight through once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuidLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidLocal");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfDeviceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceUuid");
      final int _cursorIndexOfObjectVinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "objectVinNumber");
      final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfActivityDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDifficulty");
      final int _cursorIndexOfActivityVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "activityVisibility");
      final int _cursorIndexOfTerrainType = CursorUtil.getColumnIndexOrThrow(_cursor, "terrainType");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfStopDate = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDate");
      final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
      final int _cursorIndexOfRideTime = CursorUtil.getColumnIndexOrThrow(_cursor, "rideTime");
      final int _cursorIndexOfRideDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "rideDistance");
      final int _cursorIndexOfAvgSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgSpeed");
      final int _cursorIndexOfMaxSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeed");
      final int _cursorIndexOfMaxSpeedDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedDistance");
      final int _cursorIndexOfMaxSpeedElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxSpeedElevation");
      final int _cursorIndexOfAvgPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceKm");
      final int _cursorIndexOfBestPaceKm = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceKm");
      final int _cursorIndexOfAvgPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "avgPaceMi");
      final int _cursorIndexOfBestPaceMi = CursorUtil.getColumnIndexOrThrow(_cursor, "bestPaceMi");
      final int _cursorIndexOfStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "startLat");
      final int _cursorIndexOfStartLon = CursorUtil.getColumnIndexOrThrow(_cursor, "startLon");
      final int _cursorIndexOfStopLat = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLat");
      final int _cursorIndexOfStopLon = CursorUtil.getColumnIndexOrThrow(_cursor, "stopLon");
      final int _cursorIndexOfAvgCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "avgCadence");
      final int _cursorIndexOfMaxCadence = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadence");
      final int _cursorIndexOfMaxCadenceDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceDistance");
      final int _cursorIndexOfMaxCadenceElevation = CursorUtil.getColumnIndexOrThrow(_cursor, "maxCadenceElevation");
      final int _cursorIndexOfMaxMotor = CursorUtil.getColumnIndexOrThrow(_cursor, "maxMotor");
      final int _cursorIndexOfMaxTorque = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTorque");
      final int _cursorIndexOfUserPublicId = CursorUtil.getColumnIndexOrThrow(_cursor, "userPublicId");
      final int _cursorIndexOfConditions = CursorUtil.getColumnIndexOrThrow(_cursor, "conditions");
      final int _cursorIndexOfTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "temp");
      final int _cursorIndexOfHumidity = CursorUtil.getColumnIndexOrThrow(_cursor, "humidity");
      final int _cursorIndexOfTempMin = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMin");
      final int _cursorIndexOfTempMax = CursorUtil.getColumnIndexOrThrow(_cursor, "tempMax");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfDeg = CursorUtil.getColumnIndexOrThrow(_cursor, "deg");
      final int _cursorIndexOfStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "starsUser");
      final int _cursorIndexOfDescriptionStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "descriptionStarsUser");
      final int _cursorIndexOfStartDateStarsUser = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateStarsUser");
      final List<ActivityRoom> _result = new ArrayList<ActivityRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ActivityRoom _item_1;
        final String _tmpUuidLocal;
        if (_cursor.isNull(_cursorIndexOfUuidLocal)) {
          _tmpUuidLocal = null;
        } else {
          _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final String _tmpDeviceUuid;
        if (_cursor.isNull(_cursorIndexOfDeviceUuid)) {
          _tmpDeviceUuid = null;
        } else {
          _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
        }
        final String _tmpObjectVinNumber;
        if (_cursor.isNull(_cursorIndexOfObjectVinNumber)) {
          _tmpObjectVinNumber = null;
        } else {
          _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
        }
        final String _tmpActivityName;
        if (_cursor.isNull(_cursorIndexOfActivityName)) {
          _tmpActivityName = null;
        } else {
          _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpActivityDifficulty;
        if (_cursor.isNull(_cursorIndexOfActivityDifficulty)) {
          _tmpActivityDifficulty = null;
        } else {
          _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
        }
        final String _tmpActivityVisibility;
        if (_cursor.isNull(_cursorIndexOfActivityVisibility)) {
          _tmpActivityVisibility = null;
        } else {
          _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
        }
        final String _tmpTerrainType;
        if (_cursor.isNull(_cursorIndexOfTerrainType)) {
          _tmpTerrainType = null;
        } else {
          _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
        }
        final Date _tmpStartDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfStartDate);
        }
        _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
        final Date _tmpStopDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStopDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
        }
        _tmpStopDate = __dalrarelOneConverters.fromTimestamp(_tmp_1);
        final int _tmpTotalTime;
        _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
        final int _tmpRideTime;
        _tmpRideTime = _cursor.getInt(_cursorIndexOfRideTime);
        final int _tmpRideDistance;
        _tmpRideDistance = _cursor.getInt(_cursorIndexOfRideDistance);
        final float _tmpAvgSpeed;
        _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
        final float _tmpMaxSpeed;
        _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
        final Integer/* Int */ _tmpMaxSpeedDistance;
        if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
          _tmpMaxSpeedDistance = null;
        } else {
          _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
        }
        final Float/* Float */ _tmpMaxSpeedElevation;
        if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
          _tmpMaxSpeedElevation = null;
        } else {
          _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
        }
        final Integer/* Int */ _tmpAvgPaceKm;
        if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
          _tmpAvgPaceKm = null;
        } else {
          _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
        }
        final Integer/* Int */ _tmpBestPaceKm;
        if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
          _tmpBestPaceKm = null;
        } else {
          _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
        }
        final Integer/* Int */ _tmpAvgPaceMi;
        if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
          _tmpAvgPaceMi = null;
        } else {
          _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
        }
        final Integer/* Int */ _tmpBestPaceMi;
        if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
          _tmpBestPaceMi = null;
        } else {
          _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
        }
        final Double/* Double */ _tmpStartLat;
        if (_cursor.isNull(_cursorIndexOfStartLat)) {
          _tmpStartLat = null;
        } else {
          _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
        }
        final Double/* Double */ _tmpStartLon;
        if (_cursor.isNull(_cursorIndexOfStartLon)) {
          _tmpStartLon = null;
        } else {
          _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
        }
        final Double/* Double */ _tmpStopLat;
        if (_cursor.isNull(_cursorIndexOfStopLat)) {
          _tmpStopLat = null;
        } else {
          _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
        }
        final Double/* Double */ _tmpStopLon;
        if (_cursor.isNull(_cursorIndexOfStopLon)) {
          _tmpStopLon = null;
        } else {
          _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
        }
        final Integer/* Int */ _tmpAvgCadence;
        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
          _tmpAvgCadence = null;
        } else {
          _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
        }
        final Integer/* Int */ _tmpMaxCadence;
        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
          _tmpMaxCadence = null;
        } else {
          _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
        }
        final Integer/* Int */ _tmpMaxCadenceDistance;
        if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
          _tmpMaxCadenceDistance = null;
        } else {
          _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
        }
        final Float/* Float */ _tmpMaxCadenceElevation;
        if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
          _tmpMaxCadenceElevation = null;
        } else {
          _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
        }
        final Float/* Float */ _tmpMaxMotor;
        if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
          _tmpMaxMotor = null;
        } else {
          _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
        }
        final Integer/* Int */ _tmpMaxTorque;
        if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
          _tmpMaxTorque = null;
        } else {
          _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
        }
        final String _tmpUserPublicId;
        if (_cursor.isNull(_cursorIndexOfUserPublicId)) {
          _tmpUserPublicId = null;
        } else {
          _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
        }
        final ActivityWeatherRoom _tmpWheater;
        if (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
          _tmpWheater = null;
        } else {
          final List<ConditionItemRoom> _tmpConditions;
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfConditions)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
          }
          _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
          final MainInfoRoom _tmpMain;
          final Float/* Float */ _tmpTemp;
          if (_cursor.isNull(_cursorIndexOfTemp)) {
            _tmpTemp = null;
          } else {
            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
          }
          final Float/* Float */ _tmpHumidity;
          if (_cursor.isNull(_cursorIndexOfHumidity)) {
            _tmpHumidity = null;
          } else {
            _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
          }
          final Float/* Float */ _tmpTempMin;
          if (_cursor.isNull(_cursorIndexOfTempMin)) {
            _tmpTempMin = null;
          } else {
            _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
          }
          final Float/* Float */ _tmpTempMax;
          if (_cursor.isNull(_cursorIndexOfTempMax)) {
            _tmpTempMax = null;
          } else {
            _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
          }
          _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
          final WindInfoRoom _tmpWind;
          final Float/* Float */ _tmpSpeed;
          if (_cursor.isNull(_cursorIndexOfSpeed)) {
            _tmpSpeed = null;
          } else {
            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
          }
          final Integer/* Int */ _tmpDeg;
          if (_cursor.isNull(_cursorIndexOfDeg)) {
            _tmpDeg = null;
          } else {
            _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
          }
          _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
          _tmpWheater = new ActivityWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
        }
        final ActivityStarRoom _tmpStar;
        if (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
          _tmpStar = null;
        } else {
          final Integer/* Int */ _tmpStarsUser;
          if (_cursor.isNull(_cursorIndexOfStarsUser)) {
            _tmpStarsUser = null;
          } else {
            _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
          }
          final String _tmpDescriptionStarsUser;
          if (_cursor.isNull(_cursorIndexOfDescriptionStarsUser)) {
            _tmpDescriptionStarsUser = null;
          } else {
            _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
          }
          final String _tmpStartDateStarsUser;
          if (_cursor.isNull(_cursorIndexOfStartDateStarsUser)) {
            _tmpStartDateStarsUser = null;
          } else {
            _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
          }
          _tmpStar = new ActivityStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
        }
        _item_1 = new ActivityRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts RoutesRoom rows whose state is one of the values in stateList; the SQL applies no other
   * condition.
   */
  @Override
  public long countRoutesByUserAndState(final List<String> stateList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // COUNT(*) returns exactly one row even when nothing matches, so the count is read from column
    // 0 of the first row. For an empty stateList the count is 0.
    _stringBuilder.append("SELECT COUNT(*) from RoutesRoom WHERE state IN (");
    final int _inputSize = stateList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : stateList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        // Falls back to 0 if the cursor holds no row at all.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts one route's samples whose hh column is not NULL; samples with no value there are not
   * counted.
   */
  @Override
  public long countHealthData(final String idRoute) {
    // idRoute is compared with the given id. With a null id, idRoute = NULL never holds and the
    // count is 0.
    final String _sql = "SELECT COUNT(*) FROM RouteInstantsRoom WHERE idRoute = ? AND hh IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idRoute == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idRoute);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fills the lists in _map with RouteInstantsRoom rows whose idRoute is one of the map's keys,
   * appending to the caller's lists in place. It opens no transaction of its own; both callers
   * invoke it inside theirs, so its reads join that transaction.
   */
  private void __fetchRelationshipRouteInstantsAsActivityInstantRoom(
      final HashMap<String, ArrayList<ActivityInstantRoom>> _map) {
    // An empty key set means there are no routes, so no query runs and the lists stay as they are.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Worked example: 2500 keys lead to recursive calls with 999, 999 and 502 keys. Each inner map
    // holds the same ArrayList objects as _map, so rows fetched for a batch land in the lists the
    // caller will read.
    if (_map.size() > 999) {
      // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit
      HashMap<String, ArrayList<ActivityInstantRoom>> _tmpInnerMap = new HashMap<String, ArrayList<ActivityInstantRoom>>(999);
      int _tmpIndex = 0;
      for (String _mapKey : __mapKeySet) {
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        // When the inner map reaches 999 entries, it is fetched and replaced by a fresh map, and
        // the counter restarts at 0.
        if (_tmpIndex == 999) {
          __fetchRelationshipRouteInstantsAsActivityInstantRoom(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, ArrayList<ActivityInstantRoom>>(999);
          _tmpIndex = 0;
        }
      }
      // Keys left over after the last full batch are fetched last. With an exact multiple of 999
      // keys, such as 1998, nothing is left and this call is skipped.
      if (_tmpIndex > 0) {
        __fetchRelationshipRouteInstantsAsActivityInstantRoom(_tmpInnerMap);
      }
      return;
    }
    // Names all 60 columns in a fixed order, which lets the reader below use positions 0 to 59
    // instead of looking columns up by name.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `idRoute`,`idRouteInstant`,`counter`,`ts`,`la`,`lo`,`sp`,`gd`,`ge`,`aw`,`accuracyH`,`distanceM`,`accRideTimeInMillis`,`qa`,`or`,`oe`,`vinNumber`,`odometryM`,`mb`,`ab`,`al`,`wp`,`cp`,`mh`,`mm`,`mt`,`rw`,`tt`,`mw`,`tm`,`hh`,`ho`,`ht`,`hb`,`hr`,`hv`,`batt1_vl`,`batt1_tm`,`batt1_po`,`batt1_cc`,`batt1_sc`,`batt1_bc`,`batt1_ch`,`batt1_cm`,`batt2_vl`,`batt2_tm`,`batt2_po`,`batt2_cc`,`batt2_sc`,`batt2_bc`,`batt2_ch`,`batt2_cm`,`batt3_vl`,`batt3_tm`,`batt3_po`,`batt3_cc`,`batt3_sc`,`batt3_bc`,`batt3_ch`,`batt3_cm` FROM `RouteInstantsRoom` WHERE `idRoute` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound at indices 1 to n in key-set iteration order; it is the same set whose size
    // produced the n placeholders.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false: no cursor copy, since this cursor is read once from front to back.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the position of idRoute, which matches each row to its list. A result of -1 would
      // mean the column is absent, and the method would return with the lists unchanged; the
      // finally block still closes the cursor on that early return.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idRoute");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These hard-coded positions follow the SELECT list above, so adding or reordering a column
      // there requires updating these numbers.
      final int _cursorIndexOfIdRoute = 0;
      final int _cursorIndexOfIdRouteInstant = 1;
      final int _cursorIndexOfCounter = 2;
      final int _cursorIndexOfTs = 3;
      final int _cursorIndexOfLa = 4;
      final int _cursorIndexOfLo = 5;
      final int _cursorIndexOfSp = 6;
      final int _cursorIndexOfGd = 7;
      final int _cursorIndexOfGe = 8;
      final int _cursorIndexOfAw = 9;
      final int _cursorIndexOfAccuracyH = 10;
      final int _cursorIndexOfDistanceM = 11;
      final int _cursorIndexOfAccRideTimeInMillis = 12;
      final int _cursorIndexOfQa = 13;
      final int _cursorIndexOfOr = 14;
      final int _cursorIndexOfOe = 15;
      final int _cursorIndexOfVinNumber = 16;
      final int _cursorIndexOfOdometryM = 17;
      final int _cursorIndexOfMb = 18;
      final int _cursorIndexOfAb = 19;
      final int _cursorIndexOfAl = 20;
      final int _cursorIndexOfWp = 21;
      final int _cursorIndexOfCp = 22;
      final int _cursorIndexOfMh = 23;
      final int _cursorIndexOfMm = 24;
      final int _cursorIndexOfMt = 25;
      final int _cursorIndexOfRw = 26;
      final int _cursorIndexOfTt = 27;
      final int _cursorIndexOfMw = 28;
      final int _cursorIndexOfTm = 29;
      final int _cursorIndexOfHh = 30;
      final int _cursorIndexOfHo = 31;
      final int _cursorIndexOfHt = 32;
      final int _cursorIndexOfHb = 33;
      final int _cursorIndexOfHr = 34;
      final int _cursorIndexOfHv = 35;
      final int _cursorIndexOfBatt1Vl = 36;
      final int _cursorIndexOfBatt1Tm = 37;
      final int _cursorIndexOfBatt1Po = 38;
      final int _cursorIndexOfBatt1Cc = 39;
      final int _cursorIndexOfBatt1Sc = 40;
      final int _cursorIndexOfBatt1Bc = 41;
      final int _cursorIndexOfBatt1Ch = 42;
      final int _cursorIndexOfBatt1Cm = 43;
      final int _cursorIndexOfBatt2Vl = 44;
      final int _cursorIndexOfBatt2Tm = 45;
      final int _cursorIndexOfBatt2Po = 46;
      final int _cursorIndexOfBatt2Cc = 47;
      final int _cursorIndexOfBatt2Sc = 48;
      final int _cursorIndexOfBatt2Bc = 49;
      final int _cursorIndexOfBatt2Ch = 50;
      final int _cursorIndexOfBatt2Cm = 51;
      final int _cursorIndexOfBatt3Vl = 52;
      final int _cursorIndexOfBatt3Tm = 53;
      final int _cursorIndexOfBatt3Po = 54;
      final int _cursorIndexOfBatt3Cc = 55;
      final int _cursorIndexOfBatt3Sc = 56;
      final int _cursorIndexOfBatt3Bc = 57;
      final int _cursorIndexOfBatt3Ch = 58;
      final int _cursorIndexOfBatt3Cm = 59;
      // Rows arrive in no guaranteed order, because the SQL has no ORDER BY. Each route's list
      // therefore holds its samples in whatever order SQLite returns them, and callers that need
      // counter or ts order must sort.
      while(_cursor.moveToNext()) {
        // The row's idRoute picks the target list. A row whose key is not in this map, which may
        // be only a batch map, is skipped.
        final ArrayList<ActivityInstantRoom> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ActivityInstantRoom _item_1;
          final String _tmpIdRoute;
          if (_cursor.isNull(_cursorIndexOfIdRoute)) {
            _tmpIdRoute = null;
          } else {
            _tmpIdRoute = _cursor.getString(_cursorIndexOfIdRoute);
          }
          final int _tmpIdRouteInstant;
          // Primitive sample fields are read without NULL checks. The nullable ones check isNull
          // so that a NULL comes back as null.
          _tmpIdRouteInstant = _cursor.getInt(_cursorIndexOfIdRouteInstant);
          final int _tmpCounter;
          _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
          final long _tmpTs;
          _tmpTs = _cursor.getLong(_cursorIndexOfTs);
          final double _tmpLa;
          _tmpLa = _cursor.getDouble(_cursorIndexOfLa);
          final double _tmpLo;
          _tmpLo = _cursor.getDouble(_cursorIndexOfLo);
          final Float/* Float */ _tmpSp;
          if (_cursor.isNull(_cursorIndexOfSp)) {
            _tmpSp = null;
          } else {
            _tmpSp = _cursor.getFloat(_cursorIndexOfSp);
          }
          final int _tmpGd;
          _tmpGd = _cursor.getInt(_cursorIndexOfGd);
          final Float/* Float */ _tmpGe;
          if (_cursor.isNull(_cursorIndexOfGe)) {
            _tmpGe = null;
          } else {
            _tmpGe = _cursor.getFloat(_cursorIndexOfGe);
          }
          final String _tmpAw;
          if (_cursor.isNull(_cursorIndexOfAw)) {
            _tmpAw = null;
          } else {
            _tmpAw = _cursor.getString(_cursorIndexOfAw);
          }
          final Integer/* Int */ _tmpAccuracyH;
          if (_cursor.isNull(_cursorIndexOfAccuracyH)) {
            _tmpAccuracyH = null;
          } else {
            _tmpAccuracyH = _cursor.getInt(_cursorIndexOfAccuracyH);
          }
          final Float/* Float */ _tmpDistanceM;
          if (_cursor.isNull(_cursorIndexOfDistanceM)) {
            _tmpDistanceM = null;
          } else {
            _tmpDistanceM = _cursor.getFloat(_cursorIndexOfDistanceM);
          }
          final Long/* Long */ _tmpAccRideTimeInMillis;
          if (_cursor.isNull(_cursorIndexOfAccRideTimeInMillis)) {
            _tmpAccRideTimeInMillis = null;
          } else {
            _tmpAccRideTimeInMillis = _cursor.getLong(_cursorIndexOfAccRideTimeInMillis);
          }
          final String _tmpQa;
          if (_cursor.isNull(_cursorIndexOfQa)) {
            _tmpQa = null;
          } else {
            _tmpQa = _cursor.getString(_cursorIndexOfQa);
          }
          final Integer/* Int */ _tmpOr;
          if (_cursor.isNull(_cursorIndexOfOr)) {
            _tmpOr = null;
          } else {
            _tmpOr = _cursor.getInt(_cursorIndexOfOr);
          }
          final String _tmpOe;
          if (_cursor.isNull(_cursorIndexOfOe)) {
            _tmpOe = null;
          } else {
            _tmpOe = _cursor.getString(_cursorIndexOfOe);
          }
          final String _tmpVinNumber;
          if (_cursor.isNull(_cursorIndexOfVinNumber)) {
            _tmpVinNumber = null;
          } else {
            _tmpVinNumber = _cursor.getString(_cursorIndexOfVinNumber);
          }
          final Long/* Long */ _tmpOdometryM;
          if (_cursor.isNull(_cursorIndexOfOdometryM)) {
            _tmpOdometryM = null;
          } else {
            _tmpOdometryM = _cursor.getLong(_cursorIndexOfOdometryM);
          }
          final Integer/* Int */ _tmpMb;
          if (_cursor.isNull(_cursorIndexOfMb)) {
            _tmpMb = null;
          } else {
            _tmpMb = _cursor.getInt(_cursorIndexOfMb);
          }
          final String _tmpAb;
          if (_cursor.isNull(_cursorIndexOfAb)) {
            _tmpAb = null;
          } else {
            _tmpAb = _cursor.getString(_cursorIndexOfAb);
          }
          final Integer/* Int */ _tmpAl;
          if (_cursor.isNull(_cursorIndexOfAl)) {
            _tmpAl = null;
          } else {
            _tmpAl = _cursor.getInt(_cursorIndexOfAl);
          }
          final Integer/* Int */ _tmpWp;
          if (_cursor.isNull(_cursorIndexOfWp)) {
            _tmpWp = null;
          } else {
            _tmpWp = _cursor.getInt(_cursorIndexOfWp);
          }
          final Integer/* Int */ _tmpCp;
          if (_cursor.isNull(_cursorIndexOfCp)) {
            _tmpCp = null;
          } else {
            _tmpCp = _cursor.getInt(_cursorIndexOfCp);
          }
          final Float/* Float */ _tmpMh;
          if (_cursor.isNull(_cursorIndexOfMh)) {
            _tmpMh = null;
          } else {
            _tmpMh = _cursor.getFloat(_cursorIndexOfMh);
          }
          final Float/* Float */ _tmpMm;
          if (_cursor.isNull(_cursorIndexOfMm)) {
            _tmpMm = null;
          } else {
            _tmpMm = _cursor.getFloat(_cursorIndexOfMm);
          }
          final Integer/* Int */ _tmpMt;
          if (_cursor.isNull(_cursorIndexOfMt)) {
            _tmpMt = null;
          } else {
            _tmpMt = _cursor.getInt(_cursorIndexOfMt);
          }
          final Float/* Float */ _tmpRw;
          if (_cursor.isNull(_cursorIndexOfRw)) {
            _tmpRw = null;
          } else {
            _tmpRw = _cursor.getFloat(_cursorIndexOfRw);
          }
          final Integer/* Int */ _tmpTt;
          if (_cursor.isNull(_cursorIndexOfTt)) {
            _tmpTt = null;
          } else {
            _tmpTt = _cursor.getInt(_cursorIndexOfTt);
          }
          final Integer/* Int */ _tmpMw;
          if (_cursor.isNull(_cursorIndexOfMw)) {
            _tmpMw = null;
          } else {
            _tmpMw = _cursor.getInt(_cursorIndexOfMw);
          }
          final Integer/* Int */ _tmpTm;
          if (_cursor.isNull(_cursorIndexOfTm)) {
            _tmpTm = null;
          } else {
            _tmpTm = _cursor.getInt(_cursorIndexOfTm);
          }
          final Integer/* Int */ _tmpHh;
          if (_cursor.isNull(_cursorIndexOfHh)) {
            _tmpHh = null;
          } else {
            _tmpHh = _cursor.getInt(_cursorIndexOfHh);
          }
          final Integer/* Int */ _tmpHo;
          if (_cursor.isNull(_cursorIndexOfHo)) {
            _tmpHo = null;
          } else {
            _tmpHo = _cursor.getInt(_cursorIndexOfHo);
          }
          final Integer/* Int */ _tmpHt;
          if (_cursor.isNull(_cursorIndexOfHt)) {
            _tmpHt = null;
          } else {
            _tmpHt = _cursor.getInt(_cursorIndexOfHt);
          }
          final Integer/* Int */ _tmpHb;
          if (_cursor.isNull(_cursorIndexOfHb)) {
            _tmpHb = null;
          } else {
            _tmpHb = _cursor.getInt(_cursorIndexOfHb);
          }
          final Integer/* Int */ _tmpHr;
          if (_cursor.isNull(_cursorIndexOfHr)) {
            _tmpHr = null;
          } else {
            _tmpHr = _cursor.getInt(_cursorIndexOfHr);
          }
          final Integer/* Int */ _tmpHv;
          if (_cursor.isNull(_cursorIndexOfHv)) {
            _tmpHv = null;
          } else {
            _tmpHv = _cursor.getInt(_cursorIndexOfHv);
          }
          final ActivityInstantBattRoom _tmpBatt1;
          // A battery part is null only when all eight of its columns are NULL. A single stored
          // value rebuilds the whole ActivityInstantBattRoom, with nulls in the other seven slots.
          // Batteries 2 and 3 below follow the same rule on their own blocks.
          if (_cursor.isNull(_cursorIndexOfBatt1Vl) && _cursor.isNull(_cursorIndexOfBatt1Tm) && _cursor.isNull(_cursorIndexOfBatt1Po) && _cursor.isNull(_cursorIndexOfBatt1Cc) && _cursor.isNull(_cursorIndexOfBatt1Sc) && _cursor.isNull(_cursorIndexOfBatt1Bc) && _cursor.isNull(_cursorIndexOfBatt1Ch) && _cursor.isNull(_cursorIndexOfBatt1Cm)) {
            _tmpBatt1 = null;
          } else {
            final Float/* Float */ _tmpVl;
            if (_cursor.isNull(_cursorIndexOfBatt1Vl)) {
              _tmpVl = null;
            } else {
              _tmpVl = _cursor.getFloat(_cursorIndexOfBatt1Vl);
            }
            final Integer/* Int */ _tmpTime;
            if (_cursor.isNull(_cursorIndexOfBatt1Tm)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getInt(_cursorIndexOfBatt1Tm);
            }
            final Float/* Float */ _tmpPo;
            if (_cursor.isNull(_cursorIndexOfBatt1Po)) {
              _tmpPo = null;
            } else {
              _tmpPo = _cursor.getFloat(_cursorIndexOfBatt1Po);
            }
            final Float/* Float */ _tmpCc;
            if (_cursor.isNull(_cursorIndexOfBatt1Cc)) {
              _tmpCc = null;
            } else {
              _tmpCc = _cursor.getFloat(_cursorIndexOfBatt1Cc);
            }
            final Integer/* Int */ _tmpSc;
            if (_cursor.isNull(_cursorIndexOfBatt1Sc)) {
              _tmpSc = null;
            } else {
              _tmpSc = _cursor.getInt(_cursorIndexOfBatt1Sc);
            }
            final Integer/* Int */ _tmpBc;
            if (_cursor.isNull(_cursorIndexOfBatt1Bc)) {
              _tmpBc = null;
            } else {
              _tmpBc = _cursor.getInt(_cursorIndexOfBatt1Bc);
            }
            final Float/* Float */ _tmpCh;
            if (_cursor.isNull(_cursorIndexOfBatt1Ch)) {
              _tmpCh = null;
            } else {
              _tmpCh = _cursor.getFloat(_cursorIndexOfBatt1Ch);
            }
            final Float/* Float */ _tmpCm;
            if (_cursor.isNull(_cursorIndexOfBatt1Cm)) {
              _tmpCm = null;
            } else {
              _tmpCm = _cursor.getFloat(_cursorIndexOfBatt1Cm);
            }
            _tmpBatt1 = new ActivityInstantBattRoom(_tmpVl,_tmpTime,_tmpPo,_tmpCc,_tmpSc,_tmpBc,_tmpCh,_tmpCm);
          }
          final ActivityInstantBattRoom _tmpBatt2;
          if (_cursor.isNull(_cursorIndexOfBatt2Vl) && _cursor.isNull(_cursorIndexOfBatt2Tm) && _cursor.isNull(_cursorIndexOfBatt2Po) && _cursor.isNull(_cursorIndexOfBatt2Cc) && _cursor.isNull(_cursorIndexOfBatt2Sc) && _cursor.isNull(_cursorIndexOfBatt2Bc) && _cursor.isNull(_cursorIndexOfBatt2Ch) && _cursor.isNull(_cursorIndexOfBatt2Cm)) {
            _tmpBatt2 = null;
          } else {
            final Float/* Float */ _tmpVl_1;
            if (_cursor.isNull(_cursorIndexOfBatt2Vl)) {
              _tmpVl_1 = null;
            } else {
              _tmpVl_1 = _cursor.getFloat(_cursorIndexOfBatt2Vl);
            }
            final Integer/* Int */ _tmpTime_1;
            if (_cursor.isNull(_cursorIndexOfBatt2Tm)) {
              _tmpTime_1 = null;
            } else {
              _tmpTime_1 = _cursor.getInt(_cursorIndexOfBatt2Tm);
            }
            final Float/* Float */ _tmpPo_1;
            if (_cursor.isNull(_cursorIndexOfBatt2Po)) {
              _tmpPo_1 = null;
            } else {
              _tmpPo_1 = _cursor.getFloat(_cursorIndexOfBatt2Po);
            }
            final Float/* Float */ _tmpCc_1;
            if (_cursor.isNull(_cursorIndexOfBatt2Cc)) {
              _tmpCc_1 = null;
            } else {
              _tmpCc_1 = _cursor.getFloat(_cursorIndexOfBatt2Cc);
            }
            final Integer/* Int */ _tmpSc_1;
            if (_cursor.isNull(_cursorIndexOfBatt2Sc)) {
              _tmpSc_1 = null;
            } else {
              _tmpSc_1 = _cursor.getInt(_cursorIndexOfBatt2Sc);
            }
            final Integer/* Int */ _tmpBc_1;
            if (_cursor.isNull(_cursorIndexOfBatt2Bc)) {
              _tmpBc_1 = null;
            } else {
              _tmpBc_1 = _cursor.getInt(_cursorIndexOfBatt2Bc);
            }
            final Float/* Float */ _tmpCh_1;
            if (_cursor.isNull(_cursorIndexOfBatt2Ch)) {
              _tmpCh_1 = null;
            } else {
              _tmpCh_1 = _cursor.getFloat(_cursorIndexOfBatt2Ch);
            }
            final Float/* Float */ _tmpCm_1;
            if (_cursor.isNull(_cursorIndexOfBatt2Cm)) {
              _tmpCm_1 = null;
            } else {
              _tmpCm_1 = _cursor.getFloat(_cursorIndexOfBatt2Cm);
            }
            _tmpBatt2 = new ActivityInstantBattRoom(_tmpVl_1,_tmpTime_1,_tmpPo_1,_tmpCc_1,_tmpSc_1,_tmpBc_1,_tmpCh_1,_tmpCm_1);
          }
          final ActivityInstantBattRoom _tmpBatt3;
          if (_cursor.isNull(_cursorIndexOfBatt3Vl) && _cursor.isNull(_cursorIndexOfBatt3Tm) && _cursor.isNull(_cursorIndexOfBatt3Po) && _cursor.isNull(_cursorIndexOfBatt3Cc) && _cursor.isNull(_cursorIndexOfBatt3Sc) && _cursor.isNull(_cursorIndexOfBatt3Bc) && _cursor.isNull(_cursorIndexOfBatt3Ch) && _cursor.isNull(_cursorIndexOfBatt3Cm)) {
            _tmpBatt3 = null;
          } else {
            final Float/* Float */ _tmpVl_2;
            if (_cursor.isNull(_cursorIndexOfBatt3Vl)) {
              _tmpVl_2 = null;
            } else {
              _tmpVl_2 = _cursor.getFloat(_cursorIndexOfBatt3Vl);
            }
            final Integer/* Int */ _tmpTime_2;
            if (_cursor.isNull(_cursorIndexOfBatt3Tm)) {
              _tmpTime_2 = null;
            } else {
              _tmpTime_2 = _cursor.getInt(_cursorIndexOfBatt3Tm);
            }
            final Float/* Float */ _tmpPo_2;
            if (_cursor.isNull(_cursorIndexOfBatt3Po)) {
              _tmpPo_2 = null;
            } else {
              _tmpPo_2 = _cursor.getFloat(_cursorIndexOfBatt3Po);
            }
            final Float/* Float */ _tmpCc_2;
            if (_cursor.isNull(_cursorIndexOfBatt3Cc)) {
              _tmpCc_2 = null;
            } else {
              _tmpCc_2 = _cursor.getFloat(_cursorIndexOfBatt3Cc);
            }
            final Integer/* Int */ _tmpSc_2;
            if (_cursor.isNull(_cursorIndexOfBatt3Sc)) {
              _tmpSc_2 = null;
            } else {
              _tmpSc_2 = _cursor.getInt(_cursorIndexOfBatt3Sc);
            }
            final Integer/* Int */ _tmpBc_2;
            if (_cursor.isNull(_cursorIndexOfBatt3Bc)) {
              _tmpBc_2 = null;
            } else {
              _tmpBc_2 = _cursor.getInt(_cursorIndexOfBatt3Bc);
            }
            final Float/* Float */ _tmpCh_2;
            if (_cursor.isNull(_cursorIndexOfBatt3Ch)) {
              _tmpCh_2 = null;
            } else {
              _tmpCh_2 = _cursor.getFloat(_cursorIndexOfBatt3Ch);
            }
            final Float/* Float */ _tmpCm_2;
            if (_cursor.isNull(_cursorIndexOfBatt3Cm)) {
              _tmpCm_2 = null;
            } else {
              _tmpCm_2 = _cursor.getFloat(_cursorIndexOfBatt3Cm);
            }
            _tmpBatt3 = new ActivityInstantBattRoom(_tmpVl_2,_tmpTime_2,_tmpPo_2,_tmpCc_2,_tmpSc_2,_tmpBc_2,_tmpCh_2,_tmpCm_2);
          }
          // The constructor order is the column order, with the batteries last as batt1, batt2 and
          // batt3.
          _item_1 = new ActivityInstantRoom(_tmpIdRoute,_tmpIdRouteInstant,_tmpCounter,_tmpTs,_tmpLa,_tmpLo,_tmpSp,_tmpGd,_tmpGe,_tmpAw,_tmpAccuracyH,_tmpDistanceM,_tmpAccRideTimeInMillis,_tmpQa,_tmpOr,_tmpOe,_tmpVinNumber,_tmpOdometryM,_tmpMb,_tmpAb,_tmpAl,_tmpWp,_tmpCp,_tmpMh,_tmpMm,_tmpMt,_tmpRw,_tmpTt,_tmpMw,_tmpTm,_tmpHh,_tmpHo,_tmpHt,_tmpHb,_tmpHr,_tmpHv,_tmpBatt1,_tmpBatt2,_tmpBatt3);
          // Appends to the shared list, so the caller's map sees the new sample without any copy.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the battery-consumption lists for the routes keyed in _map. It uses the same empty-map
   * return, 999-key batching and in-place appends as the sample loader, and again opens no
   * transaction of its own.
   */
  private void __fetchRelationshipRouteBattsConsumedAsActivityBattConsumedRoom(
      final HashMap<String, ArrayList<ActivityBattConsumedRoom>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Worked example: 1000 keys give one batch of 999 followed by a final batch of 1.
    if (_map.size() > 999) {
      // Fetch in batches of 999 keys to stay within SQLite's bind parameter limit
      HashMap<String, ArrayList<ActivityBattConsumedRoom>> _tmpInnerMap = new HashMap<String, ArrayList<ActivityBattConsumedRoom>>(999);
      int _tmpIndex = 0;
      for (String _mapKey : __mapKeySet) {
        _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipRouteBattsConsumedAsActivityBattConsumedRoom(_tmpInnerMap);
          _tmpInnerMap = new HashMap<String, ArrayList<ActivityBattConsumedRoom>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipRouteBattsConsumedAsActivityBattConsumedRoom(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Names six columns explicitly; the reader below takes them at fixed positions 0 to 5.
    _stringBuilder.append("SELECT `idRoute`,`idRouteBattConsumed`,`consumedCapacity`,`consumedPercentage`,`nominalCapacity`,`batteryCycles` FROM `RouteBattsConsumedRoom` WHERE `idRoute` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up the key column; a result of -1 ends the fetch with the lists untouched.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idRoute");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIdRoute = 0;
      final int _cursorIndexOfIdRouteBattConsumed = 1;
      final int _cursorIndexOfConsumedCapacity = 2;
      final int _cursorIndexOfConsumedPercentage = 3;
      final int _cursorIndexOfNominalCapacity = 4;
      final int _cursorIndexOfBatteryCycles = 5;
      while(_cursor.moveToNext()) {
        // Rows are matched to lists by idRoute and appended in the order SQLite returns them,
        // which the SQL leaves unspecified.
        final ArrayList<ActivityBattConsumedRoom> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final ActivityBattConsumedRoom _item_1;
          final String _tmpIdRoute;
          if (_cursor.isNull(_cursorIndexOfIdRoute)) {
            _tmpIdRoute = null;
          } else {
            _tmpIdRoute = _cursor.getString(_cursorIndexOfIdRoute);
          }
          final int _tmpIdRouteBattConsumed;
          _tmpIdRouteBattConsumed = _cursor.getInt(_cursorIndexOfIdRouteBattConsumed);
          final Float/* Float */ _tmpConsumedCapacity;
          if (_cursor.isNull(_cursorIndexOfConsumedCapacity)) {
            _tmpConsumedCapacity = null;
          } else {
            _tmpConsumedCapacity = _cursor.getFloat(_cursorIndexOfConsumedCapacity);
          }
          final Integer/* Int */ _tmpConsumedPercentage;
          if (_cursor.isNull(_cursorIndexOfConsumedPercentage)) {
            _tmpConsumedPercentage = null;
          } else {
            _tmpConsumedPercentage = _cursor.getInt(_cursorIndexOfConsumedPercentage);
          }
          final Float/* Float */ _tmpNominalCapacity;
          if (_cursor.isNull(_cursorIndexOfNominalCapacity)) {
            _tmpNominalCapacity = null;
          } else {
            _tmpNominalCapacity = _cursor.getFloat(_cursorIndexOfNominalCapacity);
          }
          final Integer/* Int */ _tmpBatteryCycles;
          if (_cursor.isNull(_cursorIndexOfBatteryCycles)) {
            _tmpBatteryCycles = null;
          } else {
            _tmpBatteryCycles = _cursor.getInt(_cursorIndexOfBatteryCycles);
          }
          // Builds one battery row from the six columns in column order and appends it to its
          // route's list.
          _item_1 = new ActivityBattConsumedRoom(_tmpIdRoute,_tmpIdRouteBattConsumed,_tmpConsumedCapacity,_tmpConsumedPercentage,_tmpNominalCapacity,_tmpBatteryCycles);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Room reads this list to learn which converter classes must be supplied through the database
   * builder. It is empty; the DalrarelOneConverters used here comes from this class's own field
   * initializer instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
