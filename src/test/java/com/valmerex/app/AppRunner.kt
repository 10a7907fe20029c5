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
        sandbox.bootstrappedClass<Any>(PhoneBrowserAndPower::class.java).getMethod("install").invoke(null)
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

/**
 * A phone's browser for https links (the app checks it can open the update page), its battery (charged
 * to 80 %, unplugged) and its free storage (32 of 64 GB): the pre-test checks read both.
 */
object PhoneBrowserAndPower {
    @JvmStatic
    fun install() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val browser = android.content.ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, android.content.IntentFilter(android.content.Intent.ACTION_VIEW).apply {
                addCategory(android.content.Intent.CATEGORY_DEFAULT)
                addCategory(android.content.Intent.CATEGORY_BROWSABLE)
                addDataScheme("https")
            })
        }
        shadowOf(app.getSystemService(android.os.BatteryManager::class.java))
            .setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        @Suppress("DEPRECATION")
        app.sendStickyBroadcast(
            android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100)
                .putExtra(android.os.BatteryManager.EXTRA_PLUGGED, 0)
        )
        val gigabyte = (1 shl 30) / org.robolectric.shadows.ShadowStatFs.BLOCK_SIZE
        org.robolectric.shadows.ShadowStatFs.registerStats(
            android.os.Environment.getDataDirectory(), 64 * gigabyte, 32 * gigabyte, 32 * gigabyte
        )
    }
}

/** Runs a service the app started, as a phone does (Robolectric only records the start): created, then started. */
internal fun <T : android.app.Service> runStartedService(service: Class<T>): T {
    val intent = generateSequence { shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedService }
        .first { it.component?.className == service.name }
    return org.robolectric.Robolectric.buildService(service, intent).create().startCommand(0, 1).get()
}
