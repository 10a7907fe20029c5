package com.valmerex.app.services

import android.media.MediaRecorder
import com.valmerex.utilities.model.Result

private inline fun MediaRecorder.use(block: (MediaRecorder) -> Unit): Result<Unit> {
    try {
        block(this)
        return Result.success(Unit)
    } catch (t: Throwable) {
        return Result.failure(t)
    }
}
