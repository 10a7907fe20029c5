/*
 * Forwards the credentials typed into the WebView's HTTP authentication dialog to the pending auth
 * handler.
 */
package com.valmerex.app.webtesting

import android.webkit.HttpAuthHandler
import timber.log.Timber

/**
 * WebView's authentication dialog's proceed, passing entered credentials.
 */
internal class ConfigureWebViewAuthProceed(
    private val handler: HttpAuthHandler?,
) : (String, String) -> Unit {
    override fun invoke(username: String, password: String) {
        Timber.d("user has entered auth credentials")
        // With a null handler nothing is sent.
        handler?.proceed(username, password)
    }
}
