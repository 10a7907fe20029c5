/*
 * Checks that findVideoCodecForScreenSize returns null for a 1280×720 screen when the codec list
 * has no encoder, under a plain Application.
 */
package com.valmerex.app.utils

import android.app.Application
import com.valmerex.core.analytics.impl.AnalyticsImpl
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaCodecParserImplTest {

    @Test
    fun `a phone without a usable video encoder gets no video codec`() {
        // Robolectric's MediaCodecList holds no encoders unless a test adds them
        assertNull(MediaCodecParserImpl(AnalyticsImpl(emptySet())).findVideoCodecForScreenSize(1280, 720))
    }
}
