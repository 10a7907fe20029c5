/*
 * Declares starting a preview test from a link or an id, and checking whether a link is one.
 */
package com.valmerex.app.usecases

import com.valmerex.app.testtasks.TestData
import com.valmerex.utilities.model.Result

interface PreviewTestsUseCase {

    suspend fun takePreviewTest(testUrl: String): Result<TestData>

    suspend fun takePreviewTest(testId: Int): Result<TestData>

    suspend fun isPreviewTest(testUrl: String): Boolean
}
