/*
 * Renders a booked moderated test card in a RecyclerView row through Compose, with the unavailable
 * background and no click callback; bind swaps the card that is shown.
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
import com.valmerex.utilities.recyclerview.BindableViewHolder

class UnavailableModeratedTestViewHolder(
    composeView: ComposeView
) : RecyclerView.ViewHolder(composeView),
    BindableViewHolder<TestCardsData.TestCard> {
    /**
     * Observable state read by the composition; it is null until the first bind, and until then
     * the row is empty.
     */
    private var testCard by mutableStateOf<TestCardsData.TestCard?>(null)

    init {
        composeView.setContent {
            testCard?.let {
                TestCardItem(
                    modifier = Modifier.background(colorResource(id = R.color.available_tests_unavailable_test_item_background)),
                    testCard = it,
                )
            }
        }
    }

    /**
     * Only updates the state, so recomposition redraws the row with the new card.
     */
    override fun bind(data: TestCardsData.TestCard) {
        testCard = data
    }
}
