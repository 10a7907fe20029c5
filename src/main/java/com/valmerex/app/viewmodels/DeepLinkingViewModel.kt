/*
 * Turns a deep-link URI into a one-shot navigation result for the UI. Setting intentData stores
 * the link and flags whether one is present, and handleDeepLinking must be called after that
 * because it reads the property. The handler ends any existing session and pulls a token out of
 * the link. It then either sends the user to login with that token or takes a preview test,
 * posting the outcome wrapped in an Event.
 */
package com.valmerex.app.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerex.app.usecases.DeepLinkingUseCase
import com.valmerex.app.usecases.LogoutUseCase
import com.valmerex.app.usecases.PreviewTestsUseCase
import com.valmerex.app.usecases.TemporaryTestTokenUseCase
import com.valmerex.app.usecases.UserTokenUseCase
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import com.valmerex.utilities.model.Result
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

internal class DeepLinkingViewModel @Inject constructor(
    private val temporaryTestTokenUseCase: TemporaryTestTokenUseCase,
    private val previewTestsUseCase: PreviewTestsUseCase,
    private val deepLinkingUseCase: DeepLinkingUseCase,
    private val userTokenUseCase: UserTokenUseCase,
    private val logoutUseCase: LogoutUseCase
) : BaseViewModel() {

    /**
     * Written only from the intentData setter, so its value mirrors whether a link is currently
     * stored.
     */
    private val _isDeepLinkingLiveData = SingleLiveData<Boolean>()
    /**
     * Receives one value per handleDeepLinking run that gets past the null-link check, on either
     * branch below.
     */
    private val _deepLinkingHandlingResult = MutableLiveData<Event<DeepLinkingResult>>()

    val isDeepLinkingLiveData: LiveData<Boolean> = _isDeepLinkingLiveData
    val deepLinkingHandlingResult: LiveData<Event<DeepLinkingResult>> = _deepLinkingHandlingResult

    var intentData: Uri? = null
        set(value) {
            field = value
            // Assigning null reports false and any URI reports true, so observers hear about every
            // assignment, including a repeated one.
            _isDeepLinkingLiveData.value = value != null
        }

    /**
     * Runs in viewModelScope, so the work is cancelled if the ViewModel is cleared part-way
     * through.
     */
    fun handleDeepLinking() {
        viewModelScope.launch {
            Timber.d("handling deep linking")

            Timber.d("getting test url from intent data")
            val testUrl = intentData?.schemeSpecificPart
            if (testUrl == null) {
                Timber.w("intent data or scheme part is null, cannot proceed further")
                // No result is posted here, so observers of deepLinkingHandlingResult see nothing
                // for a missing link.
                return@launch
            }

            Timber.d("checking if user has already been enrolled")
            // A stored token means an earlier enrollment, and that session is logged out before
            // the link is acted on; a failure only skips the logout.
            val userToken = userTokenUseCase.getUserToken()
            userToken.onSuccess {
                Timber.d("successfully retrieved user token, logging the user out")
                logoutUseCase.logUserOut()
            }
            userToken.onFailure {
                Timber.d("user has not been enrolled previously")
            }

            Timber.d("extracting user email from test url")
            val userEmail = deepLinkingUseCase.mapPreviewTestLinkToEmail(testUrl).also {
                Timber.d("user email extraction result: ${!it.isNullOrEmpty()}")
            }

            Timber.d("extracting user token from test url")
            // The token may be null; the branch below turns null into an empty string.
            val token = deepLinkingUseCase.mapPreviewTestLinkToToken(testUrl).also {
                Timber.d("user token extraction result: ${!it.isNullOrEmpty()}")
            }

            // This check alone picks between the login route and the preview-test route.
            val isPreviewTest = previewTestsUseCase.isPreviewTest(testUrl)
            if (!isPreviewTest) {
                Timber.d("current test is nor the preview test, nor has the email embedded to the link, redirecting user to login screen, token: ${token?.length} length")
                // The token is saved before the result is posted, e.g. a null token is stored and
                // sent as the empty string.
                temporaryTestTokenUseCase.saveTestToken(token.orEmpty())
                _deepLinkingHandlingResult.value = DeepLinkingResult.UserEmailMissing(token.orEmpty()).asEvent()
                return@launch
            }

            Timber.d("current test is a preview test, sending take test request")
            _deepLinkingHandlingResult.value =
                when (val result = previewTestsUseCase.takePreviewTest(testUrl)) {
                    is Result.Success -> {
                        result.data.also { Timber.d("successfully taken preview test: $it") }.let { previewTest ->
                            when {
                                // A null and an empty screeners list both lead to
                                // StartPreviewTest.
                                !previewTest.screeners.isNullOrEmpty() -> {
                                    Timber.d("current test contains screener questions")
                                    DeepLinkingResult.ShowPreviewTestScreeners(previewTest)
                                }
                                else -> {
                                    DeepLinkingResult.StartPreviewTest(previewTest)
                                }
                            }
                        }
                    }
                    is Result.Failure -> {
                        // A failure is mapped to a result too, so once this point is reached the
                        // UI always gets an answer.
                        result.exception.also { Timber.w("an error occurred while taking preview test: $it") }
                            .let { DeepLinkingResult.PreviewTestTakingError(it) }
                    }
                }.asEvent()
        }
    }
}
