/*
 * Models the app testing screen as immutable data: a list of tip pages with an index into it, plus
 * optional APK test details holding a nested download state. Companion orEmpty helpers turn null
 * sub-states into default instances.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import android.graphics.Bitmap
import com.valmerex.app.model.FileDownloadInfo
import com.valmerex.app.testtasks.AppTestingTestType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * State representation of the app testing screen.
 */
data class AppTestingScreenState(
    val isLoading: Boolean = false,

    val isDrawOverOtherAppsPermissionGranted: Boolean = false,

    val testType: AppTestingTestType? = null,

    val screenList: List<AppTestingTipsScreen> = emptyList(),

    val currentPageIndex: Int = 0,

    val apkTestingState: ApkTestingState? = null
) {

    /**
     * Throws IndexOutOfBoundsException when screenList is empty, which is the default, or when
     * currentPageIndex is out of range, so fill the list before reading this.
     */
    val currentPage: AppTestingTipsScreen
        get() = screenList[currentPageIndex]

    data class ApkTestingState(
        val apkDownloadState: ApkDownloadState? = null,
        val applicationLabel: String? = null,
        val applicationIcon: Bitmap? = null,
        val packageName: String? = null
    ) {

        /**
         * True only when both label and package name are set; the icon is not required.
         */
        val hasApplicationRepresentationInfo: Boolean
            get() = applicationLabel != null && packageName != null

        companion object {
            val empty: ApkTestingState
                get() = ApkTestingState()

            /**
             * Lets callers read fields without null checks: for a null state,
             * orEmpty().packageName yields null instead of failing.
             */
            fun ApkTestingState?.orEmpty() = this ?: empty
        }
    }

    data class ApkDownloadState(
        val apkOutputPath: String = "", // assures empty as default
        val apkDownloadProgressFlow: Flow<FileDownloadInfo> = emptyFlow(),
        val downloadError: Throwable? = null
    ) {

        /**
         * False with the default empty path; any non-empty path makes it true, even when
         * downloadError is set.
         */
        val shouldShowProgressState: Boolean
            get() = apkOutputPath.isNotEmpty()

        companion object {
            val empty: ApkDownloadState
                get() = ApkDownloadState()

            fun ApkDownloadState?.orEmpty() = this ?: empty
        }
    }
}
