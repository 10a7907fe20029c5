package com.valmerex.app

import android.Manifest
import android.app.Activity
import android.app.ActivityOptions
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
import android.media.MediaFormat
import android.media.projection.IMediaProjection
import android.media.projection.IMediaProjectionCallback
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valmerex.app.activities.SplashScreenActivity
import com.valmerex.app.di.modules.KeysModule
import java.net.URL
import java.time.Duration
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Robolectric's runner for tests that start App as a phone does: the manifest's content providers
 * (FirebaseInitProvider, androidx startup) are created before App.onCreate, MediaCodecList holds
 * a phone's encoders, and the phone's battery, storage and bound services are there (Phone, PhoneContextImpl);
 * after each test the user closes the app (Phone.close).
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    /**
     * Order matters. Providers are switched on and codecs added before super.beforeTest creates
     * the application, so App.onCreate and its providers see them. Phone.install needs that
     * application, so it runs after.
     */
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // Called by reflection on the sandbox's own environment instance, whose class comes from
        // the sandbox class loader.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        // bootstrappedClass loads PhoneCodecs inside the sandbox, so install fills the sandbox's
        // MediaCodecList.
        sandbox.bootstrappedClass<Any>(PhoneCodecs::class.java).getMethod("install").invoke(null)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.bootstrappedClass<Any>(Phone::class.java).getMethod("install").invoke(null)
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: java.lang.reflect.Method) {
        // Phone is loaded through the test method's sandbox class loader. The runner's own Phone
        // is a different class with separate state.
        bootstrappedMethod.declaringClass.classLoader.loadClass(Phone::class.java.name).getMethod("close").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }
}

/**
 * What every phone has and Robolectric lacks: a browser for https links (the app checks it can open the update
 * page), a battery's sticky broadcast, free and mounted storage, and an unbindService that does not call the
 * connection's onServiceDisconnected.
 */
object Phone {
    @JvmStatic
    fun install() {
        val app = RuntimeEnvironment.getApplication()
        // Any activity answering https VIEW intents will do, so lookups for an activity that opens
        // a link find one.
        val browser = ComponentName("com.android.chrome", "com.google.android.apps.chrome.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("https")
            })
        }
        // 80 percent, unplugged.
        setBattery(80, plugged = false)
        // Block counts: total, free, available. About a third of the storage is free.
        ShadowStatFs.registerStats(Environment.getDataDirectory().path, 15_625_000, 5_000_000, 5_000_000)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // As on a device, unbinding does not call onServiceDisconnected; that only follows the
        // loss of a running service.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
    }

    /**
     * The user closes the app [startApp] started, after each test: its screens end, and with them the frames Compose
     * waits for (Compose's frame dispatcher outlives the test's looper: a frame dropped with it stalls later tests).
     */
    @JvmStatic
    fun close() {
        // Returns when no app was started. Pause, stop and destroy follow the lifecycle's order.
        started?.pause()?.stop()?.destroy() ?: return
        // Cleared so the next close does not destroy this activity again.
        started = null
        // Runs what the destroy posted, over 100 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Installs the app [packageName] with a launcher activity, as the store or the package installer does. */
    fun installApp(packageName: String) {
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // The launcher activity is named <package>.MainActivity; no such class needs to exist.
        val main = ComponentName(packageName, "$packageName.MainActivity")
        // The ApplicationInfo carries the same package name, for lookups that read the app's info.
        packages.installPackage(PackageInfo().also { it.packageName = packageName; it.applicationInfo = ApplicationInfo().also { it.packageName = packageName } })
        packages.addActivityIfNotPresent(main)
        // MAIN with LAUNCHER, so queries for the package's launcher activity find it.
        packages.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The battery's charge in percent and whether a charger is plugged in. */
    fun setBattery(level: Int, plugged: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        // Sticky, so registerReceiver(null, ACTION_BATTERY_CHANGED) returns this intent. With
        // level 80 and scale 100 it reads as 0.8.
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, if (plugged) BatteryManager.BATTERY_PLUGGED_AC else 0)
        )
        // getIntProperty(BATTERY_PROPERTY_CAPACITY) reads this, kept equal to the broadcast level.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level)
    }
}

