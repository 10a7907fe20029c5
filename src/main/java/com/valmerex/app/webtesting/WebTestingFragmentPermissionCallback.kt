package com.valmerex.app.webtesting

import android.webkit.PermissionRequest
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Handles the web view camera permission result; if granted, it grants the pending web view
 * request's resources. If denied and a rationale should be shown, it denies the pending request.
 */
internal class WebTestingFragmentPermissionCallback(
    private val permission: String,
    private val requestingFragment: Fragment,
    private val webTestingFragment: WebTestingFragment,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        when {
            result -> {
                Timber.d("web view camera permission has been granted")
                // Grants every resource the page requested, not only the camera.
                webTestingFragment.webViewPermissionRequest?.grant(
                    webTestingFragment.webViewPermissionRequest!!.resources,
                )
                // Cleared after answering so the same request is never answered twice.
                webTestingFragment.webViewPermissionRequest = null
            }
            // A denial without rationale matches neither branch, so the request is neither granted
            // nor denied and stays stored.
            requestingFragment.shouldShowRequestPermissionRationale(permission) -> {
                Timber.w("user has denied web view camera permission")
                webTestingFragment.webViewPermissionRequest?.deny()
                webTestingFragment.webViewPermissionRequest = null
            }
        }
    }
}
