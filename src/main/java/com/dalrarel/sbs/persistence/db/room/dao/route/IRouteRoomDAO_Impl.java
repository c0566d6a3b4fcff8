/*
 * Stores and reads route records in SQLite through Room, using three tables: RoutesRoom holds one
 * row per route, while RouteInstantsRoom and RouteBattsConsumedRoom hold child rows linked to a
 * route when their idRoute equals the route's uuidLocal. Writes go through insertion and update
 * adapters, whose bind methods flatten nested weather, star and battery objects into fixed
 * parameter positions, and through reusable delete statements; each write opens its own
 * transaction. Reads map cursor rows back to entities and rebuild a nested object only when at
 * least one of its columns is non-NULL, which mirrors how a null object is written as all-NULL
 * columns. The two methods that return RouteCompleteRoom first collect route keys, then call one
 * helper per child table that fills the lists in place, all inside one transaction. A single
 * converter instance handles dates and the weather conditions list in both directions.
 */
package com.dalrarel.sbs.persistence.db.room.dao.route;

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
import com.dalrarel.sbs.persistence.db.room.entity.ConditionItemRoom;
import com.dalrarel.sbs.persistence.db.room.entity.MainInfoRoom;
import com.dalrarel.sbs.persistence.db.room.entity.RouteBattConsumedRoom;
import com.dalrarel.sbs.persistence.db.room.entity.RouteCompleteRoom;
import com.dalrarel.sbs.persistence.db.room.entity.RouteInstantBattRoom;
import com.dalrarel.sbs.persistence.db.room.entity.RouteInstantRoom;
import com.dalrarel.sbs.persistence.db.room.entity.RouteRoom;
import com.dalrarel.sbs.persistence.db.room.entity.RouteStarRoom;
import com.dalrarel.sbs.persistence.db.room.entity.RouteWeatherRoom;
import com.dalrarel.sbs.persistence.db.room.entity.WindInfoRoom;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Implements the abstract IRouteRoomDAO over one RoomDatabase. Every adapter and shared statement
 * is created once in the constructor and reused by each call, so an instance keeps no per-call
 * state of its own. Any pooling happens inside the Room helpers, which are acquired and released
 * around each use.
 */
@SuppressWarnings("unchecked")
public final class IRouteRoomDAO_Impl extends IRouteRoomDAO {
    /**
     * The database that every adapter, statement and query here runs against. Transactions are
     * begun and ended on it, so a write that throws partway through is rolled back rather than
     * left half applied.
     */
    private final RoomDatabase __db;
    /**
     * Binds a RouteRoom into the 44-parameter INSERT OR REPLACE for RoutesRoom. Only insertRoute
     * uses it, and it binds one route per call.
     */
    private final EntityInsertionAdapter<RouteRoom> __insertionAdapterOfRouteRoom;
    /**
     * Binds a RouteInstantRoom into the 59-parameter insert for RouteInstantsRoom. Both the
     * single-instant insert and the list insert share it, so the same binding rules apply to
     * either path.
     */
    private final EntityInsertionAdapter<RouteInstantRoom> __insertionAdapterOfRouteInstantRoom;
    /**
     * Binds a RouteBattConsumedRoom into the six-parameter insert for RouteBattsConsumedRoom. Only
     * the list insert uses it.
     */
    private final EntityInsertionAdapter<RouteBattConsumedRoom> __insertionAdapterOfRouteBattConsumedRoom;
    /**
     * Binds a RouteRoom into an UPDATE that rewrites all 44 columns of the row whose uuidLocal
     * matches the object's own uuidLocal.
     */
    private final EntityDeletionOrUpdateAdapter<RouteRoom> __updateAdapterOfRouteRoom;
    /**
     * Reusable compiled delete statements, one for each delete method. Each method acquires its
     * statement, binds any arguments, and releases the statement in a finally block. This lets the
     * next call reuse the same compiled statement even when the previous delete threw.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRoutes;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRouteBattsConsumed;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllInstantsRoom;
    private final SharedSQLiteStatement __preparedStmtOfDeleteRouteById;
    private final SharedSQLiteStatement __preparedStmtOfDeleteRouteInstantByCounter;
    private final SharedSQLiteStatement __preparedStmtOfDeleteRouteBattsConsumed;
    /**
     * One converter instance is shared by every bind and cursor read in the class. It turns a Date
     * into a nullable Long timestamp and back, and the weather conditions list into a stored
     * String and back. Round trips return equal values only while each pair of converter methods
     * are inverses of each other.
     */
    private final DalrarelOneConverters __dalrarelOneConverters = new DalrarelOneConverters();