/**
 * A phone creates a bound service of the app when it is first bound (on the main thread, whichever thread binds)
 * and hands the service's own binder to the connection (robolectric.properties names this shadow for all tests:
 * one sandbox loads the native api_keys).
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
class PhoneContextImpl : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        // A bind from another thread is reposted to the main looper. It returns whether the post
        // was queued, not the bind's outcome.
        if (Looper.myLooper() != Looper.getMainLooper()) return Handler(Looper.getMainLooper()).post { bindService(intent, conn, flags) }
        val app = RuntimeEnvironment.getApplication()
        val component = intent.component
        // Only the app's own services. A service created under an earlier test's application is
        // created again, since each test gets a new application.
        if (component != null && component.packageName == app.packageName && services[component.className]?.application !== app) {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(component.className) as Class<Service>, intent).create().get()
            services[component.className] = service
            // The connection then receives the service's own binder from onBind.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent))
        }
        // The parent records the binding and delivers the binder registered above.
        return super.bindService(intent, conn, flags)
    }

    /**
     * Lives as long as its class loader, across tests. Entries from an earlier application are
     * replaced on the next bind.
     */
    companion object {
        /** The services created so far, by class name. */
        val services = mutableMapOf<String, Service>()
    }
}

/** The system's screen-capture consent: the user's answer to the intent the app started for it. */
fun answerScreenCapture(activity: Activity, allow: Boolean) {
    // Taken from the started-for-result queue. receiveResult passes the answer back with the
    // original request.
    val request = shadowOf(activity).nextStartedActivityForResult
    // start and registerCallback collect callbacks, and stop notifies every one, as ending the
    // capture does.
    val projection = object : IMediaProjection.Stub() {
        val callbacks = mutableListOf<IMediaProjectionCallback>()
        override fun start(callback: IMediaProjectionCallback) { callbacks += callback }
        override fun stop() = callbacks.forEach { it.onStop() }
        override fun canProjectAudio() = false
        override fun canProjectVideo() = true
        override fun canProjectSecureVideo() = false
        // Flags pass through unchanged.
        override fun applyVirtualDisplayFlags(flags: Int) = flags
        override fun registerCallback(callback: IMediaProjectionCallback) { callbacks += callback }
        override fun unregisterCallback(callback: IMediaProjectionCallback) { callbacks -= callback }
        override fun getLaunchCookie(): ActivityOptions.LaunchCookie? = null
        override fun getTaskId() = -1
        override fun setLaunchCookie(cookie: ActivityOptions.LaunchCookie?) {}
        override fun setTaskId(taskId: Int) {}
        override fun isValid() = true
        override fun notifyVirtualDisplayCreated(displayId: Int) {}
    }
    // Only an allowed capture returns this data. A denial returns RESULT_CANCELED with no intent.
    val data = Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, projection) })
    shadowOf(activity).receiveResult(request.intent, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, if (allow) data else null)
}

/** The software encoders a phone's MediaCodecList holds: App's recording setup picks its codecs from them. */
object PhoneCodecs {
    @JvmStatic
    fun install() {
        // Video encoders get COLOR_FormatSurface, so an encoder fed from a Surface, as screen
        // recording is, finds a match.
        fun encoder(name: String, format: MediaFormat) = ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(true).setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(true)
                    .apply { if (format.getString(MediaFormat.KEY_MIME)!!.startsWith("video")) setColorFormats(intArrayOf(COLOR_FormatSurface)) }
                    .build()
            ).build()
        )
        // VP8 up to 2048 x 2048, and AAC at 48 kHz stereo below.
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
    // A wall-clock deadline: the loop also sleeps in real time, so other threads' network replies
    // can arrive.
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        // 100 ms of looper time per round, then 50 ms of real time for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done(currentScreen(activity))) break
        Thread.sleep(50)
    }
    // Pending main-looper work runs before the final read, whether done held or time ran out. A
    // timeout does not throw; callers check the returned screen.
    shadowOf(Looper.getMainLooper()).idle()
    return currentScreen(activity)
}

private fun composeTexts(node: SemanticsNode, texts: MutableList<String>) {
    // A node may carry several texts; all are taken.
    node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
    node.children.forEach { composeTexts(it, texts) }
}

