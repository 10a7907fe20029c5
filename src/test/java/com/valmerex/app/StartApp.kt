package com.valmerex.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.valmerex.app.activities.SplashScreenActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start command (see README): starts App and SplashScreenActivity as a phone does, prints what
 * each screen shows and saves a screenshot of it in target/screens, until the first screen a user acts on.
 * Not a test: surefire runs it only when named (-Dtest=StartApp), and alone: it draws in its own Robolectric
 * sandbox, and the JVM lets one sandbox's class loader load the native api_keys library.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Screen 1 is the splash as first drawn.
        show(activity, 1)
        awaitScreen(activity) { it != R.id.splashScreenFragment }
        // One second of looper time, not wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the screen's transition ends
        show(activity, 2)
    }

    private fun show(activity: Activity, number: Int) {
        val name = currentScreen(activity)?.let { activity.resources.getResourceEntryName(it) } ?: "none"
        val view = activity.window.decorView
        // The qualifier w360dp-h640dp-xhdpi gives a 720 x 1280 pixel screen, the size of the decor
        // view here.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Relative to the working directory. mkdirs creates target/screens on the first run.
        val file = File("target/screens/$number-$name.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen $number, $name: ${screenTexts(activity).joinToString(" | ")}")
        println("  screenshot: ${file.absolutePath}")
    }
}
