/*
 * Holds the observable state of the web-testing screen as private MutableLiveData, written by
 * setter methods and exposed to observers as read-only LiveData. Every setter assigns value
 * directly, so it must run on the main thread.
 */
package com.valmerex.app.webtesting

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.valmerex.utilities.extensions.isSecuredWebsite

class WebTestingViewData {
    private val _shortUrl = MutableLiveData<String>()
    private val _timeLeft = MutableLiveData<String>()
    private val _canGoBack = MutableLiveData<Boolean>()
    private val _isLoading = MutableLiveData<Boolean>()
    /**
     * This is the only field that starts with a value, the empty string; the others hold nothing
     * until their setter runs.
     */
    private val _currentUrl = MutableLiveData("")
    private val _currentTaskNumber = MutableLiveData<Int>()
    private val _isSecureWebSite = MutableLiveData<Boolean>()
    private val _overallTasksQuantity = MutableLiveData<Int>()


    val shortUrl: LiveData<String> = _shortUrl
    val timeLeft: LiveData<String> = _timeLeft
    val isLoading: LiveData<Boolean> = _isLoading
    val canGoBack: LiveData<Boolean> = _canGoBack
    val currentUrl: LiveData<String> = _currentUrl
    val isSecureWebSite: LiveData<Boolean> = _isSecureWebSite
    val currentTaskNumber: LiveData<Int> = _currentTaskNumber
    val overallTasksQuantity: LiveData<Int> = _overallTasksQuantity


    /**
     * Stores the full URL and its authority, meaning any user info plus host and port. The
     * authority is null when the string has none, such as a bare relative path.
     */
    fun loadUrl(url: String) {
        _currentUrl.value = url
        _shortUrl.value = url.toUri().authority
    }

    /**
     * Updates the short URL and the secure flag, but leaves currentUrl as loadUrl last set it.
     */
    fun setCurrentUrl(currentUrl: String) {
        _shortUrl.value = Uri.parse(currentUrl).authority
        _isSecureWebSite.value = currentUrl.isSecuredWebsite()
    }

    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    fun setCurrentTaskNumber(currentTaskNumber: Int) {
        _currentTaskNumber.value = currentTaskNumber
    }

    fun setOverallTasksQuantity(overallTasksQuantity: Int) {
        _overallTasksQuantity.value = overallTasksQuantity
    }

    fun setTimeLeft(timeString: String) {
        _timeLeft.value = timeString
    }

    fun setCanGoBack(canGoBack: Boolean) {
        _canGoBack.value = canGoBack
    }

}