/** The texts the visible views under [root] show. */
internal fun viewTexts(root: View): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        // An invisible view hides its whole subtree, so nothing under it is read.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        // A TextInputLayout's hint lives on the layout, not on its EditText.
        if (view is TextInputLayout && !view.hint.isNullOrBlank()) texts += view.hint.toString()
        // Compose content has no views. Its texts come from the unmerged semantics tree, so nested
        // texts are separate entries.
        if (view is ViewRootForTest) composeTexts(view.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(root)
    return texts
}

/** The texts the visible views of the activity's window show. */
internal fun screenTexts(activity: Activity): List<String> = viewTexts(activity.window.decorView)

/** The windows the app shows over other apps (TYPE_APPLICATION_OVERLAY, e.g. AppTestingService's bubble), in the order added. */
internal fun overlayWindows(): List<View> =
    Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)).views
        .filter { (it.layoutParams as? WindowManager.LayoutParams)?.type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

/** The window of the dialog shown last, while it shows. */
internal fun dialogView(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

/** The texts of the dialog shown last, while it shows. */
internal fun dialogTexts(): List<String> = dialogView()?.let { viewTexts(it) }.orEmpty()

/**
 * Taps the enabled view, or Compose element, under [root] that shows [text], once there is one (running the
 * main looper for at most [seconds]); with [within], the one inside the Compose view (a card) that also shows that text.
 */
internal fun tap(root: View, text: String, within: String? = null, seconds: Long = 10) {
    val end = System.currentTimeMillis() + seconds * 1000
    // tapIn finds and clicks in one pass; the loop ends at the first tap.
    while (!tapIn(root, text, within)) {
        // Throws IllegalStateException once [seconds] pass with nothing tapped.
        check(System.currentTimeMillis() < end) { "nothing to tap shows \"$text\"" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

private fun tapIn(view: View, text: String, within: String?): Boolean {
    if (view.visibility != View.VISIBLE) return false
    // With [within] set, plain TextViews are never tapped, only Compose elements.
    if (within == null && view is TextView && view.text.toString() == text && view.isEnabled) return true.also { view.performClick() }
    if (view is ViewRootForTest) {
        val root = view.semanticsOwner.unmergedRootSemanticsNode
        // Skips a Compose root whose texts lack [within], so a same-named button on another card
        // is not tapped.
        if (within != null && within !in mutableListOf<String>().also { composeTexts(root, it) }) return false
        // Returns the click action's own result. False lets the search go on into later views.
        clickable(root, text)?.let { return it.config[SemanticsActions.OnClick].action!!.invoke() }
    }
    // Children are searched in order; any stops at the first tap.
    return view is ViewGroup && (0 until view.childCount).any { tapIn(view.getChildAt(it), text, within) }
}

/** The innermost enabled clickable Compose element that shows [text]. */
private fun clickable(node: SemanticsNode, text: String): SemanticsNode? =
    node.children.firstNotNullOfOrNull { clickable(it, text) }
        ?: node.takeIf { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && text in mutableListOf<String>().also { composeTexts(node, it) } }

/** The activity [startApp] started last. */
private var started: ActivityController<SplashScreenActivity>? = null

/** Starts the app from its launcher icon, or from [link] as a tapped link does. */
internal fun startApp(link: String? = null): Activity {
    // setup runs create, start, postCreate, resume and visible. A link becomes a VIEW intent with
    // that URI.
    started = Robolectric.buildActivity(SplashScreenActivity::class.java, link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }).setup()
    return started!!.get()
}

/** The user leaves the app [startApp] started for another app's screen, e.g. the system settings, and comes back to it. */
internal fun leaveAndReturn() {
    // restart between stop and resume, as when coming back to a stopped activity. Throws
    // NullPointerException when startApp has not run.
    started!!.pause().stop().restart().resume()
}

/** Starts the app with no user, types [mail] and [password] on the login screen and presses log in. */
internal fun logIn(mail: String, password: String): Activity = startApp().also { logIn(it, mail, password) }

/** Waits for the login screen of [activity], types [mail] and [password] (none: its field is hidden) and presses log in. */
internal fun logIn(activity: Activity, mail: String, password: String?) {
    awaitScreen(activity) { it == R.id.loginFragment }
    activity.findViewById<EditText>(R.id.emailInputEditText)!!.setText(mail)
    // With no password the field is left as it is.
    password?.let { activity.findViewById<EditText>(R.id.passwordInputEditText)!!.setText(it) }
    activity.findViewById<View>(R.id.logInButton)!!.performClick()
}

/** Runs a service the app started, as a phone does (Robolectric only records the start): created, then started. */
internal fun <T : Service> runStartedService(service: Class<T>): T {
    // Takes started services in order up to the first of [service]; the ones before it are
    // consumed. With none, first throws NoSuchElementException.
    val intent = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
        .first { it.component?.className == service.name }
    // startCommand with flags 0 and start id 1, the first start.
    return Robolectric.buildService(service, intent).create().startCommand(0, 1).get()
}

/** The stand-in server's record of a result (GET results/<id>). */
internal fun standInResult(resultId: Int): JsonObject =
    URL(KeysModule.provideTestUrl() + resultId).openStream().bufferedReader().use { JsonParser.parseReader(it) }
        .asJsonObject.getAsJsonObject("data")

/** The arguments the current navigation destination was opened with. */
internal fun screenArguments(activity: Activity): Bundle =
    (activity as SplashScreenActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>()
        .first().navController.currentBackStackEntry!!.arguments!!

/** Taps Start on the card of the test titled [title] in the available tests. */
internal fun startTest(activity: Activity, title: String) =
    tap(activity.window.decorView, activity.getString(R.string.available_test_screen_test_start), within = title)

/** Chooses one option a question on the screener, tapping Next after each (Start test after the last). */
internal fun answerScreener(activity: Activity, vararg answers: String) = answers.forEachIndexed { index, option ->
    awaitScreen(activity) { it == R.id.preTestQuestionFragment }
    tap(activity.window.decorView, option)
    // The last answer presses Start test; every other answer presses Next.
    val button = if (index == answers.lastIndex) R.string.pre_test_questions_screen_start_test_btn_title else R.string.pre_test_questions_screen_next_btn_title
    tap(activity.window.decorView, activity.getString(button))
}

/** On the device check: grants the audio permission, taps its start button and waits for the screen-capture consent. */
internal fun startDeviceCheck(activity: Activity) {
    awaitScreen(activity) { it == R.id.testCompatibilityCheckFragment }
    // Granted just before the tap, so no permission request interrupts it.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    activity.findViewById<View>(R.id.startRecordingBtn)!!.performClick()
    // Waits at most 5 seconds for the consent intent. peek leaves it for answerScreenCapture to
    // take.
    awaitScreen(activity, 5) { shadowOf(activity).peekNextStartedActivityForResult() != null }
}

/**
 * Logs the tester in ([mail], [password]), taps Start on the card of the test titled [title], chooses [answers] on
 * its screener, starts the device check, allows the screen capture and waits for the tips screen.
 */
internal fun openTestTips(title: String, vararg answers: String, mail: String = "tester@example.com", password: String = "secret"): Activity {
    val activity = logIn(mail, password)
    // The card title shows only once the list arrives from the server.
    awaitScreen(activity) { title in screenTexts(activity) }
    startTest(activity, title)
    answerScreener(activity, *answers)
    startDeviceCheck(activity)
    answerScreenCapture(activity, allow = true)
    awaitScreen(activity) { it == R.id.testTipsFragment }
    return activity
}

/** On the tips screen: Next through the tips to the training video, lets it play to its end and taps Start test. */
internal fun startTestFromTips(activity: Activity) {
    val pager = activity.findViewById<ViewPager2>(R.id.tipsViewPager)!!
    // Taps Next until the last page, waiting for each page change so the count stays in step.
    while (pager.currentItem < pager.adapter!!.itemCount - 1) {
        val page = pager.currentItem + 1
        activity.findViewById<View>(R.id.nextTipBtn)!!.performClick()
        awaitScreen(activity) { pager.currentItem == page }
    }
    // 60 seconds, so the video can play to its end before Start test shows.
    tap(activity.window.decorView, activity.getString(R.string.video_instructions_screen_start_test_btn_title), seconds = 60)
}
