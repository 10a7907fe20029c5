/*
 * Feeds Compose previews four TestCard variants, each built by copying TestCard.EMPTY and changing
 * a few flags.
 */
package com.valmerex.app.compose.previewparameter

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.valmerex.app.model.TestCardsData.TestCard

class TestCardParameterProvider: PreviewParameterProvider<TestCard> {
    /**
     * Covers moderated booked with a long title, moderated unbooked, and unmoderated enabled and
     * disabled.
     */
    override val values = sequenceOf(
        TestCard.EMPTY.copy(title = "Title Title Title Title Title Title Title Title Title Title Title Title Title Title ", isModeratedTest = true, isBooked = true),
        TestCard.EMPTY.copy(isModeratedTest = true, isBooked = false),
        TestCard.EMPTY.copy(isDisabled = false, isModeratedTest = false),
        TestCard.EMPTY.copy(isDisabled = true, isModeratedTest = false),
    )
}
