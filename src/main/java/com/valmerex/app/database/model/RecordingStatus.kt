/*
 * Lists recording states; Unknown is the default for new RunningTestData rows.
 */
package com.valmerex.app.database.model

enum class RecordingStatus {
    Recording, Paused, Stopped, Unknown
}
