/*
 * Defines the schema upgrades Room applies when an installed database is older than the declared
 * version. MIGRATION_1_2 adds a token type column to the user token table, and MIGRATION_2_3
 * rebuilds the test results table by copying it. Room chains migrations by their start and end
 * versions, so when both are registered a version 1 database goes through both in order. Each step
 * acts only through SQL on the given database, using the names from RoomConstants.
 */
package com.valmerex.app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object RoomMigrations {

    /**
     * Existing rows get 'SessionId' as their token type; SQLite accepts a NOT NULL added column
     * only when it has a non-null default, so dropping the DEFAULT would make this statement fail.
     */
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE ${RoomConstants.USER_TOKEN_TABLE_NAME}" +
                        " ADD COLUMN ${RoomConstants.USER_TOKEN_TYPE_COLUMN_NAME}" +
                        " TEXT NOT NULL DEFAULT 'SessionId'"
            )
        }
    }

    /**
     * Rebuilds the results table because SQLite's ALTER TABLE cannot change column types,
     * nullability or the primary key of an existing table.
     */
    val MIGRATION_2_3 = object : Migration(2, 3) {
        // The four statements must run in this order: the copy needs both tables, the drop frees
        // the name, and the rename then gives it to the new table. The INSERT lists columns by
        // name, so the old table's column order does not matter, but it fails if any of the ten
        // columns is missing there, and rows holding NULL in a column declared NOT NULL here also
        // make it fail.
        override fun migrate(database: SupportSQLiteDatabase) {

            //Create new table
            database.execSQL(
                "CREATE TABLE ${RoomConstants.TEST_RESULTS_TABLE_NAME}_new (" +
                        "`${RoomConstants.TEST_RESULTS_TEST_ID_COLUMN_NAME}` INTEGER NOT NULL, " +
                        "`${RoomConstants.TEST_RESULTS_TEST_DATA_COLUMN_NAME}` TEXT NOT NULL, " +
                        "`${RoomConstants.TEST_RESULTS_TASKS_RESULTS_COLUMN_NAME}` TEXT NOT NULL, " +
                        "`${RoomConstants.TEST_RESULTS_QUESTIONS_RESULTS_COLUMN_NAME}` TEXT NOT NULL, " +
                        "`${RoomConstants.TEST_RESULTS_SUS_QUESTIONS_RESULTS_COLUMN_NAME}` TEXT NOT NULL, " +
                        "`${RoomConstants.TEST_RESULTS_APP_DATA_COLUMN_NAME}` TEXT NOT NULL, " +
                        "`${RoomConstants.TEST_RESULTS_VIDEO_FOLDER_PATH_COLUMN_NAME}` TEXT, " +
                        "`${RoomConstants.TEST_RESULTS_IS_VIDEO_FILE_UPLOADED_COLUMN_NAME}` INTEGER NOT NULL, " +
                        "`${RoomConstants.TEST_RESULTS_IS_TEST_RESULT_UPLOADED_COLUMN_NAME}` INTEGER NOT NULL, " +
                        "`${RoomConstants.TEST_RESULTS_USER_EMAIL_COLUMN_NAME}` TEXT, " +
                        "PRIMARY KEY(`${RoomConstants.TEST_RESULTS_TEST_ID_COLUMN_NAME}`))"
            )

            //Copy data from previous table
            database.execSQL(
                "INSERT INTO ${RoomConstants.TEST_RESULTS_TABLE_NAME}_new (" +
                        "${RoomConstants.TEST_RESULTS_TEST_ID_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_TEST_DATA_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_TASKS_RESULTS_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_QUESTIONS_RESULTS_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_SUS_QUESTIONS_RESULTS_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_APP_DATA_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_VIDEO_FOLDER_PATH_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_IS_VIDEO_FILE_UPLOADED_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_IS_TEST_RESULT_UPLOADED_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_USER_EMAIL_COLUMN_NAME}) " +
                        "SELECT " +
                        "${RoomConstants.TEST_RESULTS_TEST_ID_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_TEST_DATA_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_TASKS_RESULTS_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_QUESTIONS_RESULTS_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_SUS_QUESTIONS_RESULTS_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_APP_DATA_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_VIDEO_FOLDER_PATH_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_IS_VIDEO_FILE_UPLOADED_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_IS_TEST_RESULT_UPLOADED_COLUMN_NAME}, " +
                        "${RoomConstants.TEST_RESULTS_USER_EMAIL_COLUMN_NAME} " +
                        "FROM ${RoomConstants.TEST_RESULTS_TABLE_NAME}"
            )

            //Remove old table
            database.execSQL("DROP TABLE ${RoomConstants.TEST_RESULTS_TABLE_NAME}")

            //Rename new table
            database.execSQL("ALTER TABLE ${RoomConstants.TEST_RESULTS_TABLE_NAME}_new RENAME TO ${RoomConstants.TEST_RESULTS_TABLE_NAME}")
        }
    }

}
