/*
 * Logs that the user agreed, then calls the fragment's uploadTestFiles, leaving all upload work to
 * the fragment.
 */
package com.valmerex.app.webtesting

import timber.log.Timber

// Launches test files upload operation.
internal class WebTestingFragmentUploadTestFilesClosure2x2(
    private val fragment: WebTestingFragment
): () -> Unit {

    override fun invoke() {
        Timber.d("user agreed to re-run test renaming")

        fragment.uploadTestFiles()
    }
}
