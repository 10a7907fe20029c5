package com.valmerex.app.compose.previewparameter

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.valmerex.app.model.TestCardsData.TestCard

class TestCardParameterProvider: PreviewParameterProvider<TestCard> {
    override val values = sequenceOf(
        TestCard.EMPTY.copy(title = "Title Title Title Title Title Title Title Title Title Title Title Title Title Title ", isCollapsed = true, isCompleted = true),
        TestCard.EMPTY.copy(isCollapsed = true, isCompleted = false),
        TestCard.EMPTY.copy(isReady = true, isCollapsed = false),
        TestCard.EMPTY.copy(isReady = false, isCollapsed = false),
    )
}
