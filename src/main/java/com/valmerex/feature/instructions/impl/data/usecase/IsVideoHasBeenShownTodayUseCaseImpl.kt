/*
 * Answers whether the stored time of the last instruction-video view falls on the same calendar
 * day as now. It does this by formatting both millisecond values as short English dates and
 * comparing the strings.
 */
package com.valmerex.feature.instructions.impl.data.usecase

import android.content.SharedPreferences
import com.valmerex.core.time.api.CurrentTimeFactory
import com.valmerex.feature.instructions.api.domain.usecase.IsVideoHasBeenShownTodayUseCase
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.datetime.Instant

class IsVideoHasBeenShownTodayUseCaseImpl @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val currentTimeFactory: CurrentTimeFactory
) :
    IsVideoHasBeenShownTodayUseCase {
    override fun invoke(): Boolean {
        // If no value is stored, the distant past is used, so the two dates never match.
        val lastViewTime = sharedPreferences.getLong(
            LAST_VIDEO_INSTRUCTIONS_VIEW_TIME_KEY,
            Instant.DISTANT_PAST.toEpochMilliseconds()
        )
        // A short date has no time part, so 09:00 and 23:59 on one day give equal strings, while
        // 23:59 and 00:01 the next day differ; the formatter uses the default time zone.
        val dateFormat = DateFormat.getDateInstance(
            DateFormat.SHORT,
            Locale.ENGLISH
        )
        val currentDateFormatted = dateFormat.format(currentTimeFactory().toEpochMilliseconds())
        val lastDateShownFormatted = dateFormat.format(lastViewTime)

        return currentDateFormatted == lastDateShownFormatted
    }
}
