package com.valmerex.app

import android.app.Activity
import android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.valmerex.app.activities.SplashScreenActivity
import java.time.Duration
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * Robolectric's runner for tests that start App as a phone does: the manifest's content providers
 * (FirebaseInitProvider, androidx startup) are created before App.onCreate, and MediaCodecList holds
 * a phone's encoders.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        sandbox.bootstrappedClass<Any>(PhoneCodecs::class.java).getMethod("install").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }
}

/** The software encoders a phone's MediaCodecList holds: App's recording setup picks its codecs from them. */
object PhoneCodecs {
    @JvmStatic
    fun install() {
        fun encoder(name: String, format: MediaFormat) = ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                    .apply { if (format.getString(MediaFormat.KEY_MIME)!!.startsWith("video")) setColorFormats(intArrayOf(COLOR_FormatSurface)) }
                    .build()
            ).build()
        )
        encoder("c2.android.vp8.encoder", MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_VP8, 2048, 2048))
        encoder("c2.android.aac.encoder", MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 48000, 2))
    }
}

/** The id of the navigation destination the activity shows. */
internal fun currentScreen(activity: Activity): Int? =
    (activity as SplashScreenActivity).supportFragmentManager.fragments
        .filterIsInstance<NavHostFragment>().firstOrNull()?.navController?.currentDestination?.id

/**
 * Runs the main looper (and lets OkHttp's threads answer) until [done] holds for the current
 * screen, at most [seconds]; returns that screen.
 */
internal fun awaitScreen(activity: Activity, seconds: Long = 30, done: (Int?) -> Boolean): Int? {
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done(currentScreen(activity))) break
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
    return currentScreen(activity)
}

private fun composeTexts(node: SemanticsNode, texts: MutableList<String>) {
    node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
    node.children.forEach { composeTexts(it, texts) }
}

/** The texts the visible views of the activity's window show. */
internal fun screenTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is TextInputLayout && !view.hint.isNullOrBlank()) texts += view.hint.toString()
        if (view is ViewRootForTest) composeTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(activity.window.decorView)
    return texts
}
