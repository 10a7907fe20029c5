/*
 * Adapts a list of test cards to RecyclerView rows, picking one of four Compose-backed view
 * holders for each card from its moderated, booked and disabled flags. Clicks leave through two
 * channels: start clicks on available unmoderated cards arrive as events on a LiveData, while book
 * clicks on available moderated cards are emitted to a SharedFlow on the caller's coroutine scope.
 * updateTestCards replaces the list as a whole, and binding reads it by position, so
 * getItemViewType and onBindViewHolder must see the same list.
 */
package com.valmerex.app.availabletests

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import android.view.ViewGroup

import com.valmerex.app.model.TestCardsData
import com.valmerex.app.viewmodels.SingleLiveData
import com.valmerex.core.common.entities.Event
import com.valmerex.utilities.recyclerview.BindableViewHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * These are view type codes; getItemViewType returns them and onCreateViewHolder maps each one
 * back to a holder class, so both sides must stay in step.
 */
private const val AVAILABLE_UNMODERATED_TEST = 0
private const val UNAVAILABLE_UNMODERATED_TEST = 1
private const val AVAILABLE_MODERATED_TEST = 2
private const val UNAVAILABLE_MODERATED_TEST = 3

class TestCardsRecyclerAdapter(
    private val externalScope: CoroutineScope,
    private var testCardsList: List<TestCardsData.TestCard> = emptyList()
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val _onTestClickEvent: MutableLiveData<Event<TestCardsData.TestCard>> = SingleLiveData()
    val onTestClickEvent: LiveData<Event<TestCardsData.TestCard>> = _onTestClickEvent

    /**
     * It has no replay and no extra buffer: emit suspends until every current collector takes the
     * card, and a click that arrives with no collector is lost.
     */
    internal val _onBookTestButtonClickEventFlow = MutableSharedFlow<TestCardsData.TestCard>()
    val onBookTestButtonClickEventFlow: SharedFlow<TestCardsData.TestCard> = _onBookTestButtonClickEventFlow.asSharedFlow()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AVAILABLE_UNMODERATED_TEST -> AvailableUnmoderatedTestViewHolder(
                ComposeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                },
                _onTestClickEvent
            )
            UNAVAILABLE_UNMODERATED_TEST -> UnavailableUnmoderatedTestViewHolder(
                ComposeView(
                    parent.context
                ).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
            AVAILABLE_MODERATED_TEST -> AvailableModeratedTestViewHolder(
                ComposeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                },
                {
                    // emit is a suspend call, so each click launches a coroutine in externalScope;
                    // cancelling that scope stops pending and later emissions.
                    externalScope.launch {
                        _onBookTestButtonClickEventFlow.emit(it)
                    }
                }
            )
            UNAVAILABLE_MODERATED_TEST -> UnavailableModeratedTestViewHolder(
                ComposeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            )
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This is an unchecked generic cast: a holder that is not a BindableViewHolder is left
        // unbound instead of throwing.
        val viewHolderCast = (holder as? BindableViewHolder<TestCardsData.TestCard>)
        viewHolderCast?.bind(testCardsList[position])
    }

    override fun getItemCount() = testCardsList.size

    override fun getItemViewType(position: Int): Int {
        val currentTestCard = testCardsList[position]
        // Moderated cards split on isBooked and unmoderated ones on isDisabled; for example, a
        // moderated, booked card yields 3 and an unmoderated, enabled one yields 0.
        return if (currentTestCard.isModeratedTest) {
            if (currentTestCard.isBooked) {
                UNAVAILABLE_MODERATED_TEST
            } else {
                AVAILABLE_MODERATED_TEST
            }
        } else {
            if (currentTestCard.isDisabled) {
                UNAVAILABLE_UNMODERATED_TEST
            } else {
                AVAILABLE_UNMODERATED_TEST
            }
        }
    }

    fun updateTestCards(updatedTestCardsList: List<TestCardsData.TestCard>) {
        Timber.d("updating test cards list")
        testCardsList = updatedTestCardsList
        // Rebinds every visible row without diffing, even when only one card changed.
        notifyDataSetChanged()
    }
}
