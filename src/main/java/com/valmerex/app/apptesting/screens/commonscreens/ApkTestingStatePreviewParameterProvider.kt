package com.valmerex.app.apptesting.screens.commonscreens

import android.graphics.Bitmap
import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class ApkTestingStatePreviewParameterProvider : PreviewParameterProvider<AppTestingScreenState.ApkTestingState?> {
    override val values: Sequence<AppTestingScreenState.ApkTestingState?> =
        sequenceOf(
            AppTestingScreenState.ApkTestingState(
                isCurrentSessionRunning = null,
                appName = null,
                appIcon = null,
                apkName = null
            ),
            AppTestingScreenState.ApkTestingState(
                isCurrentSessionRunning = null,
                appName = "Application Label",
                appIcon = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888),
                apkName = "com.valmerex.app"
            ),
            null
        )
}
