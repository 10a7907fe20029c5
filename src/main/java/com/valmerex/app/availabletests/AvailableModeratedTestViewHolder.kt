/*
 * Shows one available moderated test card in a RecyclerView row by setting its ComposeView content
 * once, when the holder is built. Later binds only swap the card held in Compose state, so a
 * recycled holder keeps the same composition and redraws with the new card. Until the first bind,
 * the row draws nothing.
 */
package com.valmerex.app.availabletests

import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.recyclerview.widget.RecyclerView
import com.valmerex.app.R
import com.valmerex.app.compose.components.TestCardItem
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.model.TestCardsData.TestCard
import com.valmerex.utilities.recyclerview.BindableViewHolder

internal class AvailableModeratedTestViewHolder(
    composeView: ComposeView,
    onBookTestButtonPressed: (TestCardsData.TestCard) -> Unit
) : RecyclerView.ViewHolder(composeView), BindableViewHolder<TestCard> {

    /**
     * Held in mutableStateOf so that a write in bind recomposes the content set in init; null
     * leaves the composition empty.
     */
    private var testCard: TestCard? by mutableStateOf(null)

    init {
        composeView.setContent {
            // The booking click passes along the card captured in this composition.
            testCard?.let { availableTest ->
                TestCardItem(
                    modifier = Modifier
                        .background(colorResource(R.color.available_tests_available_test_item_background)),
                    testCard = availableTest,
                    onBookTestButtonClicked = { onBookTestButtonPressed(availableTest) }
                )
            }
        }
    }

    /**
     * Only writes the state; redrawing follows from recomposition, not from this call.
     */
    override fun bind(data: TestCard) {
        testCard = data
    }
}
