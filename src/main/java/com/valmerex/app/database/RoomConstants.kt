/*
 * Holds table and column names shared by the migrations and the DAO queries, so both refer to the
 * same schema names.
 */
package com.valmerex.app.database

object RoomConstants {
    const val USER_TOKEN_TABLE_NAME = "userToken"
    const val USER_TOKEN_COLUMN_NAME = "token"
    /**
     * Added to existing databases by MIGRATION_1_2.
     */
    const val USER_TOKEN_TYPE_COLUMN_NAME = "tokenType"
    const val USER_EMAIL_TABLE_NAME = "userEmail"
    const val USER_ID_TABLE_NAME = "userId"
    const val TEMPORARY_TOKEN_TABLE_NAME = "temporaryToken"
    const val RUNNING_TEST_DATA_TABLE_NAME = "runningTestData"
    const val TEMPORARY_TEST_TOKEN_TABLE_NAME = "temporaryTestToken"
    const val TEST_RESULTS_TABLE_NAME = "testResults"
    const val TEST_RESULTS_TEST_ID_COLUMN_NAME = "testId"
    const val TEST_RESULTS_TEST_DATA_COLUMN_NAME = "testData"
    const val TEST_RESULTS_TASKS_RESULTS_COLUMN_NAME = "tasksResults"
    const val TEST_RESULTS_QUESTIONS_RESULTS_COLUMN_NAME = "questionsResults"
    const val TEST_RESULTS_SUS_QUESTIONS_RESULTS_COLUMN_NAME = "susQuestionsResults"
    const val TEST_RESULTS_APP_DATA_COLUMN_NAME = "appData"
    const val TEST_RESULTS_VIDEO_FOLDER_PATH_COLUMN_NAME = "videoFolderPath"
    const val TEST_RESULTS_IS_VIDEO_FILE_UPLOADED_COLUMN_NAME = "isVideoFileUploaded"
    const val TEST_RESULTS_IS_TEST_RESULT_UPLOADED_COLUMN_NAME = "isTestResultUploaded"
    /**
     * Same text as the user email table name, but names a column of the results table.
     */
    const val TEST_RESULTS_USER_EMAIL_COLUMN_NAME = "userEmail"

}
