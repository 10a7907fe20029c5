/*
 * Holds the observable state of the pre-test question screen: the current question number, its
 * title and whether the Next button is enabled. The screen writes through the internal properties
 * and observes only the read-only LiveData.
 */
package com.valmerex.app.pretestquestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

data class PreTestQuestionsViewData(
    val totalQuestionsQuantity: Int
) {
    private val _currentQuestionOrdinalNumber = MutableLiveData<Int>()
    val currentQuestionOrdinalNumber: LiveData<Int> = _currentQuestionOrdinalNumber

    private val _questionTitle = MutableLiveData<String>()
    val questionTitle: LiveData<String> = _questionTitle

    private val _isNextBtnEnabled = MutableLiveData<Boolean>()
    val isNextBtnEnabled: LiveData<Boolean> = _isNextBtnEnabled

    internal var title: String = ""
        set(value) {
            _questionTitle.value = value
        }

    /**
     * The initializer does not run the setter, so observers of currentQuestionOrdinalNumber see no
     * value until the first assignment.
     */
    internal var currentQuestionNumber: Int = -1
        set(value) {
            _currentQuestionOrdinalNumber.value = value
        }

    internal var enableNextButton: Boolean = true
        set(value) {
            _isNextBtnEnabled.value = value
        }

}