    /**
     * Builds every adapter and shared statement against the given database up front.
     * SharedSQLiteStatement-based helpers obtain their SQL text from createQuery and compile it
     * when first acquired, so constructing them here does not touch the database yet.
     */
    public IRouteRoomDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Route insert adapter. createQuery supplies the column list and bind fills the
        // placeholders by position. Because parameters are matched only by index, the order of
        // bind calls must follow the column order in the SQL exactly; a swapped pair would store
        // values in the wrong columns without any error.
        this.__insertionAdapterOfRouteRoom = new EntityInsertionAdapter<RouteRoom>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a route whose key or unique value collides with an existing row
                // deletes that row and writes this one in its place, so insertRoute can also
                // overwrite a whole route. The statement has 44 columns and 44 placeholders, and
                // bind sets indexes 1 to 44.
                return "INSERT OR REPLACE INTO `RoutesRoom` (`uuidLocal`,`state`,`deviceUuid`,`objectVinNumber`,`activityName`,`description`,`activityType`,`activityDifficulty`,`activityVisibility`,`terrainType`,`startDate`,`stopDate`,`totalTime`,`rideTime`,`rideDistance`,`avgSpeed`,`maxSpeed`,`maxSpeedDistance`,`maxSpeedElevation`,`avgPaceKm`,`bestPaceKm`,`avgPaceMi`,`bestPaceMi`,`startLat`,`startLon`,`stopLat`,`stopLon`,`avgCadence`,`maxCadence`,`maxCadenceDistance`,`maxCadenceElevation`,`maxMotor`,`maxTorque`,`userPublicId`,`conditions`,`temp`,`humidity`,`tempMin`,`tempMax`,`speed`,`deg`,`starsUser`,`descriptionStarsUser`,`startDateStarsUser`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills parameters 1 to 44 in column order. Positions 1 to 10 are Strings, 11 and 12
            // are converted dates, 13 to 17 are primitives that are always bound, 18 to 33 are
            // nullable numbers, 34 is the public user id, 35 to 41 are the flattened weather
            // columns and 42 to 44 are the star columns. A null reference in any String or boxed
            // field becomes SQL NULL instead of throwing.
            @Override
            public void bind(SupportSQLiteStatement stmt, RouteRoom value) {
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
                // Dates pass through the shared converter before binding. A null Date, or a
                // converter result of null, leaves parameter 11 as NULL; otherwise the Long
                // timestamp is stored as an integer. stopDate then follows the same steps at
                // parameter 12.
                final Long _tmp;
                _tmp = __dalrarelOneConverters.dateToTimestamp(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __dalrarelOneConverters.dateToTimestamp(value.getStopDate());
                if (_tmp_1 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp_1);
                }
                // totalTime, rideTime and rideDistance are bound as longs, and avgSpeed and
                // maxSpeed as doubles, straight from their getters with no null branch. After an
                // insert from this adapter these five columns are therefore never NULL, which the
                // cursor readers rely on when they read them into primitives.
                stmt.bindLong(13, value.getTotalTime());
                stmt.bindLong(14, value.getRideTime());
                stmt.bindLong(15, value.getRideDistance());
                stmt.bindDouble(16, value.getAvgSpeed());
                stmt.bindDouble(17, value.getMaxSpeed());
                // From here to parameter 33, each getter may return null, and a value is bound as
                // long or double only when present. For example, a null maxSpeedDistance stores
                // NULL at parameter 18 and reads back as a null Integer rather than as 0.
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
                // The weather object is flattened into columns 35 to 41: conditions through the
                // converter, then four main values, then two wind values. Each nested level checks
                // for null on its own, so a missing sub-object still binds its columns as NULL and
                // every parameter position stays filled before the statement runs.
                final RouteWeatherRoom _tmpWheater = value.getWheater();
                if (_tmpWheater != null) {
                    final String _tmp_2;
                    _tmp_2 = __dalrarelOneConverters.conditionInfoToStoredString(_tmpWheater.getConditions());
                    if (_tmp_2 == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmp_2);
                    }
                    final MainInfoRoom _tmpWheaterMain = _tmpWheater.getMain();
                    if (_tmpWheaterMain != null) {
                        if (_tmpWheaterMain.getTemp() == null) {
                            stmt.bindNull(36);
                        } else {
                            stmt.bindDouble(36, _tmpWheaterMain.getTemp());
                        }
                        if (_tmpWheaterMain.getHumidity() == null) {
                            stmt.bindNull(37);
                        } else {
                            stmt.bindDouble(37, _tmpWheaterMain.getHumidity());
                        }
                        if (_tmpWheaterMain.getTempMin() == null) {
                            stmt.bindNull(38);
                        } else {
                            stmt.bindDouble(38, _tmpWheaterMain.getTempMin());
                        }
                        if (_tmpWheaterMain.getTempMax() == null) {
                            stmt.bindNull(39);
                        } else {
                            stmt.bindDouble(39, _tmpWheaterMain.getTempMax());
                        }
                    } else {
                        // When a weather object has no main part, parameters 36 to 39 still need
                        // values, so they are bound NULL. On read, four NULL main columns make the
                        // main object come back as null, so the round trip holds.
                        stmt.bindNull(36);
                        stmt.bindNull(37);
                        stmt.bindNull(38);
                        stmt.bindNull(39);
                    }
                    // Wind fills parameters 40 and 41, with speed bound as a double and deg as a
                    // long. A null wind part binds both as NULL.
                    final WindInfoRoom _tmpWheaterWind = _tmpWheater.getWind();
                    if (_tmpWheaterWind != null) {
                        if (_tmpWheaterWind.getSpeed() == null) {
                            stmt.bindNull(40);
                        } else {
                            stmt.bindDouble(40, _tmpWheaterWind.getSpeed());
                        }
                        if (_tmpWheaterWind.getDeg() == null) {
                            stmt.bindNull(41);
                        } else {
                            stmt.bindLong(41, _tmpWheaterWind.getDeg());
                        }
                    } else {
                        stmt.bindNull(40);
                        stmt.bindNull(41);
                    }
                } else {
                    // With no weather at all, all seven weather parameters are NULL. On read,
                    // seven NULL columns give a null weather object. As a result, a weather object
                    // whose conditions convert to null and whose main and wind parts are null also
                    // comes back as null rather than as an empty object.
                    stmt.bindNull(35);
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                }
                // Star data occupies parameters 42 to 44: starsUser as a long, and the description
                // and start date as Strings. The start date is stored as text as given, not
                // through the date converter.
                final RouteStarRoom _tmpStar = value.getStar();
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
                    // A null star binds all three columns NULL. Reading three NULLs gives back a
                    // null star, so a star object whose three fields are all null does not survive
                    // a round trip as an object.
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                    stmt.bindNull(44);
                }
            }
        };
        // Route instant insert adapter. As with routes, parameter positions follow the column
        // list, here 59 columns. Thirty-five scalar columns come first, then three blocks of eight
        // battery columns.
        this.__insertionAdapterOfRouteInstantRoom = new EntityInsertionAdapter<RouteInstantRoom>(__db) {
            @Override
            public String createQuery() {
                // The second value passes through nullif(?, 0), so an idRouteInstant of 0 is
                // stored as NULL and any other value is written as given. If that column is an
                // integer primary key, SQLite then assigns the id itself. OR REPLACE overwrites an
                // existing row whose key matches the inserted one.
                return "INSERT OR REPLACE INTO `RouteInstantsRoom` (`idRoute`,`idRouteInstant`,`counter`,`ts`,`la`,`lo`,`sp`,`gd`,`ge`,`aw`,`accuracyH`,`distanceM`,`accRideTimeInMillis`,`qa`,`or`,`oe`,`vinNumber`,`odometryM`,`mb`,`ab`,`al`,`wp`,`cp`,`mh`,`mm`,`mt`,`tt`,`mw`,`tm`,`hh`,`ho`,`ht`,`hb`,`hr`,`hv`,`batt1_vl`,`batt1_tm`,`batt1_po`,`batt1_cc`,`batt1_sc`,`batt1_bc`,`batt1_ch`,`batt1_cm`,`batt2_vl`,`batt2_tm`,`batt2_po`,`batt2_cc`,`batt2_sc`,`batt2_bc`,`batt2_ch`,`batt2_cm`,`batt3_vl`,`batt3_tm`,`batt3_po`,`batt3_cc`,`batt3_sc`,`batt3_bc`,`batt3_ch`,`batt3_cm`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RouteInstantRoom value) {
                // idRoute links the instant to a route's uuidLocal. The relation helpers attach
                // instants to routes by exact string equality on this value, so an instant stored
                // with a NULL idRoute is never attached to any route.
                if (value.getIdRoute() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIdRoute());
                }
                // idRouteInstant is a primitive, so it is always bound, and 0 is the value the
                // nullif in the SQL turns into NULL. counter, ts, la and lo that follow are also
                // primitives and are bound without null checks.
                stmt.bindLong(2, value.getIdRouteInstant());
                stmt.bindLong(3, value.getCounter());
                stmt.bindLong(4, value.getTs());
                stmt.bindDouble(5, value.getLa());
                stmt.bindDouble(6, value.getLo());
                // From sp onward the boxed getters are checked for null before binding. gd at
                // parameter 8 is the exception: it is always bound as a long.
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
                if (value.getTt() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindLong(27, value.getTt());
                }
                if (value.getMw() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindLong(28, value.getMw());
                }
                if (value.getTm() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindLong(29, value.getTm());
                }
                if (value.getHh() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindLong(30, value.getHh());
                }
                if (value.getHo() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindLong(31, value.getHo());
                }
                if (value.getHt() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindLong(32, value.getHt());
                }
                if (value.getHb() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindLong(33, value.getHb());
                }
                if (value.getHr() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindLong(34, value.getHr());
                }
                if (value.getHv() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindLong(35, value.getHv());
                }
                // First battery block, parameters 36 to 43. The three blocks use the same field
                // order (vl, tm, po, cc, sc, bc, ch, cm), so battery n starts at 36 + 8 × (n − 1);
                // for example, the third block starts at 36 + 16 = 52.
                final RouteInstantBattRoom _tmpBatt1 = value.getBatt1();
                if (_tmpBatt1 != null) {
                    if (_tmpBatt1.getVl() == null) {
                        stmt.bindNull(36);
                    } else {
                        stmt.bindDouble(36, _tmpBatt1.getVl());
                    }
                    if (_tmpBatt1.getTm() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindLong(37, _tmpBatt1.getTm());
                    }
                    if (_tmpBatt1.getPo() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindDouble(38, _tmpBatt1.getPo());
                    }
                    if (_tmpBatt1.getCc() == null) {
                        stmt.bindNull(39);
                    } else {
                        stmt.bindDouble(39, _tmpBatt1.getCc());
                    }
                    if (_tmpBatt1.getSc() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindLong(40, _tmpBatt1.getSc());
                    }
                    if (_tmpBatt1.getBc() == null) {
                        stmt.bindNull(41);
                    } else {
                        stmt.bindLong(41, _tmpBatt1.getBc());
                    }
                    if (_tmpBatt1.getCh() == null) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindDouble(42, _tmpBatt1.getCh());
                    }
                    if (_tmpBatt1.getCm() == null) {
                        stmt.bindNull(43);
                    } else {
                        stmt.bindDouble(43, _tmpBatt1.getCm());
                    }
                } else {
                    // A null first battery binds all eight of its parameters NULL. On read, eight
                    // NULL columns make that battery come back as null.
                    stmt.bindNull(36);
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                    stmt.bindNull(41);
                    stmt.bindNull(42);
                    stmt.bindNull(43);
                }
                // Second battery block, parameters 44 to 51. It uses the same layout and null
                // handling as the first block.
                final RouteInstantBattRoom _tmpBatt2 = value.getBatt2();
                if (_tmpBatt2 != null) {
                    if (_tmpBatt2.getVl() == null) {
                        stmt.bindNull(44);
                    } else {
                        stmt.bindDouble(44, _tmpBatt2.getVl());
                    }
                    if (_tmpBatt2.getTm() == null) {
                        stmt.bindNull(45);
                    } else {
                        stmt.bindLong(45, _tmpBatt2.getTm());
                    }
                    if (_tmpBatt2.getPo() == null) {
                        stmt.bindNull(46);
                    } else {
                        stmt.bindDouble(46, _tmpBatt2.getPo());
                    }
                    if (_tmpBatt2.getCc() == null) {
                        stmt.bindNull(47);
                    } else {
                        stmt.bindDouble(47, _tmpBatt2.getCc());
                    }
                    if (_tmpBatt2.getSc() == null) {
                        stmt.bindNull(48);
                    } else {
                        stmt.bindLong(48, _tmpBatt2.getSc());
                    }
                    if (_tmpBatt2.getBc() == null) {
                        stmt.bindNull(49);
                    } else {
                        stmt.bindLong(49, _tmpBatt2.getBc());
                    }
                    if (_tmpBatt2.getCh() == null) {
                        stmt.bindNull(50);
                    } else {
                        stmt.bindDouble(50, _tmpBatt2.getCh());
                    }
                    if (_tmpBatt2.getCm() == null) {
                        stmt.bindNull(51);
                    } else {
                        stmt.bindDouble(51, _tmpBatt2.getCm());
                    }
                } else {
                    stmt.bindNull(44);
                    stmt.bindNull(45);
                    stmt.bindNull(46);
                    stmt.bindNull(47);
                    stmt.bindNull(48);
                    stmt.bindNull(49);
                    stmt.bindNull(50);
                    stmt.bindNull(51);
                }
                // Third battery block, parameters 52 to 59, which ends the statement. A column
                // added to the instant entity has to appear both in the SQL list and in this bind
                // sequence, at the same position.
                final RouteInstantBattRoom _tmpBatt3 = value.getBatt3();
                if (_tmpBatt3 != null) {
                    if (_tmpBatt3.getVl() == null) {
                        stmt.bindNull(52);
                    } else {
                        stmt.bindDouble(52, _tmpBatt3.getVl());
                    }
                    if (_tmpBatt3.getTm() == null) {
                        stmt.bindNull(53);
                    } else {
                        stmt.bindLong(53, _tmpBatt3.getTm());
                    }
                    if (_tmpBatt3.getPo() == null) {
                        stmt.bindNull(54);
                    } else {
                        stmt.bindDouble(54, _tmpBatt3.getPo());
                    }
                    if (_tmpBatt3.getCc() == null) {
                        stmt.bindNull(55);
                    } else {
                        stmt.bindDouble(55, _tmpBatt3.getCc());
                    }
                    if (_tmpBatt3.getSc() == null) {
                        stmt.bindNull(56);
                    } else {
                        stmt.bindLong(56, _tmpBatt3.getSc());
                    }
                    if (_tmpBatt3.getBc() == null) {
                        stmt.bindNull(57);
                    } else {
                        stmt.bindLong(57, _tmpBatt3.getBc());
                    }
                    if (_tmpBatt3.getCh() == null) {
                        stmt.bindNull(58);
                    } else {
                        stmt.bindDouble(58, _tmpBatt3.getCh());
                    }
                    if (_tmpBatt3.getCm() == null) {
                        stmt.bindNull(59);
                    } else {
                        stmt.bindDouble(59, _tmpBatt3.getCm());
                    }
                } else {
                    stmt.bindNull(52);
                    stmt.bindNull(53);
                    stmt.bindNull(54);
                    stmt.bindNull(55);
                    stmt.bindNull(56);
                    stmt.bindNull(57);
                    stmt.bindNull(58);
                    stmt.bindNull(59);
                }
            }
        };
        // Battery-consumed insert adapter with six columns. Each row is tied to a route by
        // idRoute.
        this.__insertionAdapterOfRouteBattConsumedRoom = new EntityInsertionAdapter<RouteBattConsumedRoom>(__db) {
            @Override
            public String createQuery() {
                // As with instants, idRouteBattConsumed passes through nullif(?, 0), so 0 is
                // stored as NULL and any other id is kept as given. OR REPLACE overwrites a row
                // with a matching key.
                return "INSERT OR REPLACE INTO `RouteBattsConsumedRoom` (`idRoute`,`idRouteBattConsumed`,`consumedCapacity`,`consumedPercentage`,`nominalCapacity`,`batteryCycles`) VALUES (?,nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RouteBattConsumedRoom value) {
                if (value.getIdRoute() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getIdRoute());
                }
                // The id is a primitive and always bound. The four measurements after it are
                // nullable and stored as NULL when absent: consumedPercentage and batteryCycles as
                // longs, the two capacities as doubles.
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
        // Route update adapter. In update, handle() acquires this statement, binds the entity and
        // runs it, returning the affected row count, which update does not pass on.
        this.__updateAdapterOfRouteRoom = new EntityDeletionOrUpdateAdapter<RouteRoom>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure abort this statement with an exception.
                // Because update wraps the call in a transaction, no partial change remains. A
                // RouteRoom whose uuidLocal matches no row simply updates nothing and raises no
                // error.
                return "UPDATE OR ABORT `RoutesRoom` SET `uuidLocal` = ?,`state` = ?,`deviceUuid` = ?,`objectVinNumber` = ?,`activityName` = ?,`description` = ?,`activityType` = ?,`activityDifficulty` = ?,`activityVisibility` = ?,`terrainType` = ?,`startDate` = ?,`stopDate` = ?,`totalTime` = ?,`rideTime` = ?,`rideDistance` = ?,`avgSpeed` = ?,`maxSpeed` = ?,`maxSpeedDistance` = ?,`maxSpeedElevation` = ?,`avgPaceKm` = ?,`bestPaceKm` = ?,`avgPaceMi` = ?,`bestPaceMi` = ?,`startLat` = ?,`startLon` = ?,`stopLat` = ?,`stopLon` = ?,`avgCadence` = ?,`maxCadence` = ?,`maxCadenceDistance` = ?,`maxCadenceElevation` = ?,`maxMotor` = ?,`maxTorque` = ?,`userPublicId` = ?,`conditions` = ?,`temp` = ?,`humidity` = ?,`tempMin` = ?,`tempMax` = ?,`speed` = ?,`deg` = ?,`starsUser` = ?,`descriptionStarsUser` = ?,`startDateStarsUser` = ? WHERE `uuidLocal` = ?";
            }

            // Binds parameters 1 to 44 exactly as the insert adapter does, then parameter 45 for
            // the WHERE clause. The two bind sequences are separate copies, so a change to one has
            // to be repeated in the other to keep both in step with their SQL.
            @Override
            public void bind(SupportSQLiteStatement stmt, RouteRoom value) {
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
                // Same date conversion as the insert adapter, so both write paths store identical
                // timestamps for the same Date, and readers can use one fromTimestamp path for
                // both.
                final Long _tmp;
                _tmp = __dalrarelOneConverters.dateToTimestamp(value.getStartDate());
                if (_tmp == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __dalrarelOneConverters.dateToTimestamp(value.getStopDate());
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
                final RouteWeatherRoom _tmpWheater = value.getWheater();
                if (_tmpWheater != null) {
                    final String _tmp_2;
                    _tmp_2 = __dalrarelOneConverters.conditionInfoToStoredString(_tmpWheater.getConditions());
                    if (_tmp_2 == null) {
                        stmt.bindNull(35);
                    } else {
                        stmt.bindString(35, _tmp_2);
                    }
                    final MainInfoRoom _tmpWheaterMain = _tmpWheater.getMain();
                    if (_tmpWheaterMain != null) {
                        if (_tmpWheaterMain.getTemp() == null) {
                            stmt.bindNull(36);
                        } else {
                            stmt.bindDouble(36, _tmpWheaterMain.getTemp());
                        }
                        if (_tmpWheaterMain.getHumidity() == null) {
                            stmt.bindNull(37);
                        } else {
                            stmt.bindDouble(37, _tmpWheaterMain.getHumidity());
                        }
                        if (_tmpWheaterMain.getTempMin() == null) {
                            stmt.bindNull(38);
                        } else {
                            stmt.bindDouble(38, _tmpWheaterMain.getTempMin());
                        }
                        if (_tmpWheaterMain.getTempMax() == null) {
                            stmt.bindNull(39);
                        } else {
                            stmt.bindDouble(39, _tmpWheaterMain.getTempMax());
                        }
                    } else {
                        stmt.bindNull(36);
                        stmt.bindNull(37);
                        stmt.bindNull(38);
                        stmt.bindNull(39);
                    }
                    final WindInfoRoom _tmpWheaterWind = _tmpWheater.getWind();
                    if (_tmpWheaterWind != null) {
                        if (_tmpWheaterWind.getSpeed() == null) {
                            stmt.bindNull(40);
                        } else {
                            stmt.bindDouble(40, _tmpWheaterWind.getSpeed());
                        }
                        if (_tmpWheaterWind.getDeg() == null) {
                            stmt.bindNull(41);
                        } else {
                            stmt.bindLong(41, _tmpWheaterWind.getDeg());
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
                final RouteStarRoom _tmpStar = value.getStar();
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
                // Parameter 45 is the WHERE key and comes from the same getter as parameter 1, so
                // an update can never move a row to a new uuidLocal. A null uuidLocal binds NULL
                // here, and since uuidLocal = NULL is never true in SQL, that update changes no
                // rows.
                if (value.getUuidLocal() == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, value.getUuidLocal());
                }
            }
        };
        // Shared statement that empties RoutesRoom. It has no parameters, so after acquire it is
        // ready to run.
        this.__preparedStmtOfDeleteAllRoutes = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RoutesRoom";
                return _query;
            }
        };
        // Empties RouteBattsConsumedRoom for every route at once.
        this.__preparedStmtOfDeleteAllRouteBattsConsumed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RouteBattsConsumedRoom";
                return _query;
            }
        };
        // Empties RouteInstantsRoom for every route at once.
        this.__preparedStmtOfDeleteAllInstantsRoom = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RouteInstantsRoom";
                return _query;
            }
        };
        // Deletes one route row by uuidLocal. Only RoutesRoom is named, so whether that route's
        // instants and battery rows go too depends on the schema or on the caller making the other
        // delete calls.
        this.__preparedStmtOfDeleteRouteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM RoutesRoom WHERE uuidLocal = ?";
                return _query;
            }
        };
        // Deletes a route's instants that carry a given counter. Both conditions must match, so
        // the same counter under another route is untouched, while several instants of one route
        // that share that counter are all removed.
        this.__preparedStmtOfDeleteRouteInstantByCounter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from RouteInstantsRoom WHERE idRoute= ? AND counter= ? ";
                return _query;
            }
        };
        // Deletes every battery-consumed row of one route. deleteRouteBattsConsumed runs it.
        this.__preparedStmtOfDeleteRouteBattsConsumed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE from RouteBattsConsumedRoom WHERE idRoute= ?";
                return _query;
            }
        };
    }

    /**
     * Each write below follows the same pattern: assert the call is not inside a suspending
     * transaction, begin a transaction, run the work, mark success, and end the transaction in
     * finally. If the work throws, success is never marked and endTransaction rolls the work back.
     */
    @Override
    public void insertRoute(final RouteRoom route) {
        // Room's guard that fails fast when this blocking call is made while a suspending,
        // coroutine-based transaction is active, instead of letting the call proceed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Acquires the adapter's statement, binds the route, executes the insert and releases
            // the statement. Because of OR REPLACE, a colliding row is replaced rather than
            // causing a failure. No row id is returned to the caller.
            __insertionAdapterOfRouteRoom.insert(route);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts a single instant inside its own transaction. The insert's row id is not returned, so
     * a caller relying on nullif to assign an id has to read the row back to learn that id.
     */
    @Override
    public void insertRouteInstant(final RouteInstantRoom routeInstant) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRouteInstantRoom.insert(routeInstant);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, reusing one acquired statement for every element.
     * If any element throws, none of the list is kept: for example, with three instants where the
     * second fails, the first is rolled back too. An empty list commits an empty transaction.
     */
    @Override
    public void insertRouteInstantList(final List<RouteInstantRoom> routeInstantList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRouteInstantRoom.insert(routeInstantList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same all-or-nothing list insert as for instants, applied to battery-consumed rows.
     */
    @Override
    public void insertRouteBattConsumedList(final List<RouteBattConsumedRoom> routeBatteriesList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRouteBattConsumedRoom.insert(routeBatteriesList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites every column of the route whose uuidLocal matches routeRoom's. The affected-row
     * count from handle is dropped, so a caller cannot tell whether the route existed.
     */
    @Override
    public void update(final RouteRoom routeRoom) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfRouteRoom.handle(routeRoom);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Each delete method acquires its shared statement before opening the transaction, and in
     * finally ends the transaction before releasing the statement. A delete that throws still
     * hands the statement back.
     */
    @Override
    public int deleteAllRoutes() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRoutes.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed. That value is returned after
            // the transaction is marked successful, and the commit happens in finally; for
            // example, the result is 0 when the table was already empty.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllRoutes.release(_stmt);
        }
    }

    /**
     * Same pattern as deleteAllRoutes, applied to RouteBattsConsumedRoom, and it also returns the
     * removed row count.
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
     * Same pattern applied to RouteInstantsRoom, also returning the removed row count.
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
     * Binds routeId before the transaction opens. A null routeId binds NULL, and because uuidLocal
     * = NULL is never true, nothing is deleted and 0 is returned.
     */
    @Override
    public int deleteRouteById(final String routeId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRouteById.acquire();
        // Bind indexes are 1-based and match the single placeholder in the statement.
        int _argIndex = 1;
        if (routeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, routeId);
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
     * Binds routeId at index 1 and counter at index 2, then deletes inside a transaction. The
     * deleted-row count is dropped, so the caller cannot tell whether any instant matched.
     */
    @Override
    public void deleteRouteInstantByCounter(final String routeId, final int counter) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRouteInstantByCounter.acquire();
        int _argIndex = 1;
        if (routeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, routeId);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, counter);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRouteInstantByCounter.release(_stmt);
        }
    }

    /**
     * Removes every battery-consumed row of routeId inside a transaction. A null routeId matches
     * nothing, and the count of removed rows is not returned.
     */
    @Override
    public void deleteRouteBattsConsumed(final String routeId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRouteBattsConsumed.acquire();
        int _argIndex = 1;
        if (routeId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, routeId);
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
     * Returns the route whose uuidLocal and state both match, or null when there is none. No child
     * rows are loaded, and no transaction is opened because this is a single query.
     */
    @Override
    public RouteRoom findRouteByIAndStatus(final String routeId, final String state) {
        final String _sql = "SELECT * from RoutesRoom WHERE uuidLocal = ? AND state = ?";
        // Takes a pooled query object sized for two arguments. It goes back to the pool through
        // release in the finally block, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (routeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, routeId);
        }
        _argIndex = 2;
        if (state == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, state);
        }
        // The suspending-transaction guard runs after binding and just before the query. The false
        // flag on the query means DBUtil is not asked to copy the cursor.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query rather than once per row.
            // getColumnIndexOrThrow throws if SELECT * stops returning a column with that name, so
            // a renamed column fails here instead of reading wrong data.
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
            final RouteRoom _result;
            // Only the first row is read. If several rows matched, the rest are ignored, and if
            // none matched the result is null.
            if(_cursor.moveToFirst()) {
                final String _tmpUuidLocal;
                // Text columns are read with getString, which yields null for SQL NULL. Null
                // strings therefore round-trip without explicit isNull checks.
                _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final String _tmpDeviceUuid;
                _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
                final String _tmpObjectVinNumber;
                _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
                final String _tmpActivityName;
                _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpActivityType;
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                final String _tmpActivityDifficulty;
                _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
                final String _tmpActivityVisibility;
                _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
                final String _tmpTerrainType;
                _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
                // Each date is read as a nullable Long first. isNull is tested because getLong
                // turns NULL into 0, so a NULL startDate reaches fromTimestamp as null rather than
                // as timestamp 0.
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                final Date _tmpStartDate;
                _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStopDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
                }
                final Date _tmpStopDate;
                _tmpStopDate = __dalrarelOneConverters.fromTimestamp(_tmp_1);
                final int _tmpTotalTime;
                // These five values are read into primitives with no NULL test. A NULL in these
                // columns, which the insert and update adapters never write, would come back as 0.
                _tmpTotalTime = _cursor.getInt(_cursorIndexOfTotalTime);
                final int _tmpRideTime;
                _tmpRideTime = _cursor.getInt(_cursorIndexOfRideTime);
                final int _tmpRideDistance;
                _tmpRideDistance = _cursor.getInt(_cursorIndexOfRideDistance);
                final float _tmpAvgSpeed;
                _tmpAvgSpeed = _cursor.getFloat(_cursorIndexOfAvgSpeed);
                final float _tmpMaxSpeed;
                _tmpMaxSpeed = _cursor.getFloat(_cursorIndexOfMaxSpeed);
                final Integer _tmpMaxSpeedDistance;
                // Boxed fields test isNull before reading, so NULL stays null instead of becoming
                // 0. For example, a row with NULL avgPaceKm yields avgPaceKm == null, and a row
                // storing 0 yields 0.
                if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
                    _tmpMaxSpeedDistance = null;
                } else {
                    _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
                }
                final Float _tmpMaxSpeedElevation;
                if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
                    _tmpMaxSpeedElevation = null;
                } else {
                    _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
                }
                final Integer _tmpAvgPaceKm;
                if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
                    _tmpAvgPaceKm = null;
                } else {
                    _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
                }
                final Integer _tmpBestPaceKm;
                if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
                    _tmpBestPaceKm = null;
                } else {
                    _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
                }
                final Integer _tmpAvgPaceMi;
                if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
                    _tmpAvgPaceMi = null;
                } else {
                    _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
                }
                final Integer _tmpBestPaceMi;
                if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
                    _tmpBestPaceMi = null;
                } else {
                    _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
                }
                // Coordinates are read with getDouble, which keeps the full precision bindDouble
                // stored. Fields typed as Float are read with getFloat, so a Float written through
                // bindDouble comes back as the same Float.
                final Double _tmpStartLat;
                if (_cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat = null;
                } else {
                    _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
                }
                final Double _tmpStartLon;
                if (_cursor.isNull(_cursorIndexOfStartLon)) {
                    _tmpStartLon = null;
                } else {
                    _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
                }
                final Double _tmpStopLat;
                if (_cursor.isNull(_cursorIndexOfStopLat)) {
                    _tmpStopLat = null;
                } else {
                    _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
                }
                final Double _tmpStopLon;
                if (_cursor.isNull(_cursorIndexOfStopLon)) {
                    _tmpStopLon = null;
                } else {
                    _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
                }
                final Integer _tmpAvgCadence;
                if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
                    _tmpAvgCadence = null;
                } else {
                    _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
                }
                final Integer _tmpMaxCadence;
                if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
                    _tmpMaxCadence = null;
                } else {
                    _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
                }
                final Integer _tmpMaxCadenceDistance;
                if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
                    _tmpMaxCadenceDistance = null;
                } else {
                    _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
                }
                final Float _tmpMaxCadenceElevation;
                if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
                    _tmpMaxCadenceElevation = null;
                } else {
                    _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
                }
                final Float _tmpMaxMotor;
                if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
                    _tmpMaxMotor = null;
                } else {
                    _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
                }
                final Integer _tmpMaxTorque;
                if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
                    _tmpMaxTorque = null;
                } else {
                    _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
                }
                final String _tmpUserPublicId;
                _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
                final RouteWeatherRoom _tmpWheater;
                // The weather object is rebuilt only when at least one of its seven columns is
                // non-NULL. When all seven are NULL, weather is null, matching what the adapters
                // write for a null weather object.
                if (! (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg))) {
                    final List<ConditionItemRoom> _tmpConditions;
                    final String _tmp_2;
                    // The conditions value is passed to the converter even when it is NULL, which
                    // happens when only main or wind columns hold data. The converter's own
                    // handling of null then decides the resulting conditions list.
                    _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
                    _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
                    final MainInfoRoom _tmpMain;
                    // Main is null when temp, humidity, tempMin and tempMax are all NULL. If any
                    // one is present, a MainInfoRoom is built and the missing values stay null;
                    // for example, only temp = 20.5 gives main(20.5, null, null, null).
                    if (_cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax)) {
                        _tmpMain = null;
                    } else {
                        final Float _tmpTemp;
                        if (_cursor.isNull(_cursorIndexOfTemp)) {
                            _tmpTemp = null;
                        } else {
                            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
                        }
                        final Float _tmpHumidity;
                        if (_cursor.isNull(_cursorIndexOfHumidity)) {
                            _tmpHumidity = null;
                        } else {
                            _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
                        }
                        final Float _tmpTempMin;
                        if (_cursor.isNull(_cursorIndexOfTempMin)) {
                            _tmpTempMin = null;
                        } else {
                            _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
                        }
                        final Float _tmpTempMax;
                        if (_cursor.isNull(_cursorIndexOfTempMax)) {
                            _tmpTempMax = null;
                        } else {
                            _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
                        }
                        _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
                    }
                    final WindInfoRoom _tmpWind;
                    // Wind follows the same rule over speed and deg: it is null when both are
                    // NULL, and otherwise built with whichever value exists.
                    if (_cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
                        _tmpWind = null;
                    } else {
                        final Float _tmpSpeed;
                        if (_cursor.isNull(_cursorIndexOfSpeed)) {
                            _tmpSpeed = null;
                        } else {
                            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                        }
                        final Integer _tmpDeg;
                        if (_cursor.isNull(_cursorIndexOfDeg)) {
                            _tmpDeg = null;
                        } else {
                            _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
                        }
                        _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
                    }
                    _tmpWheater = new RouteWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
                }  else  {
                    _tmpWheater = null;
                }
                final RouteStarRoom _tmpStar;
                // The star is rebuilt when any of its three columns has data. starsUser keeps an
                // isNull check because it is numeric, while the two text fields rely on getString
                // returning null.
                if (! (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser))) {
                    final Integer _tmpStarsUser;
                    if (_cursor.isNull(_cursorIndexOfStarsUser)) {
                        _tmpStarsUser = null;
                    } else {
                        _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
                    }
                    final String _tmpDescriptionStarsUser;
                    _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
                    final String _tmpStartDateStarsUser;
                    _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
                    _tmpStar = new RouteStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
                }  else  {
                    _tmpStar = null;
                }
                // The constructor takes weather between maxCadenceElevation and maxMotor and takes
                // star last, which differs from the column order. Arguments are matched only by
                // position, so reordering RouteRoom's constructor requires changing each of these
                // calls.
                _result = new RouteRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every exit, including when a
            // column lookup throws. The query is released only after the cursor no longer needs
            // it.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads a route together with its instants and battery rows. It reads the matching RoutesRoom
     * rows, collects their uuidLocal keys, runs one query per child table for those keys, and then
     * builds a RouteCompleteRoom from the first row only. All of this runs in one transaction so
     * the three reads see the same data.
     */
    @Override
    public RouteCompleteRoom findRouteWithInstantsById(final String routeId) {
        // Filters by uuidLocal alone, so the route is returned whatever its state.
        final String _sql = "SELECT * from RoutesRoom WHERE uuidLocal = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (routeId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, routeId);
        }
        __db.assertNotSuspendingTransaction();
        // This read-only transaction keeps the route query and both child queries consistent with
        // one another.
        __db.beginTransaction();
        try {
            // Passes true as the copy flag, unlike the plain route reads, which lets DBUtil copy
            // the cursor when it deems that needed. This cursor is walked twice, with the child
            // queries run in between.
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
                // Two maps keyed by route uuidLocal, one per child table. Each key starts with an
                // empty list that the fetch helpers later fill in place.
                final HashMap<String, ArrayList<RouteInstantRoom>> _collectionRouteInstants = new HashMap<String, ArrayList<RouteInstantRoom>>();
                final HashMap<String, ArrayList<RouteBattConsumedRoom>> _collectionRouteBatteries = new HashMap<String, ArrayList<RouteBattConsumedRoom>>();
                // The first pass over all rows only registers keys. A row whose uuidLocal is NULL
                // gets no entry and therefore never receives children.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfUuidLocal)) {
                        final String _key;
                        _key = _cursor.getString(_cursorIndexOfUuidLocal);
                        ArrayList<RouteInstantRoom> _tmpRelation = _collectionRouteInstants.get(_key);
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<RouteInstantRoom>();
                            _collectionRouteInstants.put(_key, _tmpRelation);
                        }
                    }
                    // The battery map gets the same keys. A key that appears again reuses the list
                    // already present, so each route id is queried only once per table.
                    if (!_cursor.isNull(_cursorIndexOfUuidLocal)) {
                        final String _key_1;
                        _key_1 = _cursor.getString(_cursorIndexOfUuidLocal);
                        ArrayList<RouteBattConsumedRoom> _tmpRelation_1 = _collectionRouteBatteries.get(_key_1);
                        if (_tmpRelation_1 == null) {
                            _tmpRelation_1 = new ArrayList<RouteBattConsumedRoom>();
                            _collectionRouteBatteries.put(_key_1, _tmpRelation_1);
                        }
                    }
                }
                // Rewinds to before the first row so the cursor can be read again from the start
                // after the child queries have run.
                _cursor.moveToPosition(-1);
                // Fills the instant lists and then the battery lists. Both helpers run inside this
                // method's transaction and use their own cursors, leaving the route cursor where
                // it is.
                __fetchRelationshipRouteInstantsRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteInstantRoom(_collectionRouteInstants);
                __fetchRelationshipRouteBattsConsumedRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteBattConsumedRoom(_collectionRouteBatteries);
                final RouteCompleteRoom _result;
                // Only the first route row becomes the result, even though keys for all rows were
                // collected. With no row the method returns null.
                if(_cursor.moveToFirst()) {
                    final RouteRoom _tmpRouteRoom;
                    // routeRoom is left null only when all 44 of its columns are NULL. Otherwise
                    // the fields are read with the same rules as in findRouteByIAndStatus.
                    if (! (_cursor.isNull(_cursorIndexOfUuidLocal) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfDeviceUuid) && _cursor.isNull(_cursorIndexOfObjectVinNumber) && _cursor.isNull(_cursorIndexOfActivityName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfActivityDifficulty) && _cursor.isNull(_cursorIndexOfActivityVisibility) && _cursor.isNull(_cursorIndexOfTerrainType) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfStopDate) && _cursor.isNull(_cursorIndexOfTotalTime) && _cursor.isNull(_cursorIndexOfRideTime) && _cursor.isNull(_cursorIndexOfRideDistance) && _cursor.isNull(_cursorIndexOfAvgSpeed) && _cursor.isNull(_cursorIndexOfMaxSpeed) && _cursor.isNull(_cursorIndexOfMaxSpeedDistance) && _cursor.isNull(_cursorIndexOfMaxSpeedElevation) && _cursor.isNull(_cursorIndexOfAvgPaceKm) && _cursor.isNull(_cursorIndexOfBestPaceKm) && _cursor.isNull(_cursorIndexOfAvgPaceMi) && _cursor.isNull(_cursorIndexOfBestPaceMi) && _cursor.isNull(_cursorIndexOfStartLat) && _cursor.isNull(_cursorIndexOfStartLon) && _cursor.isNull(_cursorIndexOfStopLat) && _cursor.isNull(_cursorIndexOfStopLon) && _cursor.isNull(_cursorIndexOfAvgCadence) && _cursor.isNull(_cursorIndexOfMaxCadence) && _cursor.isNull(_cursorIndexOfMaxCadenceDistance) && _cursor.isNull(_cursorIndexOfMaxCadenceElevation) && _cursor.isNull(_cursorIndexOfMaxMotor) && _cursor.isNull(_cursorIndexOfMaxTorque) && _cursor.isNull(_cursorIndexOfUserPublicId) && _cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg) && _cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser))) {
                        final String _tmpUuidLocal;
                        _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpDeviceUuid;
                        _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
                        final String _tmpObjectVinNumber;
                        _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
                        final String _tmpActivityName;
                        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpActivityType;
                        _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                        final String _tmpActivityDifficulty;
                        _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
                        final String _tmpActivityVisibility;
                        _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
                        final String _tmpTerrainType;
                        _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Date _tmpStartDate;
                        _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStopDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
                        }
                        final Date _tmpStopDate;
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
                        final Integer _tmpMaxSpeedDistance;
                        if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
                            _tmpMaxSpeedDistance = null;
                        } else {
                            _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
                        }
                        final Float _tmpMaxSpeedElevation;
                        if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
                            _tmpMaxSpeedElevation = null;
                        } else {
                            _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
                        }
                        final Integer _tmpAvgPaceKm;
                        if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
                            _tmpAvgPaceKm = null;
                        } else {
                            _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
                        }
                        final Integer _tmpBestPaceKm;
                        if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
                            _tmpBestPaceKm = null;
                        } else {
                            _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
                        }
                        final Integer _tmpAvgPaceMi;
                        if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
                            _tmpAvgPaceMi = null;
                        } else {
                            _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
                        }
                        final Integer _tmpBestPaceMi;
                        if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
                            _tmpBestPaceMi = null;
                        } else {
                            _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
                        }
                        final Double _tmpStartLat;
                        if (_cursor.isNull(_cursorIndexOfStartLat)) {
                            _tmpStartLat = null;
                        } else {
                            _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
                        }
                        final Double _tmpStartLon;
                        if (_cursor.isNull(_cursorIndexOfStartLon)) {
                            _tmpStartLon = null;
                        } else {
                            _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
                        }
                        final Double _tmpStopLat;
                        if (_cursor.isNull(_cursorIndexOfStopLat)) {
                            _tmpStopLat = null;
                        } else {
                            _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
                        }
                        final Double _tmpStopLon;
                        if (_cursor.isNull(_cursorIndexOfStopLon)) {
                            _tmpStopLon = null;
                        } else {
                            _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
                        }
                        final Integer _tmpAvgCadence;
                        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
                            _tmpAvgCadence = null;
                        } else {
                            _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
                        }
                        final Integer _tmpMaxCadence;
                        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
                            _tmpMaxCadence = null;
                        } else {
                            _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
                        }
                        final Integer _tmpMaxCadenceDistance;
                        if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
                            _tmpMaxCadenceDistance = null;
                        } else {
                            _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
                        }
                        final Float _tmpMaxCadenceElevation;
                        if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
                            _tmpMaxCadenceElevation = null;
                        } else {
                            _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
                        }
                        final Float _tmpMaxMotor;
                        if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
                            _tmpMaxMotor = null;
                        } else {
                            _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
                        }
                        final Integer _tmpMaxTorque;
                        if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
                            _tmpMaxTorque = null;
                        } else {
                            _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
                        }
                        final String _tmpUserPublicId;
                        _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
                        final RouteWeatherRoom _tmpWheater;
                        if (! (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg))) {
                            final List<ConditionItemRoom> _tmpConditions;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
                            _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
                            final MainInfoRoom _tmpMain;
                            if (_cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax)) {
                                _tmpMain = null;
                            } else {
                                final Float _tmpTemp;
                                if (_cursor.isNull(_cursorIndexOfTemp)) {
                                    _tmpTemp = null;
                                } else {
                                    _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
                                }
                                final Float _tmpHumidity;
                                if (_cursor.isNull(_cursorIndexOfHumidity)) {
                                    _tmpHumidity = null;
                                } else {
                                    _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
                                }
                                final Float _tmpTempMin;
                                if (_cursor.isNull(_cursorIndexOfTempMin)) {
                                    _tmpTempMin = null;
                                } else {
                                    _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
                                }
                                final Float _tmpTempMax;
                                if (_cursor.isNull(_cursorIndexOfTempMax)) {
                                    _tmpTempMax = null;
                                } else {
                                    _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
                                }
                                _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
                            }
                            final WindInfoRoom _tmpWind;
                            if (_cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
                                _tmpWind = null;
                            } else {
                                final Float _tmpSpeed;
                                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                                    _tmpSpeed = null;
                                } else {
                                    _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                                }
                                final Integer _tmpDeg;
                                if (_cursor.isNull(_cursorIndexOfDeg)) {
                                    _tmpDeg = null;
                                } else {
                                    _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
                                }
                                _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
                            }
                            _tmpWheater = new RouteWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
                        }  else  {
                            _tmpWheater = null;
                        }
                        final RouteStarRoom _tmpStar;
                        if (! (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser))) {
                            final Integer _tmpStarsUser;
                            if (_cursor.isNull(_cursorIndexOfStarsUser)) {
                                _tmpStarsUser = null;
                            } else {
                                _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
                            }
                            final String _tmpDescriptionStarsUser;
                            _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
                            final String _tmpStartDateStarsUser;
                            _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
                            _tmpStar = new RouteStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
                        }  else  {
                            _tmpStar = null;
                        }
                        _tmpRouteRoom = new RouteRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
                    }  else  {
                        _tmpRouteRoom = null;
                    }
                    // Looks up the children gathered for this row's uuidLocal. The helpers filled
                    // the very list objects stored in the map, so this returns the loaded rows
                    // with no copying.
                    ArrayList<RouteInstantRoom> _tmpRouteInstantsCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfUuidLocal)) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfUuidLocal);
                        _tmpRouteInstantsCollection = _collectionRouteInstants.get(_tmpKey);
                    }
                    // A NULL uuidLocal or a missing entry falls back to an empty list, so the
                    // result never carries null child collections.
                    if (_tmpRouteInstantsCollection == null) {
                        _tmpRouteInstantsCollection = new ArrayList<RouteInstantRoom>();
                    }
                    ArrayList<RouteBattConsumedRoom> _tmpRouteBatteriesCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfUuidLocal)) {
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfUuidLocal);
                        _tmpRouteBatteriesCollection = _collectionRouteBatteries.get(_tmpKey_1);
                    }
                    if (_tmpRouteBatteriesCollection == null) {
                        _tmpRouteBatteriesCollection = new ArrayList<RouteBattConsumedRoom>();
                    }
                    // routeRoom is assigned directly as a field, while the two child lists go
                    // through setters. The child query has no ORDER BY, so the list order is
                    // whatever the child query returned.
                    _result = new RouteCompleteRoom();
                    _result.routeRoom = _tmpRouteRoom;
                    _result.setRouteInstants(_tmpRouteInstantsCollection);
                    _result.setRouteBatteries(_tmpRouteBatteriesCollection);
                } else {
                    _result = null;
                }
                // The read-only transaction is marked successful before returning. The nested
                // finally blocks then close the cursor, release the query and end the transaction,
                // in that order.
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
     * Finds a user's most recent route whose state is in the given list and loads its children,
     * using the same two-pass relation scheme as findRouteWithInstantsById.
     */
    @Override
    public RouteCompleteRoom findLastRouteWithInstantsByStates(final String idUser,
            final List<String> states) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from RoutesRoom WHERE userPublicId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND state IN (");
        // The IN list gets one placeholder per state; for example, three states give state IN
        // (?,?,?). An empty list produces IN (), which SQLite treats as matching nothing, so the
        // method returns null. A null list throws at the size call.
        final int _inputSize = states.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Sorting by stopDate in descending order and taking one row picks the latest stop. SQLite
        // sorts NULL below all values, so routes without a stopDate come last and are chosen only
        // when no matching route has one.
        _stringBuilder.append(") ORDER BY stopDate DESC LIMIT 1");
        final String _sql = _stringBuilder.toString();
        // The argument count is the user id plus one per state; for example, two states give 1 + 2
        // = 3 bound arguments.
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (idUser == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idUser);
        }
        // States are bound from index 2 upward in list order. A null element binds NULL, which
        // matches no row, because comparing state with NULL inside IN is never true.
        _argIndex = 2;
        for (String _item : states) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same copy flag and key collection as findRouteWithInstantsById. With LIMIT 1 there
            // is at most one key, so each child query binds a single route id.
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
                final HashMap<String, ArrayList<RouteInstantRoom>> _collectionRouteInstants = new HashMap<String, ArrayList<RouteInstantRoom>>();
                final HashMap<String, ArrayList<RouteBattConsumedRoom>> _collectionRouteBatteries = new HashMap<String, ArrayList<RouteBattConsumedRoom>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfUuidLocal)) {
                        final String _key;
                        _key = _cursor.getString(_cursorIndexOfUuidLocal);
                        ArrayList<RouteInstantRoom> _tmpRelation = _collectionRouteInstants.get(_key);
                        if (_tmpRelation == null) {
                            _tmpRelation = new ArrayList<RouteInstantRoom>();
                            _collectionRouteInstants.put(_key, _tmpRelation);
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfUuidLocal)) {
                        final String _key_1;
                        _key_1 = _cursor.getString(_cursorIndexOfUuidLocal);
                        ArrayList<RouteBattConsumedRoom> _tmpRelation_1 = _collectionRouteBatteries.get(_key_1);
                        if (_tmpRelation_1 == null) {
                            _tmpRelation_1 = new ArrayList<RouteBattConsumedRoom>();
                            _collectionRouteBatteries.put(_key_1, _tmpRelation_1);
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipRouteInstantsRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteInstantRoom(_collectionRouteInstants);
                __fetchRelationshipRouteBattsConsumedRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteBattConsumedRoom(_collectionRouteBatteries);
                final RouteCompleteRoom _result;
                // Builds the result from the single row with the same field rules and child lookup
                // as findRouteWithInstantsById. A user with no matching route gets null.
                if(_cursor.moveToFirst()) {
                    final RouteRoom _tmpRouteRoom;
                    if (! (_cursor.isNull(_cursorIndexOfUuidLocal) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfDeviceUuid) && _cursor.isNull(_cursorIndexOfObjectVinNumber) && _cursor.isNull(_cursorIndexOfActivityName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfActivityType) && _cursor.isNull(_cursorIndexOfActivityDifficulty) && _cursor.isNull(_cursorIndexOfActivityVisibility) && _cursor.isNull(_cursorIndexOfTerrainType) && _cursor.isNull(_cursorIndexOfStartDate) && _cursor.isNull(_cursorIndexOfStopDate) && _cursor.isNull(_cursorIndexOfTotalTime) && _cursor.isNull(_cursorIndexOfRideTime) && _cursor.isNull(_cursorIndexOfRideDistance) && _cursor.isNull(_cursorIndexOfAvgSpeed) && _cursor.isNull(_cursorIndexOfMaxSpeed) && _cursor.isNull(_cursorIndexOfMaxSpeedDistance) && _cursor.isNull(_cursorIndexOfMaxSpeedElevation) && _cursor.isNull(_cursorIndexOfAvgPaceKm) && _cursor.isNull(_cursorIndexOfBestPaceKm) && _cursor.isNull(_cursorIndexOfAvgPaceMi) && _cursor.isNull(_cursorIndexOfBestPaceMi) && _cursor.isNull(_cursorIndexOfStartLat) && _cursor.isNull(_cursorIndexOfStartLon) && _cursor.isNull(_cursorIndexOfStopLat) && _cursor.isNull(_cursorIndexOfStopLon) && _cursor.isNull(_cursorIndexOfAvgCadence) && _cursor.isNull(_cursorIndexOfMaxCadence) && _cursor.isNull(_cursorIndexOfMaxCadenceDistance) && _cursor.isNull(_cursorIndexOfMaxCadenceElevation) && _cursor.isNull(_cursorIndexOfMaxMotor) && _cursor.isNull(_cursorIndexOfMaxTorque) && _cursor.isNull(_cursorIndexOfUserPublicId) && _cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg) && _cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser))) {
                        final String _tmpUuidLocal;
                        _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
                        final String _tmpState;
                        _tmpState = _cursor.getString(_cursorIndexOfState);
                        final String _tmpDeviceUuid;
                        _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
                        final String _tmpObjectVinNumber;
                        _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
                        final String _tmpActivityName;
                        _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        final String _tmpActivityType;
                        _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                        final String _tmpActivityDifficulty;
                        _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
                        final String _tmpActivityVisibility;
                        _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
                        final String _tmpTerrainType;
                        _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfStartDate)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                        }
                        final Date _tmpStartDate;
                        _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfStopDate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
                        }
                        final Date _tmpStopDate;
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
                        final Integer _tmpMaxSpeedDistance;
                        if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
                            _tmpMaxSpeedDistance = null;
                        } else {
                            _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
                        }
                        final Float _tmpMaxSpeedElevation;
                        if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
                            _tmpMaxSpeedElevation = null;
                        } else {
                            _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
                        }
                        final Integer _tmpAvgPaceKm;
                        if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
                            _tmpAvgPaceKm = null;
                        } else {
                            _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
                        }
                        final Integer _tmpBestPaceKm;
                        if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
                            _tmpBestPaceKm = null;
                        } else {
                            _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
                        }
                        final Integer _tmpAvgPaceMi;
                        if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
                            _tmpAvgPaceMi = null;
                        } else {
                            _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
                        }
                        final Integer _tmpBestPaceMi;
                        if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
                            _tmpBestPaceMi = null;
                        } else {
                            _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
                        }
                        final Double _tmpStartLat;
                        if (_cursor.isNull(_cursorIndexOfStartLat)) {
                            _tmpStartLat = null;
                        } else {
                            _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
                        }
                        final Double _tmpStartLon;
                        if (_cursor.isNull(_cursorIndexOfStartLon)) {
                            _tmpStartLon = null;
                        } else {
                            _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
                        }
                        final Double _tmpStopLat;
                        if (_cursor.isNull(_cursorIndexOfStopLat)) {
                            _tmpStopLat = null;
                        } else {
                            _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
                        }
                        final Double _tmpStopLon;
                        if (_cursor.isNull(_cursorIndexOfStopLon)) {
                            _tmpStopLon = null;
                        } else {
                            _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
                        }
                        final Integer _tmpAvgCadence;
                        if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
                            _tmpAvgCadence = null;
                        } else {
                            _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
                        }
                        final Integer _tmpMaxCadence;
                        if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
                            _tmpMaxCadence = null;
                        } else {
                            _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
                        }
                        final Integer _tmpMaxCadenceDistance;
                        if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
                            _tmpMaxCadenceDistance = null;
                        } else {
                            _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
                        }
                        final Float _tmpMaxCadenceElevation;
                        if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
                            _tmpMaxCadenceElevation = null;
                        } else {
                            _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
                        }
                        final Float _tmpMaxMotor;
                        if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
                            _tmpMaxMotor = null;
                        } else {
                            _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
                        }
                        final Integer _tmpMaxTorque;
                        if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
                            _tmpMaxTorque = null;
                        } else {
                            _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
                        }
                        final String _tmpUserPublicId;
                        _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
                        final RouteWeatherRoom _tmpWheater;
                        if (! (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg))) {
                            final List<ConditionItemRoom> _tmpConditions;
                            final String _tmp_2;
                            _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
                            _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
                            final MainInfoRoom _tmpMain;
                            if (_cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax)) {
                                _tmpMain = null;
                            } else {
                                final Float _tmpTemp;
                                if (_cursor.isNull(_cursorIndexOfTemp)) {
                                    _tmpTemp = null;
                                } else {
                                    _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
                                }
                                final Float _tmpHumidity;
                                if (_cursor.isNull(_cursorIndexOfHumidity)) {
                                    _tmpHumidity = null;
                                } else {
                                    _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
                                }
                                final Float _tmpTempMin;
                                if (_cursor.isNull(_cursorIndexOfTempMin)) {
                                    _tmpTempMin = null;
                                } else {
                                    _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
                                }
                                final Float _tmpTempMax;
                                if (_cursor.isNull(_cursorIndexOfTempMax)) {
                                    _tmpTempMax = null;
                                } else {
                                    _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
                                }
                                _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
                            }
                            final WindInfoRoom _tmpWind;
                            if (_cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
                                _tmpWind = null;
                            } else {
                                final Float _tmpSpeed;
                                if (_cursor.isNull(_cursorIndexOfSpeed)) {
                                    _tmpSpeed = null;
                                } else {
                                    _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                                }
                                final Integer _tmpDeg;
                                if (_cursor.isNull(_cursorIndexOfDeg)) {
                                    _tmpDeg = null;
                                } else {
                                    _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
                                }
                                _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
                            }
                            _tmpWheater = new RouteWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
                        }  else  {
                            _tmpWheater = null;
                        }
                        final RouteStarRoom _tmpStar;
                        if (! (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser))) {
                            final Integer _tmpStarsUser;
                            if (_cursor.isNull(_cursorIndexOfStarsUser)) {
                                _tmpStarsUser = null;
                            } else {
                                _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
                            }
                            final String _tmpDescriptionStarsUser;
                            _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
                            final String _tmpStartDateStarsUser;
                            _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
                            _tmpStar = new RouteStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
                        }  else  {
                            _tmpStar = null;
                        }
                        _tmpRouteRoom = new RouteRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
                    }  else  {
                        _tmpRouteRoom = null;
                    }
                    // Takes the children gathered for the chosen route, or empty lists when it has
                    // none or its uuidLocal is NULL.
                    ArrayList<RouteInstantRoom> _tmpRouteInstantsCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfUuidLocal)) {
                        final String _tmpKey;
                        _tmpKey = _cursor.getString(_cursorIndexOfUuidLocal);
                        _tmpRouteInstantsCollection = _collectionRouteInstants.get(_tmpKey);
                    }
                    if (_tmpRouteInstantsCollection == null) {
                        _tmpRouteInstantsCollection = new ArrayList<RouteInstantRoom>();
                    }
                    ArrayList<RouteBattConsumedRoom> _tmpRouteBatteriesCollection = null;
                    if (!_cursor.isNull(_cursorIndexOfUuidLocal)) {
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfUuidLocal);
                        _tmpRouteBatteriesCollection = _collectionRouteBatteries.get(_tmpKey_1);
                    }
                    if (_tmpRouteBatteriesCollection == null) {
                        _tmpRouteBatteriesCollection = new ArrayList<RouteBattConsumedRoom>();
                    }
                    _result = new RouteCompleteRoom();
                    _result.routeRoom = _tmpRouteRoom;
                    _result.setRouteInstants(_tmpRouteInstantsCollection);
                    _result.setRouteBatteries(_tmpRouteBatteriesCollection);
                } else {
                    _result = null;
                }
                // Marks the read transaction successful. The finally blocks then close the cursor,
                // release the query and end the transaction.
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
     * Lists every route of one user in one state, without children and in no guaranteed order. A
     * null idUser or state matches nothing, so the result is an empty list.
     */
    @Override
    public List<RouteRoom> findAllRoutesByState(final String idUser, final String state) {
        final String _sql = "SELECT * from RoutesRoom WHERE userPublicId = ? AND state = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (idUser == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idUser);
        }
        _argIndex = 2;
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
            // Presizes the result to the cursor's row count. Each row maps to exactly one
            // RouteRoom, so no matches give an empty list, never null.
            final List<RouteRoom> _result = new ArrayList<RouteRoom>(_cursor.getCount());
            // Per-row mapping uses the same NULL rules as findRouteByIAndStatus, including
            // building weather and star only when they have data.
            while (_cursor.moveToNext()) {
                final RouteRoom _item;
                final String _tmpUuidLocal;
                _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final String _tmpDeviceUuid;
                _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
                final String _tmpObjectVinNumber;
                _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
                final String _tmpActivityName;
                _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpActivityType;
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                final String _tmpActivityDifficulty;
                _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
                final String _tmpActivityVisibility;
                _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
                final String _tmpTerrainType;
                _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                final Date _tmpStartDate;
                _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStopDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
                }
                final Date _tmpStopDate;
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
                final Integer _tmpMaxSpeedDistance;
                if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
                    _tmpMaxSpeedDistance = null;
                } else {
                    _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
                }
                final Float _tmpMaxSpeedElevation;
                if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
                    _tmpMaxSpeedElevation = null;
                } else {
                    _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
                }
                final Integer _tmpAvgPaceKm;
                if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
                    _tmpAvgPaceKm = null;
                } else {
                    _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
                }
                final Integer _tmpBestPaceKm;
                if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
                    _tmpBestPaceKm = null;
                } else {
                    _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
                }
                final Integer _tmpAvgPaceMi;
                if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
                    _tmpAvgPaceMi = null;
                } else {
                    _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
                }
                final Integer _tmpBestPaceMi;
                if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
                    _tmpBestPaceMi = null;
                } else {
                    _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
                }
                final Double _tmpStartLat;
                if (_cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat = null;
                } else {
                    _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
                }
                final Double _tmpStartLon;
                if (_cursor.isNull(_cursorIndexOfStartLon)) {
                    _tmpStartLon = null;
                } else {
                    _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
                }
                final Double _tmpStopLat;
                if (_cursor.isNull(_cursorIndexOfStopLat)) {
                    _tmpStopLat = null;
                } else {
                    _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
                }
                final Double _tmpStopLon;
                if (_cursor.isNull(_cursorIndexOfStopLon)) {
                    _tmpStopLon = null;
                } else {
                    _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
                }
                final Integer _tmpAvgCadence;
                if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
                    _tmpAvgCadence = null;
                } else {
                    _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
                }
                final Integer _tmpMaxCadence;
                if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
                    _tmpMaxCadence = null;
                } else {
                    _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
                }
                final Integer _tmpMaxCadenceDistance;
                if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
                    _tmpMaxCadenceDistance = null;
                } else {
                    _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
                }
                final Float _tmpMaxCadenceElevation;
                if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
                    _tmpMaxCadenceElevation = null;
                } else {
                    _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
                }
                final Float _tmpMaxMotor;
                if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
                    _tmpMaxMotor = null;
                } else {
                    _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
                }
                final Integer _tmpMaxTorque;
                if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
                    _tmpMaxTorque = null;
                } else {
                    _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
                }
                final String _tmpUserPublicId;
                _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
                final RouteWeatherRoom _tmpWheater;
                if (! (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg))) {
                    final List<ConditionItemRoom> _tmpConditions;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
                    _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
                    final MainInfoRoom _tmpMain;
                    if (_cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax)) {
                        _tmpMain = null;
                    } else {
                        final Float _tmpTemp;
                        if (_cursor.isNull(_cursorIndexOfTemp)) {
                            _tmpTemp = null;
                        } else {
                            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
                        }
                        final Float _tmpHumidity;
                        if (_cursor.isNull(_cursorIndexOfHumidity)) {
                            _tmpHumidity = null;
                        } else {
                            _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
                        }
                        final Float _tmpTempMin;
                        if (_cursor.isNull(_cursorIndexOfTempMin)) {
                            _tmpTempMin = null;
                        } else {
                            _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
                        }
                        final Float _tmpTempMax;
                        if (_cursor.isNull(_cursorIndexOfTempMax)) {
                            _tmpTempMax = null;
                        } else {
                            _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
                        }
                        _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
                    }
                    final WindInfoRoom _tmpWind;
                    if (_cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
                        _tmpWind = null;
                    } else {
                        final Float _tmpSpeed;
                        if (_cursor.isNull(_cursorIndexOfSpeed)) {
                            _tmpSpeed = null;
                        } else {
                            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                        }
                        final Integer _tmpDeg;
                        if (_cursor.isNull(_cursorIndexOfDeg)) {
                            _tmpDeg = null;
                        } else {
                            _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
                        }
                        _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
                    }
                    _tmpWheater = new RouteWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
                }  else  {
                    _tmpWheater = null;
                }
                final RouteStarRoom _tmpStar;
                if (! (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser))) {
                    final Integer _tmpStarsUser;
                    if (_cursor.isNull(_cursorIndexOfStarsUser)) {
                        _tmpStarsUser = null;
                    } else {
                        _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
                    }
                    final String _tmpDescriptionStarsUser;
                    _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
                    final String _tmpStartDateStarsUser;
                    _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
                    _tmpStar = new RouteStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
                }  else  {
                    _tmpStar = null;
                }
                _item = new RouteRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same listing, but state may be any of several values. The IN list is built as in
     * findLastRouteWithInstantsByStates, with no ordering or limit, and an empty stateList gives
     * an empty result.
     */
    @Override
    public List<RouteRoom> findAllRoutesByState(final String idUser, final List<String> stateList) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT ");
        _stringBuilder.append("*");
        _stringBuilder.append(" from RoutesRoom WHERE userPublicId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND state IN (");
        final int _inputSize = stateList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (idUser == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idUser);
        }
        _argIndex = 2;
        // States are bound from index 2 in list order, one per placeholder appended above, so the
        // placeholders and bound values always match in number.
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
            // Presized and filled row by row exactly as in the single-state overload.
            final List<RouteRoom> _result = new ArrayList<RouteRoom>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RouteRoom _item_1;
                final String _tmpUuidLocal;
                _tmpUuidLocal = _cursor.getString(_cursorIndexOfUuidLocal);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final String _tmpDeviceUuid;
                _tmpDeviceUuid = _cursor.getString(_cursorIndexOfDeviceUuid);
                final String _tmpObjectVinNumber;
                _tmpObjectVinNumber = _cursor.getString(_cursorIndexOfObjectVinNumber);
                final String _tmpActivityName;
                _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                final String _tmpActivityType;
                _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
                final String _tmpActivityDifficulty;
                _tmpActivityDifficulty = _cursor.getString(_cursorIndexOfActivityDifficulty);
                final String _tmpActivityVisibility;
                _tmpActivityVisibility = _cursor.getString(_cursorIndexOfActivityVisibility);
                final String _tmpTerrainType;
                _tmpTerrainType = _cursor.getString(_cursorIndexOfTerrainType);
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDate)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartDate);
                }
                final Date _tmpStartDate;
                _tmpStartDate = __dalrarelOneConverters.fromTimestamp(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfStopDate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfStopDate);
                }
                final Date _tmpStopDate;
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
                final Integer _tmpMaxSpeedDistance;
                if (_cursor.isNull(_cursorIndexOfMaxSpeedDistance)) {
                    _tmpMaxSpeedDistance = null;
                } else {
                    _tmpMaxSpeedDistance = _cursor.getInt(_cursorIndexOfMaxSpeedDistance);
                }
                final Float _tmpMaxSpeedElevation;
                if (_cursor.isNull(_cursorIndexOfMaxSpeedElevation)) {
                    _tmpMaxSpeedElevation = null;
                } else {
                    _tmpMaxSpeedElevation = _cursor.getFloat(_cursorIndexOfMaxSpeedElevation);
                }
                final Integer _tmpAvgPaceKm;
                if (_cursor.isNull(_cursorIndexOfAvgPaceKm)) {
                    _tmpAvgPaceKm = null;
                } else {
                    _tmpAvgPaceKm = _cursor.getInt(_cursorIndexOfAvgPaceKm);
                }
                final Integer _tmpBestPaceKm;
                if (_cursor.isNull(_cursorIndexOfBestPaceKm)) {
                    _tmpBestPaceKm = null;
                } else {
                    _tmpBestPaceKm = _cursor.getInt(_cursorIndexOfBestPaceKm);
                }
                final Integer _tmpAvgPaceMi;
                if (_cursor.isNull(_cursorIndexOfAvgPaceMi)) {
                    _tmpAvgPaceMi = null;
                } else {
                    _tmpAvgPaceMi = _cursor.getInt(_cursorIndexOfAvgPaceMi);
                }
                final Integer _tmpBestPaceMi;
                if (_cursor.isNull(_cursorIndexOfBestPaceMi)) {
                    _tmpBestPaceMi = null;
                } else {
                    _tmpBestPaceMi = _cursor.getInt(_cursorIndexOfBestPaceMi);
                }
                final Double _tmpStartLat;
                if (_cursor.isNull(_cursorIndexOfStartLat)) {
                    _tmpStartLat = null;
                } else {
                    _tmpStartLat = _cursor.getDouble(_cursorIndexOfStartLat);
                }
                final Double _tmpStartLon;
                if (_cursor.isNull(_cursorIndexOfStartLon)) {
                    _tmpStartLon = null;
                } else {
                    _tmpStartLon = _cursor.getDouble(_cursorIndexOfStartLon);
                }
                final Double _tmpStopLat;
                if (_cursor.isNull(_cursorIndexOfStopLat)) {
                    _tmpStopLat = null;
                } else {
                    _tmpStopLat = _cursor.getDouble(_cursorIndexOfStopLat);
                }
                final Double _tmpStopLon;
                if (_cursor.isNull(_cursorIndexOfStopLon)) {
                    _tmpStopLon = null;
                } else {
                    _tmpStopLon = _cursor.getDouble(_cursorIndexOfStopLon);
                }
                final Integer _tmpAvgCadence;
                if (_cursor.isNull(_cursorIndexOfAvgCadence)) {
                    _tmpAvgCadence = null;
                } else {
                    _tmpAvgCadence = _cursor.getInt(_cursorIndexOfAvgCadence);
                }
                final Integer _tmpMaxCadence;
                if (_cursor.isNull(_cursorIndexOfMaxCadence)) {
                    _tmpMaxCadence = null;
                } else {
                    _tmpMaxCadence = _cursor.getInt(_cursorIndexOfMaxCadence);
                }
                final Integer _tmpMaxCadenceDistance;
                if (_cursor.isNull(_cursorIndexOfMaxCadenceDistance)) {
                    _tmpMaxCadenceDistance = null;
                } else {
                    _tmpMaxCadenceDistance = _cursor.getInt(_cursorIndexOfMaxCadenceDistance);
                }
                final Float _tmpMaxCadenceElevation;
                if (_cursor.isNull(_cursorIndexOfMaxCadenceElevation)) {
                    _tmpMaxCadenceElevation = null;
                } else {
                    _tmpMaxCadenceElevation = _cursor.getFloat(_cursorIndexOfMaxCadenceElevation);
                }
                final Float _tmpMaxMotor;
                if (_cursor.isNull(_cursorIndexOfMaxMotor)) {
                    _tmpMaxMotor = null;
                } else {
                    _tmpMaxMotor = _cursor.getFloat(_cursorIndexOfMaxMotor);
                }
                final Integer _tmpMaxTorque;
                if (_cursor.isNull(_cursorIndexOfMaxTorque)) {
                    _tmpMaxTorque = null;
                } else {
                    _tmpMaxTorque = _cursor.getInt(_cursorIndexOfMaxTorque);
                }
                final String _tmpUserPublicId;
                _tmpUserPublicId = _cursor.getString(_cursorIndexOfUserPublicId);
                final RouteWeatherRoom _tmpWheater;
                if (! (_cursor.isNull(_cursorIndexOfConditions) && _cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax) && _cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg))) {
                    final List<ConditionItemRoom> _tmpConditions;
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfConditions);
                    _tmpConditions = __dalrarelOneConverters.storedStringToConditionInfo(_tmp_2);
                    final MainInfoRoom _tmpMain;
                    if (_cursor.isNull(_cursorIndexOfTemp) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfTempMin) && _cursor.isNull(_cursorIndexOfTempMax)) {
                        _tmpMain = null;
                    } else {
                        final Float _tmpTemp;
                        if (_cursor.isNull(_cursorIndexOfTemp)) {
                            _tmpTemp = null;
                        } else {
                            _tmpTemp = _cursor.getFloat(_cursorIndexOfTemp);
                        }
                        final Float _tmpHumidity;
                        if (_cursor.isNull(_cursorIndexOfHumidity)) {
                            _tmpHumidity = null;
                        } else {
                            _tmpHumidity = _cursor.getFloat(_cursorIndexOfHumidity);
                        }
                        final Float _tmpTempMin;
                        if (_cursor.isNull(_cursorIndexOfTempMin)) {
                            _tmpTempMin = null;
                        } else {
                            _tmpTempMin = _cursor.getFloat(_cursorIndexOfTempMin);
                        }
                        final Float _tmpTempMax;
                        if (_cursor.isNull(_cursorIndexOfTempMax)) {
                            _tmpTempMax = null;
                        } else {
                            _tmpTempMax = _cursor.getFloat(_cursorIndexOfTempMax);
                        }
                        _tmpMain = new MainInfoRoom(_tmpTemp,_tmpHumidity,_tmpTempMin,_tmpTempMax);
                    }
                    final WindInfoRoom _tmpWind;
                    if (_cursor.isNull(_cursorIndexOfSpeed) && _cursor.isNull(_cursorIndexOfDeg)) {
                        _tmpWind = null;
                    } else {
                        final Float _tmpSpeed;
                        if (_cursor.isNull(_cursorIndexOfSpeed)) {
                            _tmpSpeed = null;
                        } else {
                            _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
                        }
                        final Integer _tmpDeg;
                        if (_cursor.isNull(_cursorIndexOfDeg)) {
                            _tmpDeg = null;
                        } else {
                            _tmpDeg = _cursor.getInt(_cursorIndexOfDeg);
                        }
                        _tmpWind = new WindInfoRoom(_tmpSpeed,_tmpDeg);
                    }
                    _tmpWheater = new RouteWeatherRoom(_tmpConditions,_tmpMain,_tmpWind);
                }  else  {
                    _tmpWheater = null;
                }
                final RouteStarRoom _tmpStar;
                if (! (_cursor.isNull(_cursorIndexOfStarsUser) && _cursor.isNull(_cursorIndexOfDescriptionStarsUser) && _cursor.isNull(_cursorIndexOfStartDateStarsUser))) {
                    final Integer _tmpStarsUser;
                    if (_cursor.isNull(_cursorIndexOfStarsUser)) {
                        _tmpStarsUser = null;
                    } else {
                        _tmpStarsUser = _cursor.getInt(_cursorIndexOfStarsUser);
                    }
                    final String _tmpDescriptionStarsUser;
                    _tmpDescriptionStarsUser = _cursor.getString(_cursorIndexOfDescriptionStarsUser);
                    final String _tmpStartDateStarsUser;
                    _tmpStartDateStarsUser = _cursor.getString(_cursorIndexOfStartDateStarsUser);
                    _tmpStar = new RouteStarRoom(_tmpStarsUser,_tmpDescriptionStarsUser,_tmpStartDateStarsUser);
                }  else  {
                    _tmpStar = null;
                }
                _item_1 = new RouteRoom(_tmpUuidLocal,_tmpState,_tmpDeviceUuid,_tmpObjectVinNumber,_tmpActivityName,_tmpDescription,_tmpActivityType,_tmpActivityDifficulty,_tmpActivityVisibility,_tmpTerrainType,_tmpStartDate,_tmpStopDate,_tmpTotalTime,_tmpRideTime,_tmpRideDistance,_tmpAvgSpeed,_tmpMaxSpeed,_tmpMaxSpeedDistance,_tmpMaxSpeedElevation,_tmpAvgPaceKm,_tmpBestPaceKm,_tmpAvgPaceMi,_tmpBestPaceMi,_tmpStartLat,_tmpStartLon,_tmpStopLat,_tmpStopLon,_tmpAvgCadence,_tmpMaxCadence,_tmpMaxCadenceDistance,_tmpMaxCadenceElevation,_tmpWheater,_tmpMaxMotor,_tmpMaxTorque,_tmpUserPublicId,_tmpStar);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts a user's routes whose state is in stateList, with the IN list built as in the listing
     * overload. For example, states A and B with 2 and 3 matching routes give 5.
     */
    @Override
    public long countRoutesByUserAndState(final String idUser, final List<String> stateList) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT COUNT(*) from RoutesRoom WHERE userPublicId = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND state IN (");
        final int _inputSize = stateList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        if (idUser == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, idUser);
        }
        _argIndex = 2;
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
            // COUNT(*) returns one row even when nothing matches, so column 0 holds the count. The
            // 0L branch only covers an empty cursor.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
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
     * Counts the instants of one route whose hh column is not NULL. Instants stored without that
     * value are not counted, and a null idRoute gives 0.
     */
    @Override
    public long countHealthData(final String idRoute) {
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
                _result = _cursor.getLong(0);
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
     * Fills each list in _map with the instants whose idRoute equals that list's key. Both
     * complete-route readers call it inside their own transaction; it opens none itself and adds
     * rows to the given lists in place.
     */
    private void __fetchRelationshipRouteInstantsRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteInstantRoom(
            final HashMap<String, ArrayList<RouteInstantRoom>> _map) {
        final Set<String> _mapKeySet = _map.keySet();
        // With no keys there is nothing to fetch. Returning here also avoids building an empty IN
        // list.
        if (_mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks of the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // The chunk map is sized for one batch. For example, with Room's bind limit of 999 and
            // 2,100 keys, the loop makes recursive calls with batches of 999, 999 and then 102.
            HashMap<String, ArrayList<RouteInstantRoom>> _tmpInnerMap = new HashMap<String, ArrayList<RouteInstantRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            for (String _mapKey : _mapKeySet) {
                // The chunk holds the caller's own list objects, so rows added during a recursive
                // call land in the outer map's lists without a merge step.
                _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
                _tmpIndex++;
                // A full chunk is fetched at once and then replaced by a fresh map. Each chunk
                // holds at most the limit, so the recursive call always takes the direct query
                // path below.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipRouteInstantsRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteInstantRoom(_tmpInnerMap);
                    _tmpInnerMap = new HashMap<String, ArrayList<RouteInstantRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Fetches the last partial chunk. When the key count is an exact multiple of the
            // limit, nothing remains and this call is skipped.
            if (_tmpIndex > 0) {
                __fetchRelationshipRouteInstantsRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteInstantRoom(_tmpInnerMap);
            }
            // Returns without running the direct query, since every key has already been fetched
            // through a chunk.
            return;
        }
        // Names every instant column explicitly for rows whose idRoute is among the keys. The
        // column lookups below find each column by these same names.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `idRoute`,`idRouteInstant`,`counter`,`ts`,`la`,`lo`,`sp`,`gd`,`ge`,`aw`,`accuracyH`,`distanceM`,`accRideTimeInMillis`,`qa`,`or`,`oe`,`vinNumber`,`odometryM`,`mb`,`ab`,`al`,`wp`,`cp`,`mh`,`mm`,`mt`,`tt`,`mw`,`tm`,`hh`,`ho`,`ht`,`hb`,`hr`,`hv`,`batt1_vl`,`batt1_tm`,`batt1_po`,`batt1_cc`,`batt1_sc`,`batt1_bc`,`batt1_ch`,`batt1_cm`,`batt2_vl`,`batt2_tm`,`batt2_po`,`batt2_cc`,`batt2_sc`,`batt2_bc`,`batt2_ch`,`batt2_cm`,`batt3_vl`,`batt3_tm`,`batt3_po`,`batt3_cc`,`batt3_sc`,`batt3_bc`,`batt3_ch`,`batt3_cm` FROM `RouteInstantsRoom` WHERE `idRoute` IN (");
        final int _inputSize = _mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bind argument per key. Keys are bound in the key set's iteration order, which
        // matches the placeholders one for one.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : _mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Runs without a transaction or suspending-transaction guard of its own, relying on the
        // caller for both. The cursor is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // If the result lacks an idRoute column, no row can be matched to a route, so the
            // method returns and leaves the lists untouched.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idRoute");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Uses getColumnIndex, which gives -1 for an absent column. Every read below checks
            // for -1 and falls back to 0 for primitives, or null for boxed and text fields.
            final int _cursorIndexOfIdRoute = CursorUtil.getColumnIndex(_cursor, "idRoute");
            final int _cursorIndexOfIdRouteInstant = CursorUtil.getColumnIndex(_cursor, "idRouteInstant");
            final int _cursorIndexOfCounter = CursorUtil.getColumnIndex(_cursor, "counter");
            final int _cursorIndexOfTs = CursorUtil.getColumnIndex(_cursor, "ts");
            final int _cursorIndexOfLa = CursorUtil.getColumnIndex(_cursor, "la");
            final int _cursorIndexOfLo = CursorUtil.getColumnIndex(_cursor, "lo");
            final int _cursorIndexOfSp = CursorUtil.getColumnIndex(_cursor, "sp");
            final int _cursorIndexOfGd = CursorUtil.getColumnIndex(_cursor, "gd");
            final int _cursorIndexOfGe = CursorUtil.getColumnIndex(_cursor, "ge");
            final int _cursorIndexOfAw = CursorUtil.getColumnIndex(_cursor, "aw");
            final int _cursorIndexOfAccuracyH = CursorUtil.getColumnIndex(_cursor, "accuracyH");
            final int _cursorIndexOfDistanceM = CursorUtil.getColumnIndex(_cursor, "distanceM");
            final int _cursorIndexOfAccRideTimeInMillis = CursorUtil.getColumnIndex(_cursor, "accRideTimeInMillis");
            final int _cursorIndexOfQa = CursorUtil.getColumnIndex(_cursor, "qa");
            final int _cursorIndexOfOr = CursorUtil.getColumnIndex(_cursor, "or");
            final int _cursorIndexOfOe = CursorUtil.getColumnIndex(_cursor, "oe");
            final int _cursorIndexOfVinNumber = CursorUtil.getColumnIndex(_cursor, "vinNumber");
            final int _cursorIndexOfOdometryM = CursorUtil.getColumnIndex(_cursor, "odometryM");
            final int _cursorIndexOfMb = CursorUtil.getColumnIndex(_cursor, "mb");
            final int _cursorIndexOfAb = CursorUtil.getColumnIndex(_cursor, "ab");
            final int _cursorIndexOfAl = CursorUtil.getColumnIndex(_cursor, "al");
            final int _cursorIndexOfWp = CursorUtil.getColumnIndex(_cursor, "wp");
            final int _cursorIndexOfCp = CursorUtil.getColumnIndex(_cursor, "cp");
            final int _cursorIndexOfMh = CursorUtil.getColumnIndex(_cursor, "mh");
            final int _cursorIndexOfMm = CursorUtil.getColumnIndex(_cursor, "mm");
            final int _cursorIndexOfMt = CursorUtil.getColumnIndex(_cursor, "mt");
            final int _cursorIndexOfTt = CursorUtil.getColumnIndex(_cursor, "tt");
            final int _cursorIndexOfMw = CursorUtil.getColumnIndex(_cursor, "mw");
            final int _cursorIndexOfTm = CursorUtil.getColumnIndex(_cursor, "tm");
            final int _cursorIndexOfHh = CursorUtil.getColumnIndex(_cursor, "hh");
            final int _cursorIndexOfHo = CursorUtil.getColumnIndex(_cursor, "ho");
            final int _cursorIndexOfHt = CursorUtil.getColumnIndex(_cursor, "ht");
            final int _cursorIndexOfHb = CursorUtil.getColumnIndex(_cursor, "hb");
            final int _cursorIndexOfHr = CursorUtil.getColumnIndex(_cursor, "hr");
            final int _cursorIndexOfHv = CursorUtil.getColumnIndex(_cursor, "hv");
            final int _cursorIndexOfBatt1Vl = CursorUtil.getColumnIndex(_cursor, "batt1_vl");
            final int _cursorIndexOfBatt1Tm = CursorUtil.getColumnIndex(_cursor, "batt1_tm");
            final int _cursorIndexOfBatt1Po = CursorUtil.getColumnIndex(_cursor, "batt1_po");
            final int _cursorIndexOfBatt1Cc = CursorUtil.getColumnIndex(_cursor, "batt1_cc");
            final int _cursorIndexOfBatt1Sc = CursorUtil.getColumnIndex(_cursor, "batt1_sc");
            final int _cursorIndexOfBatt1Bc = CursorUtil.getColumnIndex(_cursor, "batt1_bc");
            final int _cursorIndexOfBatt1Ch = CursorUtil.getColumnIndex(_cursor, "batt1_ch");
            final int _cursorIndexOfBatt1Cm = CursorUtil.getColumnIndex(_cursor, "batt1_cm");
            final int _cursorIndexOfBatt2Vl = CursorUtil.getColumnIndex(_cursor, "batt2_vl");
            final int _cursorIndexOfBatt2Tm = CursorUtil.getColumnIndex(_cursor, "batt2_tm");
            final int _cursorIndexOfBatt2Po = CursorUtil.getColumnIndex(_cursor, "batt2_po");
            final int _cursorIndexOfBatt2Cc = CursorUtil.getColumnIndex(_cursor, "batt2_cc");
            final int _cursorIndexOfBatt2Sc = CursorUtil.getColumnIndex(_cursor, "batt2_sc");
            final int _cursorIndexOfBatt2Bc = CursorUtil.getColumnIndex(_cursor, "batt2_bc");
            final int _cursorIndexOfBatt2Ch = CursorUtil.getColumnIndex(_cursor, "batt2_ch");
            final int _cursorIndexOfBatt2Cm = CursorUtil.getColumnIndex(_cursor, "batt2_cm");
            final int _cursorIndexOfBatt3Vl = CursorUtil.getColumnIndex(_cursor, "batt3_vl");
            final int _cursorIndexOfBatt3Tm = CursorUtil.getColumnIndex(_cursor, "batt3_tm");
            final int _cursorIndexOfBatt3Po = CursorUtil.getColumnIndex(_cursor, "batt3_po");
            final int _cursorIndexOfBatt3Cc = CursorUtil.getColumnIndex(_cursor, "batt3_cc");
            final int _cursorIndexOfBatt3Sc = CursorUtil.getColumnIndex(_cursor, "batt3_sc");
            final int _cursorIndexOfBatt3Bc = CursorUtil.getColumnIndex(_cursor, "batt3_bc");
            final int _cursorIndexOfBatt3Ch = CursorUtil.getColumnIndex(_cursor, "batt3_ch");
            final int _cursorIndexOfBatt3Cm = CursorUtil.getColumnIndex(_cursor, "batt3_cm");
            // Each child row is attached to the list for its idRoute. Rows whose idRoute is NULL,
            // or is not a key in _map, are skipped.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    // The lookup uses exact string equality on HashMap keys, the same uuidLocal
                    // strings collected from the route cursor.
                    final ArrayList<RouteInstantRoom> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final String _tmpIdRoute;
                        if (_cursorIndexOfIdRoute == -1) {
                            _tmpIdRoute = null;
                        } else {
                            _tmpIdRoute = _cursor.getString(_cursorIndexOfIdRoute);
                        }
                        final int _tmpIdRouteInstant;
                        // A primitive field defaults to 0 when its column is missing. A NULL value
                        // in a present column also reads as 0 through getInt.
                        if (_cursorIndexOfIdRouteInstant == -1) {
                            _tmpIdRouteInstant = 0;
                        } else {
                            _tmpIdRouteInstant = _cursor.getInt(_cursorIndexOfIdRouteInstant);
                        }
                        final int _tmpCounter;
                        if (_cursorIndexOfCounter == -1) {
                            _tmpCounter = 0;
                        } else {
                            _tmpCounter = _cursor.getInt(_cursorIndexOfCounter);
                        }
                        final long _tmpTs;
                        if (_cursorIndexOfTs == -1) {
                            _tmpTs = 0;
                        } else {
                            _tmpTs = _cursor.getLong(_cursorIndexOfTs);
                        }
                        final double _tmpLa;
                        if (_cursorIndexOfLa == -1) {
                            _tmpLa = 0;
                        } else {
                            _tmpLa = _cursor.getDouble(_cursorIndexOfLa);
                        }
                        final double _tmpLo;
                        if (_cursorIndexOfLo == -1) {
                            _tmpLo = 0;
                        } else {
                            _tmpLo = _cursor.getDouble(_cursorIndexOfLo);
                        }
                        // Boxed fields get two checks: a missing column gives null, and a present
                        // NULL also gives null, so only stored values are boxed.
                        final Float _tmpSp;
                        if (_cursorIndexOfSp == -1) {
                            _tmpSp = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfSp)) {
                                _tmpSp = null;
                            } else {
                                _tmpSp = _cursor.getFloat(_cursorIndexOfSp);
                            }
                        }
                        final int _tmpGd;
                        if (_cursorIndexOfGd == -1) {
                            _tmpGd = 0;
                        } else {
                            _tmpGd = _cursor.getInt(_cursorIndexOfGd);
                        }
                        final Float _tmpGe;
                        if (_cursorIndexOfGe == -1) {
                            _tmpGe = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfGe)) {
                                _tmpGe = null;
                            } else {
                                _tmpGe = _cursor.getFloat(_cursorIndexOfGe);
                            }
                        }
                        // Text fields need only the missing-column check, because getString
                        // already returns null for NULL.
                        final String _tmpAw;
                        if (_cursorIndexOfAw == -1) {
                            _tmpAw = null;
                        } else {
                            _tmpAw = _cursor.getString(_cursorIndexOfAw);
                        }
                        final Integer _tmpAccuracyH;
                        if (_cursorIndexOfAccuracyH == -1) {
                            _tmpAccuracyH = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfAccuracyH)) {
                                _tmpAccuracyH = null;
                            } else {
                                _tmpAccuracyH = _cursor.getInt(_cursorIndexOfAccuracyH);
                            }
                        }
                        final Float _tmpDistanceM;
                        if (_cursorIndexOfDistanceM == -1) {
                            _tmpDistanceM = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfDistanceM)) {
                                _tmpDistanceM = null;
                            } else {
                                _tmpDistanceM = _cursor.getFloat(_cursorIndexOfDistanceM);
                            }
                        }
                        final Long _tmpAccRideTimeInMillis;
                        if (_cursorIndexOfAccRideTimeInMillis == -1) {
                            _tmpAccRideTimeInMillis = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfAccRideTimeInMillis)) {
                                _tmpAccRideTimeInMillis = null;
                            } else {
                                _tmpAccRideTimeInMillis = _cursor.getLong(_cursorIndexOfAccRideTimeInMillis);
                            }
                        }
                        final String _tmpQa;
                        if (_cursorIndexOfQa == -1) {
                            _tmpQa = null;
                        } else {
                            _tmpQa = _cursor.getString(_cursorIndexOfQa);
                        }
                        final Integer _tmpOr;
                        if (_cursorIndexOfOr == -1) {
                            _tmpOr = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfOr)) {
                                _tmpOr = null;
                            } else {
                                _tmpOr = _cursor.getInt(_cursorIndexOfOr);
                            }
                        }
                        final String _tmpOe;
                        if (_cursorIndexOfOe == -1) {
                            _tmpOe = null;
                        } else {
                            _tmpOe = _cursor.getString(_cursorIndexOfOe);
                        }
                        final String _tmpVinNumber;
                        if (_cursorIndexOfVinNumber == -1) {
                            _tmpVinNumber = null;
                        } else {
                            _tmpVinNumber = _cursor.getString(_cursorIndexOfVinNumber);
                        }
                        final Long _tmpOdometryM;
                        if (_cursorIndexOfOdometryM == -1) {
                            _tmpOdometryM = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfOdometryM)) {
                                _tmpOdometryM = null;
                            } else {
                                _tmpOdometryM = _cursor.getLong(_cursorIndexOfOdometryM);
                            }
                        }
                        final Integer _tmpMb;
                        if (_cursorIndexOfMb == -1) {
                            _tmpMb = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfMb)) {
                                _tmpMb = null;
                            } else {
                                _tmpMb = _cursor.getInt(_cursorIndexOfMb);
                            }
                        }
                        final String _tmpAb;
                        if (_cursorIndexOfAb == -1) {
                            _tmpAb = null;
                        } else {
                            _tmpAb = _cursor.getString(_cursorIndexOfAb);
                        }
                        final Integer _tmpAl;
                        if (_cursorIndexOfAl == -1) {
                            _tmpAl = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfAl)) {
                                _tmpAl = null;
                            } else {
                                _tmpAl = _cursor.getInt(_cursorIndexOfAl);
                            }
                        }
                        final Integer _tmpWp;
                        if (_cursorIndexOfWp == -1) {
                            _tmpWp = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfWp)) {
                                _tmpWp = null;
                            } else {
                                _tmpWp = _cursor.getInt(_cursorIndexOfWp);
                            }
                        }
                        final Integer _tmpCp;
                        if (_cursorIndexOfCp == -1) {
                            _tmpCp = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfCp)) {
                                _tmpCp = null;
                            } else {
                                _tmpCp = _cursor.getInt(_cursorIndexOfCp);
                            }
                        }
                        final Float _tmpMh;
                        if (_cursorIndexOfMh == -1) {
                            _tmpMh = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfMh)) {
                                _tmpMh = null;
                            } else {
                                _tmpMh = _cursor.getFloat(_cursorIndexOfMh);
                            }
                        }
                        final Float _tmpMm;
                        if (_cursorIndexOfMm == -1) {
                            _tmpMm = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfMm)) {
                                _tmpMm = null;
                            } else {
                                _tmpMm = _cursor.getFloat(_cursorIndexOfMm);
                            }
                        }
                        final Integer _tmpMt;
                        if (_cursorIndexOfMt == -1) {
                            _tmpMt = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfMt)) {
                                _tmpMt = null;
                            } else {
                                _tmpMt = _cursor.getInt(_cursorIndexOfMt);
                            }
                        }
                        final Integer _tmpTt;
                        if (_cursorIndexOfTt == -1) {
                            _tmpTt = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfTt)) {
                                _tmpTt = null;
                            } else {
                                _tmpTt = _cursor.getInt(_cursorIndexOfTt);
                            }
                        }
                        final Integer _tmpMw;
                        if (_cursorIndexOfMw == -1) {
                            _tmpMw = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfMw)) {
                                _tmpMw = null;
                            } else {
                                _tmpMw = _cursor.getInt(_cursorIndexOfMw);
                            }
                        }
                        final Integer _tmpTm;
                        if (_cursorIndexOfTm == -1) {
                            _tmpTm = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfTm)) {
                                _tmpTm = null;
                            } else {
                                _tmpTm = _cursor.getInt(_cursorIndexOfTm);
                            }
                        }
                        final Integer _tmpHh;
                        if (_cursorIndexOfHh == -1) {
                            _tmpHh = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfHh)) {
                                _tmpHh = null;
                            } else {
                                _tmpHh = _cursor.getInt(_cursorIndexOfHh);
                            }
                        }
                        final Integer _tmpHo;
                        if (_cursorIndexOfHo == -1) {
                            _tmpHo = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfHo)) {
                                _tmpHo = null;
                            } else {
                                _tmpHo = _cursor.getInt(_cursorIndexOfHo);
                            }
                        }
                        final Integer _tmpHt;
                        if (_cursorIndexOfHt == -1) {
                            _tmpHt = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfHt)) {
                                _tmpHt = null;
                            } else {
                                _tmpHt = _cursor.getInt(_cursorIndexOfHt);
                            }
                        }
                        final Integer _tmpHb;
                        if (_cursorIndexOfHb == -1) {
                            _tmpHb = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfHb)) {
                                _tmpHb = null;
                            } else {
                                _tmpHb = _cursor.getInt(_cursorIndexOfHb);
                            }
                        }
                        final Integer _tmpHr;
                        if (_cursorIndexOfHr == -1) {
                            _tmpHr = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfHr)) {
                                _tmpHr = null;
                            } else {
                                _tmpHr = _cursor.getInt(_cursorIndexOfHr);
                            }
                        }
                        final Integer _tmpHv;
                        if (_cursorIndexOfHv == -1) {
                            _tmpHv = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfHv)) {
                                _tmpHv = null;
                            } else {
                                _tmpHv = _cursor.getInt(_cursorIndexOfHv);
                            }
                        }
                        // A battery object is rebuilt when at least one of its eight columns
                        // exists and is non-NULL. Otherwise the instant gets a null battery,
                        // mirroring how the insert adapter writes a null battery as eight NULLs.
                        final RouteInstantBattRoom _tmpBatt1;
                        if (! ((_cursorIndexOfBatt1Vl == -1 || _cursor.isNull(_cursorIndexOfBatt1Vl)) && (_cursorIndexOfBatt1Tm == -1 || _cursor.isNull(_cursorIndexOfBatt1Tm)) && (_cursorIndexOfBatt1Po == -1 || _cursor.isNull(_cursorIndexOfBatt1Po)) && (_cursorIndexOfBatt1Cc == -1 || _cursor.isNull(_cursorIndexOfBatt1Cc)) && (_cursorIndexOfBatt1Sc == -1 || _cursor.isNull(_cursorIndexOfBatt1Sc)) && (_cursorIndexOfBatt1Bc == -1 || _cursor.isNull(_cursorIndexOfBatt1Bc)) && (_cursorIndexOfBatt1Ch == -1 || _cursor.isNull(_cursorIndexOfBatt1Ch)) && (_cursorIndexOfBatt1Cm == -1 || _cursor.isNull(_cursorIndexOfBatt1Cm)))) {
                            final Float _tmpBatt1Vl;
                            if (_cursorIndexOfBatt1Vl == -1) {
                                _tmpBatt1Vl = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt1Vl)) {
                                    _tmpBatt1Vl = null;
                                } else {
                                    _tmpBatt1Vl = _cursor.getFloat(_cursorIndexOfBatt1Vl);
                                }
                            }
                            final Integer _tmpBatt1Tm;
                            if (_cursorIndexOfBatt1Tm == -1) {
                                _tmpBatt1Tm = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt1Tm)) {
                                    _tmpBatt1Tm = null;
                                } else {
                                    _tmpBatt1Tm = _cursor.getInt(_cursorIndexOfBatt1Tm);
                                }
                            }
                            final Float _tmpBatt1Po;
                            if (_cursorIndexOfBatt1Po == -1) {
                                _tmpBatt1Po = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt1Po)) {
                                    _tmpBatt1Po = null;
                                } else {
                                    _tmpBatt1Po = _cursor.getFloat(_cursorIndexOfBatt1Po);
                                }
                            }
                            final Float _tmpBatt1Cc;
                            if (_cursorIndexOfBatt1Cc == -1) {
                                _tmpBatt1Cc = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt1Cc)) {
                                    _tmpBatt1Cc = null;
                                } else {
                                    _tmpBatt1Cc = _cursor.getFloat(_cursorIndexOfBatt1Cc);
                                }
                            }
                            final Integer _tmpBatt1Sc;
                            if (_cursorIndexOfBatt1Sc == -1) {
                                _tmpBatt1Sc = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt1Sc)) {
                                    _tmpBatt1Sc = null;
                                } else {
                                    _tmpBatt1Sc = _cursor.getInt(_cursorIndexOfBatt1Sc);
                                }
                            }
                            final Integer _tmpBatt1Bc;
                            if (_cursorIndexOfBatt1Bc == -1) {
                                _tmpBatt1Bc = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt1Bc)) {
                                    _tmpBatt1Bc = null;
                                } else {
                                    _tmpBatt1Bc = _cursor.getInt(_cursorIndexOfBatt1Bc);
                                }
                            }
                            final Float _tmpBatt1Ch;
                            if (_cursorIndexOfBatt1Ch == -1) {
                                _tmpBatt1Ch = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt1Ch)) {
                                    _tmpBatt1Ch = null;
                                } else {
                                    _tmpBatt1Ch = _cursor.getFloat(_cursorIndexOfBatt1Ch);
                                }
                            }
                            final Float _tmpBatt1Cm;
                            if (_cursorIndexOfBatt1Cm == -1) {
                                _tmpBatt1Cm = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt1Cm)) {
                                    _tmpBatt1Cm = null;
                                } else {
                                    _tmpBatt1Cm = _cursor.getFloat(_cursorIndexOfBatt1Cm);
                                }
                            }
                            // Builds the first battery from its eight values in column order.
                            _tmpBatt1 = new RouteInstantBattRoom(_tmpBatt1Vl,_tmpBatt1Tm,_tmpBatt1Po,_tmpBatt1Cc,_tmpBatt1Sc,_tmpBatt1Bc,_tmpBatt1Ch,_tmpBatt1Cm);
                        }  else  {
                            _tmpBatt1 = null;
                        }
                        // Second battery, rebuilt under the same rule over the batt2 columns.
                        final RouteInstantBattRoom _tmpBatt2;
                        if (! ((_cursorIndexOfBatt2Vl == -1 || _cursor.isNull(_cursorIndexOfBatt2Vl)) && (_cursorIndexOfBatt2Tm == -1 || _cursor.isNull(_cursorIndexOfBatt2Tm)) && (_cursorIndexOfBatt2Po == -1 || _cursor.isNull(_cursorIndexOfBatt2Po)) && (_cursorIndexOfBatt2Cc == -1 || _cursor.isNull(_cursorIndexOfBatt2Cc)) && (_cursorIndexOfBatt2Sc == -1 || _cursor.isNull(_cursorIndexOfBatt2Sc)) && (_cursorIndexOfBatt2Bc == -1 || _cursor.isNull(_cursorIndexOfBatt2Bc)) && (_cursorIndexOfBatt2Ch == -1 || _cursor.isNull(_cursorIndexOfBatt2Ch)) && (_cursorIndexOfBatt2Cm == -1 || _cursor.isNull(_cursorIndexOfBatt2Cm)))) {
                            final Float _tmpBatt2Vl;
                            if (_cursorIndexOfBatt2Vl == -1) {
                                _tmpBatt2Vl = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt2Vl)) {
                                    _tmpBatt2Vl = null;
                                } else {
                                    _tmpBatt2Vl = _cursor.getFloat(_cursorIndexOfBatt2Vl);
                                }
                            }
                            final Integer _tmpBatt2Tm;
                            if (_cursorIndexOfBatt2Tm == -1) {
                                _tmpBatt2Tm = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt2Tm)) {
                                    _tmpBatt2Tm = null;
                                } else {
                                    _tmpBatt2Tm = _cursor.getInt(_cursorIndexOfBatt2Tm);
                                }
                            }
                            final Float _tmpBatt2Po;
                            if (_cursorIndexOfBatt2Po == -1) {
                                _tmpBatt2Po = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt2Po)) {
                                    _tmpBatt2Po = null;
                                } else {
                                    _tmpBatt2Po = _cursor.getFloat(_cursorIndexOfBatt2Po);
                                }
                            }
                            final Float _tmpBatt2Cc;
                            if (_cursorIndexOfBatt2Cc == -1) {
                                _tmpBatt2Cc = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt2Cc)) {
                                    _tmpBatt2Cc = null;
                                } else {
                                    _tmpBatt2Cc = _cursor.getFloat(_cursorIndexOfBatt2Cc);
                                }
                            }
                            final Integer _tmpBatt2Sc;
                            if (_cursorIndexOfBatt2Sc == -1) {
                                _tmpBatt2Sc = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt2Sc)) {
                                    _tmpBatt2Sc = null;
                                } else {
                                    _tmpBatt2Sc = _cursor.getInt(_cursorIndexOfBatt2Sc);
                                }
                            }
                            final Integer _tmpBatt2Bc;
                            if (_cursorIndexOfBatt2Bc == -1) {
                                _tmpBatt2Bc = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt2Bc)) {
                                    _tmpBatt2Bc = null;
                                } else {
                                    _tmpBatt2Bc = _cursor.getInt(_cursorIndexOfBatt2Bc);
                                }
                            }
                            final Float _tmpBatt2Ch;
                            if (_cursorIndexOfBatt2Ch == -1) {
                                _tmpBatt2Ch = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt2Ch)) {
                                    _tmpBatt2Ch = null;
                                } else {
                                    _tmpBatt2Ch = _cursor.getFloat(_cursorIndexOfBatt2Ch);
                                }
                            }
                            final Float _tmpBatt2Cm;
                            if (_cursorIndexOfBatt2Cm == -1) {
                                _tmpBatt2Cm = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt2Cm)) {
                                    _tmpBatt2Cm = null;
                                } else {
                                    _tmpBatt2Cm = _cursor.getFloat(_cursorIndexOfBatt2Cm);
                                }
                            }
                            _tmpBatt2 = new RouteInstantBattRoom(_tmpBatt2Vl,_tmpBatt2Tm,_tmpBatt2Po,_tmpBatt2Cc,_tmpBatt2Sc,_tmpBatt2Bc,_tmpBatt2Ch,_tmpBatt2Cm);
                        }  else  {
                            _tmpBatt2 = null;
                        }
                        // Third battery, rebuilt under the same rule over the batt3 columns.
                        final RouteInstantBattRoom _tmpBatt3;
                        if (! ((_cursorIndexOfBatt3Vl == -1 || _cursor.isNull(_cursorIndexOfBatt3Vl)) && (_cursorIndexOfBatt3Tm == -1 || _cursor.isNull(_cursorIndexOfBatt3Tm)) && (_cursorIndexOfBatt3Po == -1 || _cursor.isNull(_cursorIndexOfBatt3Po)) && (_cursorIndexOfBatt3Cc == -1 || _cursor.isNull(_cursorIndexOfBatt3Cc)) && (_cursorIndexOfBatt3Sc == -1 || _cursor.isNull(_cursorIndexOfBatt3Sc)) && (_cursorIndexOfBatt3Bc == -1 || _cursor.isNull(_cursorIndexOfBatt3Bc)) && (_cursorIndexOfBatt3Ch == -1 || _cursor.isNull(_cursorIndexOfBatt3Ch)) && (_cursorIndexOfBatt3Cm == -1 || _cursor.isNull(_cursorIndexOfBatt3Cm)))) {
                            final Float _tmpBatt3Vl;
                            if (_cursorIndexOfBatt3Vl == -1) {
                                _tmpBatt3Vl = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt3Vl)) {
                                    _tmpBatt3Vl = null;
                                } else {
                                    _tmpBatt3Vl = _cursor.getFloat(_cursorIndexOfBatt3Vl);
                                }
                            }
                            final Integer _tmpBatt3Tm;
                            if (_cursorIndexOfBatt3Tm == -1) {
                                _tmpBatt3Tm = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt3Tm)) {
                                    _tmpBatt3Tm = null;
                                } else {
                                    _tmpBatt3Tm = _cursor.getInt(_cursorIndexOfBatt3Tm);
                                }
                            }
                            final Float _tmpBatt3Po;
                            if (_cursorIndexOfBatt3Po == -1) {
                                _tmpBatt3Po = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt3Po)) {
                                    _tmpBatt3Po = null;
                                } else {
                                    _tmpBatt3Po = _cursor.getFloat(_cursorIndexOfBatt3Po);
                                }
                            }
                            final Float _tmpBatt3Cc;
                            if (_cursorIndexOfBatt3Cc == -1) {
                                _tmpBatt3Cc = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt3Cc)) {
                                    _tmpBatt3Cc = null;
                                } else {
                                    _tmpBatt3Cc = _cursor.getFloat(_cursorIndexOfBatt3Cc);
                                }
                            }
                            final Integer _tmpBatt3Sc;
                            if (_cursorIndexOfBatt3Sc == -1) {
                                _tmpBatt3Sc = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt3Sc)) {
                                    _tmpBatt3Sc = null;
                                } else {
                                    _tmpBatt3Sc = _cursor.getInt(_cursorIndexOfBatt3Sc);
                                }
                            }
                            final Integer _tmpBatt3Bc;
                            if (_cursorIndexOfBatt3Bc == -1) {
                                _tmpBatt3Bc = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt3Bc)) {
                                    _tmpBatt3Bc = null;
                                } else {
                                    _tmpBatt3Bc = _cursor.getInt(_cursorIndexOfBatt3Bc);
                                }
                            }
                            final Float _tmpBatt3Ch;
                            if (_cursorIndexOfBatt3Ch == -1) {
                                _tmpBatt3Ch = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt3Ch)) {
                                    _tmpBatt3Ch = null;
                                } else {
                                    _tmpBatt3Ch = _cursor.getFloat(_cursorIndexOfBatt3Ch);
                                }
                            }
                            final Float _tmpBatt3Cm;
                            if (_cursorIndexOfBatt3Cm == -1) {
                                _tmpBatt3Cm = null;
                            } else {
                                if (_cursor.isNull(_cursorIndexOfBatt3Cm)) {
                                    _tmpBatt3Cm = null;
                                } else {
                                    _tmpBatt3Cm = _cursor.getFloat(_cursorIndexOfBatt3Cm);
                                }
                            }
                            _tmpBatt3 = new RouteInstantBattRoom(_tmpBatt3Vl,_tmpBatt3Tm,_tmpBatt3Po,_tmpBatt3Cc,_tmpBatt3Sc,_tmpBatt3Bc,_tmpBatt3Ch,_tmpBatt3Cm);
                        }  else  {
                            _tmpBatt3 = null;
                        }
                        // Constructor arguments follow the column order, with the three battery
                        // objects last.
                        final RouteInstantRoom _item_1 = new RouteInstantRoom(_tmpIdRoute,_tmpIdRouteInstant,_tmpCounter,_tmpTs,_tmpLa,_tmpLo,_tmpSp,_tmpGd,_tmpGe,_tmpAw,_tmpAccuracyH,_tmpDistanceM,_tmpAccRideTimeInMillis,_tmpQa,_tmpOr,_tmpOe,_tmpVinNumber,_tmpOdometryM,_tmpMb,_tmpAb,_tmpAl,_tmpWp,_tmpCp,_tmpMh,_tmpMm,_tmpMt,_tmpTt,_tmpMw,_tmpTm,_tmpHh,_tmpHo,_tmpHt,_tmpHb,_tmpHr,_tmpHv,_tmpBatt1,_tmpBatt2,_tmpBatt3);
                        // The instant is added to the caller's list, so the calling reader sees it
                        // through its own map.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map with that route's battery-consumed rows. The empty-key check,
     * chunking and matching rules are the same as in the instant helper.
     */
    private void __fetchRelationshipRouteBattsConsumedRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteBattConsumedRoom(
            final HashMap<String, ArrayList<RouteBattConsumedRoom>> _map) {
        final Set<String> _mapKeySet = _map.keySet();
        if (_mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks of the bind parameter limit
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Chunks reuse the caller's list objects, so recursive fetches fill the outer map
            // directly.
            HashMap<String, ArrayList<RouteBattConsumedRoom>> _tmpInnerMap = new HashMap<String, ArrayList<RouteBattConsumedRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            for (String _mapKey : _mapKeySet) {
                _tmpInnerMap.put(_mapKey, _map.get(_mapKey));
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    __fetchRelationshipRouteBattsConsumedRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteBattConsumedRoom(_tmpInnerMap);
                    _tmpInnerMap = new HashMap<String, ArrayList<RouteBattConsumedRoom>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                __fetchRelationshipRouteBattsConsumedRoomAscomDalrarelSbsPersistenceDbRoomEntityRouteBattConsumedRoom(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects the six battery-consumed columns for the given route ids.
        _stringBuilder.append("SELECT `idRoute`,`idRouteBattConsumed`,`consumedCapacity`,`consumedPercentage`,`nominalCapacity`,`batteryCycles` FROM `RouteBattsConsumedRoom` WHERE `idRoute` IN (");
        final int _inputSize = _mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : _mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // Without an idRoute column no row can be matched, so the lists are left as they are.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idRoute");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfIdRoute = CursorUtil.getColumnIndex(_cursor, "idRoute");
            final int _cursorIndexOfIdRouteBattConsumed = CursorUtil.getColumnIndex(_cursor, "idRouteBattConsumed");
            final int _cursorIndexOfConsumedCapacity = CursorUtil.getColumnIndex(_cursor, "consumedCapacity");
            final int _cursorIndexOfConsumedPercentage = CursorUtil.getColumnIndex(_cursor, "consumedPercentage");
            final int _cursorIndexOfNominalCapacity = CursorUtil.getColumnIndex(_cursor, "nominalCapacity");
            final int _cursorIndexOfBatteryCycles = CursorUtil.getColumnIndex(_cursor, "batteryCycles");
            // Rows whose idRoute is NULL or is not a collected key are skipped.
            while (_cursor.moveToNext()) {
                if (!_cursor.isNull(_itemKeyIndex)) {
                    final String _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<RouteBattConsumedRoom> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final String _tmpIdRoute;
                        if (_cursorIndexOfIdRoute == -1) {
                            _tmpIdRoute = null;
                        } else {
                            _tmpIdRoute = _cursor.getString(_cursorIndexOfIdRoute);
                        }
                        // The id defaults to 0 when its column is missing. The four measurements
                        // default to null when their column is missing or holds NULL.
                        final int _tmpIdRouteBattConsumed;
                        if (_cursorIndexOfIdRouteBattConsumed == -1) {
                            _tmpIdRouteBattConsumed = 0;
                        } else {
                            _tmpIdRouteBattConsumed = _cursor.getInt(_cursorIndexOfIdRouteBattConsumed);
                        }
                        final Float _tmpConsumedCapacity;
                        if (_cursorIndexOfConsumedCapacity == -1) {
                            _tmpConsumedCapacity = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfConsumedCapacity)) {
                                _tmpConsumedCapacity = null;
                            } else {
                                _tmpConsumedCapacity = _cursor.getFloat(_cursorIndexOfConsumedCapacity);
                            }
                        }
                        final Integer _tmpConsumedPercentage;
                        if (_cursorIndexOfConsumedPercentage == -1) {
                            _tmpConsumedPercentage = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfConsumedPercentage)) {
                                _tmpConsumedPercentage = null;
                            } else {
                                _tmpConsumedPercentage = _cursor.getInt(_cursorIndexOfConsumedPercentage);
                            }
                        }
                        final Float _tmpNominalCapacity;
                        if (_cursorIndexOfNominalCapacity == -1) {
                            _tmpNominalCapacity = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfNominalCapacity)) {
                                _tmpNominalCapacity = null;
                            } else {
                                _tmpNominalCapacity = _cursor.getFloat(_cursorIndexOfNominalCapacity);
                            }
                        }
                        final Integer _tmpBatteryCycles;
                        if (_cursorIndexOfBatteryCycles == -1) {
                            _tmpBatteryCycles = null;
                        } else {
                            if (_cursor.isNull(_cursorIndexOfBatteryCycles)) {
                                _tmpBatteryCycles = null;
                            } else {
                                _tmpBatteryCycles = _cursor.getInt(_cursorIndexOfBatteryCycles);
                            }
                        }
                        // Constructor arguments are in column order.
                        final RouteBattConsumedRoom _item_1 = new RouteBattConsumedRoom(_tmpIdRoute,_tmpIdRouteBattConsumed,_tmpConsumedCapacity,_tmpConsumedPercentage,_tmpNominalCapacity,_tmpBatteryCycles);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Closes this helper's cursor. The caller's route cursor and transaction stay open
            // until the caller finishes.
            _cursor.close();
        }
    }
}
