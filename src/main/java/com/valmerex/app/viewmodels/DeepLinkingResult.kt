/*
 * Closed set of deep-link outcomes: two carry preview test data, one an error and one a user
 * token.
 */
package com.valmerex.app.viewmodels

import com.valmerex.app.testtasks.TestData

sealed class DeepLinkingResult {

    data class ShowPreviewTestScreeners(val testData: TestData) : DeepLinkingResult()
    data class StartPreviewTest(val testData: TestData) : DeepLinkingResult()

    data class PreviewTestTakingError(val throwable: Throwable) : DeepLinkingResult()
    data class UserEmailMissing(val userToken: String) : DeepLinkingResult()
}
