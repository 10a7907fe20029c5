/*
 * Stores the given instant as epoch milliseconds under the key that
 * IsVideoHasBeenShownTodayUseCaseImpl reads back.
 */
package com.valmerex.feature.instructions.impl.data.usecase

import android.content.SharedPreferences
import androidx.core.content.edit
import com.valmerex.feature.instructions.api.domain.usecase.UpdateLastInstructionVideoSeenUseCase
import javax.inject.Inject
import kotlinx.datetime.Instant

class UpdateLastInstructionVideoSeenUseCaseImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences
) :
    UpdateLastInstructionVideoSeenUseCase {
    override fun invoke(timestamp: Instant) {
        // Without commit = true, edit applies the change asynchronously, but the in-memory value
        // is updated at once, so later reads see it.
        sharedPreferences.edit {
            putLong(LAST_VIDEO_INSTRUCTIONS_VIEW_TIME_KEY, timestamp.toEpochMilliseconds())
        }
    }
}
