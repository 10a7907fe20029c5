/*
 * Feeds Compose previews three apk testing states in turn: one with every field null, one with a
 * label, a blank 100 by 100 ARGB icon and a package name set, and a null state.
 */
package com.valmerex.app.apptesting.screens.commonscreens

import android.graphics.Bitmap
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ApkTestingStatePreviewParameterProvider : PreviewParameterProvider<AppTestingScreenState.ApkTestingState?> {
    /**
     * Each element becomes its own preview, so the trailing null shows how the screen draws when
     * there is no state at all.
     */
    override val values: Sequence<AppTestingScreenState.ApkTestingState?> =
        sequenceOf(
            AppTestingScreenState.ApkTestingState(
                apkDownloadState = null,
                applicationLabel = null,
                applicationIcon = null,
                packageName = null
            ),
            AppTestingScreenState.ApkTestingState(
                apkDownloadState = null,
                applicationLabel = "Application Label",
                applicationIcon = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888),
                packageName = "com.valmerex.app"
            ),
            null
        )
}
