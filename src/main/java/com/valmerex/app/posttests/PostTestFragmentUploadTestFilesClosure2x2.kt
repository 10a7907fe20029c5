/*
 * Logs the user's agreement and then calls the fragment's uploadTestFiles.
 */
package com.valmerex.app.posttests

import timber.log.Timber

internal class PostTestFragmentUploadTestFilesClosure2x2(private val fragment: PostTestFragment) : () -> Unit {

    override fun invoke() {
        Timber.d("user agreed to re-run test renaming")
        fragment.uploadTestFiles()
    }
}
