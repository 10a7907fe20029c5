package com.valmerex.app.webtesting

import timber.log.Timber

/**
 * WebView's authentication dialog's cancel, reloads the current page.
 */
internal class ConfigureWebViewAuthCancel(private val fragment: WebTestingFragment) : () -> Unit {
    override fun invoke() {
        Timber.w("user has decline authentication dialog")
        // When the web view has no URL yet, an empty string is passed instead of null.
        fragment.binding.webView.loadUrl(fragment.binding.webView.url ?: "")
    }
}
