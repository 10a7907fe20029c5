package com.valmerex.app.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.valmerex.app.database.RoomConstants
import com.valmerex.app.database.model.UserEmail
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import java.io.File

@Entity(tableName = RoomConstants.TEST_RESULTS_TABLE_NAME)
data class TestResultData(
    @PrimaryKey
    val testId: Int,
    val testData: TestData,
    val tasksResults: List<TestTaskResult>,
    val questionsResults: List<TestTaskResult>,
    val susQuestionsResults: List<TestTaskResult>,
    val appData: String,
    val videoFolderPath: String? = null,
    var isVideoFileUploaded: Boolean = false, // video file transfer flag
    var isTestResultUploaded: Boolean = false, // test results data transfer flag
    var userEmail: UserEmail? = null,
) {

    val isTestUploaded get() = isVideoFileUploaded && isTestResultUploaded

    /**
     * Old data may be deleted while the uploading flags remain the same; in that case the storage size is most likely zero.
     * When the recording directory is missing or has 0B size, return false.
     */
    val doesRecordingDirectoryExist: Boolean
        get() = videoFolderPath?.let { path ->
            with(File(path)) { exists() && walk().any { it.isFile && it.length() != 0L } }
        } ?: false
}
