/*
 * Holds the UI state for a post-test question screen as LiveData. Internal setters push values
 * into private MutableLiveData, and observers only get the read-only LiveData views. The
 * constructor holds only totalQuestionsQuantity, so the data-class equals, hashCode and copy
 * consider that value alone and ignore the live state.
 */
package com.valmerex.app.posttests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

data class PostTestQuestionsViewData(
    val totalQuestionsQuantity: Int
) {
    /**
     * These are created without an initial value, so observers receive nothing until the matching
     * setter is first assigned.
     */
    private val _questionTitle = MutableLiveData<String>()
    private val _currentQuestionOrdinalNumber = MutableLiveData<Int>()
    private val _isNextBtnEnabled = MutableLiveData<Boolean>()
    private val _isVisibleSkipButton = MutableLiveData<Boolean>()

    val currentQuestionOrdinalNumber: LiveData<Int> = _currentQuestionOrdinalNumber
    val questionTitle: LiveData<String> = _questionTitle
    val isNextBtnEnabled: LiveData<Boolean> = _isNextBtnEnabled
    val isSkipVisible: LiveData<Boolean> = _isVisibleSkipButton

    // The setters below only publish to the observers; the backing fields keep their initial values.
    internal var visibleSkipButton: Boolean = false
        set(value) {
            // Assigning value means each setter must be called on the main thread.
            _isVisibleSkipButton.value = value
        }

    internal var title: String = ""
        set(value) {
            _questionTitle.value = value
        }

    internal var currentQuestionNumber: Int = -1
        set(value) {
            _currentQuestionOrdinalNumber.value = value
        }

    internal var enableNextButton: Boolean = true
        set(value) {
            _isNextBtnEnabled.value = value
        }
}
