package com.valmerex.app.model

import android.content.Intent

/**
 * Class that contains the Intent and RequestCode required for the user to approve the screen capture.
 */
data class ScreenCaptureRequest (val intent: Intent, val requestCode: Int)
