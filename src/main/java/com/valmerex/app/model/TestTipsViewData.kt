/*
 * Holds tips-screen state whose setters push into LiveData, so both must be set on the main
 * thread.
 */
package com.valmerex.app.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

data class TestTipsViewData(
    private val pagesQuantity: Int
) {
    private val _mainScreenTitle = MutableLiveData<String>()
    val mainScreenTitle: LiveData<String>
        get() = _mainScreenTitle

    private val _shouldShowNextBtn = MutableLiveData<Boolean>()
    val shouldShowNextBtn: LiveData<Boolean>
        get() = _shouldShowNextBtn

    var currentPagePosition = 0
        set(value) {
            // Next is hidden only on the last page: with pagesQuantity 3, position 2 gives false
            // while 0 or 1 give true.
            _shouldShowNextBtn.value = value != pagesQuantity - 1
        }

    var screenTitle = ""
        set(value) {
            _mainScreenTitle.value = value
        }
}
