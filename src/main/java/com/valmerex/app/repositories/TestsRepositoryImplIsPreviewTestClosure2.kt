/*
 * Reports whether a test is a preview only by checking that its URL contains the substring
 * preview, which is case-sensitive and needs no I/O.
 */
package com.valmerex.app.repositories

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

internal class TestsRepositoryImplIsPreviewTestClosure2(
    private val testUrl: String
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        Timber.d("checking if test is preview one, test url: $testUrl")

        return testUrl.contains("preview")
    }
}
