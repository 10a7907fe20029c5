/*
 * Holds one running test's progress keyed by a caller-set resultId: task position, remaining and
 * pause time as millis and text, and recording status.
 */
package com.valmerex.app.database.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class RunningTestData(
    @PrimaryKey(autoGenerate = false)
    val resultId: Int,
    val currentTaskNumber: Int = 0,
    val overallTasksQuantity: Int = 0,
    val timeLeftMillis: Long = 0,
    val timeLeftString: String = "",
    val pauseTimeLeftMillis: Long = 0,
    val pauseTimeLeftString: String = "",
    val recordingStatus: RecordingStatus = RecordingStatus.Unknown,
)
