/*
 * Rebuilds the ObjectInstanceRoom table for version 14 in four steps. It creates
 * ObjectInstanceRoom_new with the target schema, copies every row with a single INSERT ... SELECT,
 * drops the old table and renames the new one into place, then recreates the serial index. Each
 * row holds object_instance, object_model, preset, model type and brand columns side by side,
 * keyed by object_instance_serial. The copy needs both tables present, and the rename needs the
 * old name gone, so the order is fixed. object_instance_segment is the only column that is created
 * but not copied, so it starts as NULL in every row.
 */
package com.dalrarel.sbs.persistence.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Room runs migrate here only when a database at version 13 must move to 14. When it is registered
 * with the other migrations, a database at 10 goes through 10 to 11, 11 to 12 and 12 to 13 first,
 * in that order. An exception thrown by any execSQL leaves migrate and stops the upgrade.
 */
val MIGRATION_13_14: Migration = object : Migration(13, 14) {

    // object_instance_serial is the primary key, so a second source row with the same serial would
    // fail the copy. object_instance_user_public_id is NOT NULL and references
    // UserSessionsRoom(userPublicId) with cascades. As a result, deleting or rekeying a session
    // deletes or rekeys its objects, wherever foreign keys are enforced.
    // object_instance_parent_serial refers to ObjectInstanceRoom itself, so deleting a parent
    // cascades to its children, while a NULL parent is not checked. That reference names
    // ObjectInstanceRoom, not the _new table. While both tables exist it points at the old table;
    // after the drop and rename it resolves to the rebuilt table, because SQLite resolves foreign
    // key targets by name.
    override fun migrate(database: SupportSQLiteDatabase) {
        //ObjectInstanceRoom
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS ObjectInstanceRoom_new (" +

                        "object_instance_serial TEXT NOT NULL, " +
                        "object_instance_id INTEGER, " +
                        "object_instance_alias TEXT, " +
                        "object_instance_firmware TEXT, " +
                        "object_instance_hardware TEXT, " +
                        "object_instance_status TEXT, " +
                        "object_instance_manufacture_date TEXT, " +
                        "object_instance_activation_date INTEGER, " +
                        "object_instance_activation_diagnosed INTEGER, " +
                        "object_instance_diagnosed_at INTEGER, " +
                        "object_instance_mac_address TEXT, " +
                        "object_instance_active_error_count INTEGER, " +
                        "object_instance_coding TEXT, " +
                        "object_instance_latitude REAL, " +
                        "object_instance_longitude REAL, " +
                        "object_instance_last_position_date INTEGER, " +
                        "object_instance_diagnosis_status TEXT, " +
                        "object_instance_odometry INTEGER, " +
                        "object_instance_range INTEGER, " +
                        "object_instance_remaining_capacity REAL, " +
                        "object_instance_state_of_charge REAL, " +
                        "object_instance_charging_cycles INTEGER, " +
                        "object_instance_parent_serial TEXT, " +
                        "object_instance_user_public_id TEXT NOT NULL, " +

                        "object_model_id INTEGER, " +
                        "object_model_protocol INTEGER, " +
                        "object_model_name TEXT, " +
                        "object_model_year INTEGER, " +
                        "object_model_firmware TEXT, " +
                        "object_model_hardware TEXT, " +
                        "object_model_diagnosable INTEGER, " +
                        "object_model_master INTEGER, " +
                        "object_model_odometry INTEGER, " +
                        "object_model_resource TEXT, " +
                        "object_model_thumbnail TEXT, " +
                        "object_instance_segment TEXT, " +

                        "object_model_preset_sport_eco INTEGER, " +
                        "object_model_preset_sport_power INTEGER, " +
                        "object_model_preset_sport_boost INTEGER, " +
                        "object_model_preset_sport_custom INTEGER, " +
                        "object_model_preset_urban_eco INTEGER, " +
                        "object_model_preset_urban_power INTEGER, " +
                        "object_model_preset_urban_boost INTEGER, " +
                        "object_model_preset_urban_custom INTEGER, " +
                        "object_model_preset_efficient_eco INTEGER, " +
                        "object_model_preset_efficient_power INTEGER, " +
                        "object_model_preset_efficient_boost INTEGER, " +
                        "object_model_preset_efficient_custom INTEGER, " +

                        "object_model_type_id INTEGER, " +
                        "object_model_type_name TEXT, " +
                        "object_model_type_alias TEXT, " +
                        "object_model_type_resource TEXT, " +
                        "object_model_type_activity_min_speed REAL, " +
                        "object_model_type_activity_min_distance REAL, " +

                        "object_model_brand_id INTEGER, " +
                        "object_model_brand_alias TEXT, " +
                        "object_model_brand_prefix TEXT, " +
                        "object_model_brand_name TEXT, " +
                        "object_model_brand_email_technical TEXT, " +
                        "object_model_brand_email_commercial TEXT, " +
                        "object_model_brand_is_default INTEGER, " +
                        "object_model_brand_dns TEXT, " +
                        "object_model_brand_url TEXT, " +
                        "object_model_brand_color_primary TEXT, " +
                        "object_model_brand_color_primary_dark TEXT, " +
                        "object_model_card_background_color TEXT, " +
                        "object_model_card_text_color TEXT, " +
                        "object_model_is_card_inverse_logo INTEGER, " +
                        "object_model_brand_font_family TEXT, " +
                        "object_model_brand_header_color TEXT, " +
                        "object_model_brand_header_bg_color TEXT, " +
                        "object_model_brand_logo_url TEXT, " +
                        "object_model_brand_logo_inverse_url TEXT, " +

                        "PRIMARY KEY(object_instance_serial), " +
                        "FOREIGN KEY(object_instance_user_public_id) REFERENCES UserSessionsRoom(userPublicId) ON UPDATE CASCADE ON DELETE CASCADE , " +
                        "FOREIGN KEY(object_instance_parent_serial) REFERENCES ObjectInstanceRoom(object_instance_serial) ON UPDATE CASCADE ON DELETE CASCADE )"
        )
        // Columns pair by position between the INSERT list and the SELECT list. A different count
        // makes SQLite reject the statement, while a different order copies values into the wrong
        // columns without any error. Serials are copied unchanged, so each
        // object_instance_parent_serial still matches the serial of its parent row after the move.
        // A source row with NULL in object_instance_serial or object_instance_user_public_id
        // breaks a NOT NULL rule and makes this statement, and with it the migration, fail.
        database.execSQL(
                "INSERT INTO ObjectInstanceRoom_new " +
                        "(object_instance_serial, object_instance_id, object_instance_alias, object_instance_firmware, " +
                        "object_instance_hardware, object_instance_status, object_instance_manufacture_date, " +
                        "object_instance_activation_date, object_instance_activation_diagnosed, object_instance_diagnosed_at, " +
                        "object_instance_mac_address, object_instance_active_error_count, object_instance_coding, " +
                        "object_instance_latitude, object_instance_longitude, object_instance_last_position_date, " +
                        "object_instance_diagnosis_status, object_instance_odometry, object_instance_range, " +
                        "object_instance_remaining_capacity, object_instance_state_of_charge, object_instance_charging_cycles, " +
                        "object_instance_parent_serial, object_instance_user_public_id, " +

                        "object_model_id, object_model_protocol, object_model_name, object_model_year, " +
                        "object_model_firmware, object_model_hardware, object_model_diagnosable, " +
                        "object_model_master, object_model_odometry, object_model_resource, object_model_thumbnail, " +

                        "object_model_preset_sport_eco, object_model_preset_sport_power, object_model_preset_sport_boost, " +
                        "object_model_preset_sport_custom, object_model_preset_urban_eco, object_model_preset_urban_power, " +
                        "object_model_preset_urban_boost, object_model_preset_urban_custom, object_model_preset_efficient_eco, " +
                        "object_model_preset_efficient_power, object_model_preset_efficient_boost, object_model_preset_efficient_custom, " +

                        "object_model_type_id, object_model_type_name, object_model_type_alias, object_model_type_resource, " +
                        "object_model_type_activity_min_speed, object_model_type_activity_min_distance, " +

                        "object_model_brand_id, object_model_brand_alias, object_model_brand_prefix, " +
                        "object_model_brand_name, object_model_brand_email_technical, object_model_brand_email_commercial, " +
                        "object_model_brand_is_default, object_model_brand_dns, object_model_brand_url, object_model_brand_color_primary, " +
                        "object_model_brand_color_primary_dark, object_model_card_background_color, object_model_card_text_color, " +
                        "object_model_is_card_inverse_logo, object_model_brand_font_family, object_model_brand_header_color, " +
                        "object_model_brand_header_bg_color, object_model_brand_logo_url, object_model_brand_logo_inverse_url) " +

                        "SELECT object_instance_serial, object_instance_id, object_instance_alias, object_instance_firmware, " +
                        "object_instance_hardware, object_instance_status, object_instance_manufacture_date, " +
                        "object_instance_activation_date, object_instance_activation_diagnosed, object_instance_diagnosed_at, " +
                        "object_instance_mac_address, object_instance_active_error_count, object_instance_coding, " +
                        "object_instance_latitude, object_instance_longitude, object_instance_last_position_date, " +
                        "object_instance_diagnosis_status, object_instance_odometry, object_instance_range, " +
                        "object_instance_remaining_capacity, object_instance_state_of_charge, object_instance_charging_cycles, " +
                        "object_instance_parent_serial, object_instance_user_public_id, " +

                        "object_model_id, object_model_protocol, object_model_name, object_model_year, " +
                        "object_model_firmware, object_model_hardware, object_model_diagnosable, " +
                        "object_model_master, object_model_odometry, object_model_resource, object_model_thumbnail, " +

                        "object_model_preset_sport_eco, object_model_preset_sport_power, object_model_preset_sport_boost, " +
                        "object_model_preset_sport_custom, object_model_preset_urban_eco, object_model_preset_urban_power, " +
                        "object_model_preset_urban_boost, object_model_preset_urban_custom, object_model_preset_efficient_eco, " +
                        "object_model_preset_efficient_power, object_model_preset_efficient_boost, object_model_preset_efficient_custom, " +

                        "object_model_type_id, object_model_type_name, object_model_type_alias, object_model_type_resource, " +
                        "object_model_type_activity_min_speed, object_model_type_activity_min_distance, " +

                        "object_model_brand_id, object_model_brand_alias, object_model_brand_prefix, " +
                        "object_model_brand_name, object_model_brand_email_technical, object_model_brand_email_commercial, " +
                        "object_model_brand_is_default, object_model_brand_dns, object_model_brand_url, object_model_brand_color_primary, " +
                        "object_model_brand_color_primary_dark, object_model_card_background_color, object_model_card_text_color, " +
                        "object_model_is_card_inverse_logo, object_model_brand_font_family, object_model_brand_header_color, " +
                        "object_model_brand_header_bg_color, object_model_brand_logo_url, object_model_brand_logo_inverse_url " +
                        "FROM ObjectInstanceRoom"
        )
        // Dropping ObjectInstanceRoom also removes its index, so the serial index is created again
        // at the end. The drop has to come after the copy, or the SELECT above would have no
        // source table to read from.
        database.execSQL("DROP TABLE ObjectInstanceRoom")
        // The rename needs the name that the drop above freed. Afterwards, the self-reference on
        // object_instance_parent_serial points at this rebuilt table. The index created next,
        // index_ObjectInstanceRoom_object_instance_serial, uses IF NOT EXISTS, so it is built only
        // when absent. Its name is among those Room compares when it validates the schema after
        // migrating.
        database.execSQL("ALTER TABLE ObjectInstanceRoom_new RENAME TO ObjectInstanceRoom")

        //INDEXES
        database.execSQL("CREATE INDEX IF NOT EXISTS index_ObjectInstanceRoom_object_instance_serial ON ObjectInstanceRoom (object_instance_serial)")
    }
}
