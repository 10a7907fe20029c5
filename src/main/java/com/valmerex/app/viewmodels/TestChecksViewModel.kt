package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.utils.PreTestChecksResult
import com.valmerex.app.utils.PreTestRulesValidator
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel class to handle UI related
 * events for pre-test checks only.
 */
class TestChecksViewModel @Inject constructor(
    private val preTestRulesValidator: PreTestRulesValidator
) : BaseViewModel() {

    /**
     * Private mutable holder for the check result. Only runPreTestChecks sets it.
     */
    private val _preTestCheckResult = SingleLiveData<Event<PreTestChecksResult>>()

    /**
     * Public immutable live data
     * to be used in communication with
     * UI component for pre test check result.
     */
    val preTestCheckResult: LiveData<Event<PreTestChecksResult>> = _preTestCheckResult

    /**
     * Method to run pre-test checks
     * for the given test.
     */
    fun runPreTestChecks(test: TestCardsData.TestCard) {

        viewModelScope.launch {

            Timber.d("running pre test checks")

            // This runs on the main thread through viewModelScope. Repeated calls start separate
            // checks, and the last one to finish sets the value.
            _preTestCheckResult.value = preTestRulesValidator
                .runPreTestChecks(test)
                .asEvent()
        }

    }
}
