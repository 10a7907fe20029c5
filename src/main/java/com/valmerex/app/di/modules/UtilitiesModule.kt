/*
 * Dagger module that binds utility interfaces to their implementations and builds platform and
 * device objects for injection. Codec data flows as a chain. The singleton MediaCodecParser is
 * asked for a video codec that matches the preferred recording size, and separately for an audio
 * codec. Each nullable result is turned into a file-format string, and an injected String becomes
 * the video format inside DeviceInfoUtils. The companion object holds the static providers, while
 * the abstract functions are bodiless bindings.
 */
package com.valmerex.app.di.modules

import android.content.Context
import android.content.Context.WINDOW_SERVICE
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerex.app.TimerUseCase
import com.valmerex.app.model.AudioCodecInfo
import com.valmerex.app.model.VideoCodecInfo
import com.valmerex.app.testtasks.DeviceInfoUtils
import com.valmerex.app.utils.AppLifecycleObserver
import com.valmerex.app.utils.HttpUnauthorisedCallback
import com.valmerex.app.utils.MediaCodecParser
import com.valmerex.app.utils.MediaCodecParserImpl
import com.valmerex.app.utils.PreTestRulesValidator
import com.valmerex.app.utils.PreTestRulesValidatorImpl
import com.valmerex.app.utils.RecordingConstants
import com.valmerex.app.videocompression.VideoCompressionManager
import com.valmerex.app.videocompression.VideoCompressionManagerImpl
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.AppVersionComparator
import com.valmerex.utilities.AppVersionComparatorImpl
import com.valmerex.utilities.ApplicationInfoProvider
import com.valmerex.utilities.ApplicationInfoProviderImpl
import com.valmerex.utilities.BuildConfigProvider
import com.valmerex.utilities.BuildConfigProviderImpl
import com.valmerex.utilities.DeviceUtils
import com.valmerex.utilities.extensions.getDeviceType
import com.valmerex.utilities.processLifecycleOwner
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import timber.log.Timber

@Module
abstract class UtilitiesModule {

    @Binds
    @Singleton
    abstract fun bindMediaCodecParser(mediaCodecParserImpl: MediaCodecParserImpl): MediaCodecParser

    /**
     * Unscoped bindings: each injection gets whatever lifetime the implementation class itself
     * declares, unlike the singleton parser binding above.
     */
    @Binds
    abstract fun bindApplicationInfoProvider(applicationInfoProviderImpl: ApplicationInfoProviderImpl): ApplicationInfoProvider

    @Binds
    abstract fun bindAppVersionComparator(appVersionComparatorImpl: AppVersionComparatorImpl): AppVersionComparator

    @Binds
    abstract fun bindBuildConfigProvider(buildConfigProviderImpl: BuildConfigProviderImpl): BuildConfigProvider

    @Binds
    abstract fun bindPreTestRulesValidator(preTestRulesValidatorImpl: PreTestRulesValidatorImpl): PreTestRulesValidator

    companion object {
        @Provides
        @JvmStatic
        fun provideDeviceType(@ApplicationContext context: Context): String = context.getDeviceType()

        @Provides
        @JvmStatic
        fun provideDisplayMetrics(@ApplicationContext context: Context): DisplayMetrics {
            // getRealMetrics fills in the full physical display size, including areas taken by
            // system bars. A new object is built per injection because this provider is unscoped.
            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getRealMetrics(displayMetrics)
            return displayMetrics
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideVideoCodecInfo(mediaCodecParser: MediaCodecParser): VideoCodecInfo? {
            // The size comes from the preferred recording resolution, so the codec found must
            // support that frame size. The singleton scope means the search runs once per
            // component.
            val width: Int = RecordingConstants.preferredResolution.width
            val height: Int = RecordingConstants.preferredResolution.height
            mediaCodecParser.findVideoCodecForScreenSize(width, height)?.let {
                Timber.d("found supported codec:\nresolution: ${width}x$height$it")
                return it
            } ?: run {
                Timber.w("Was not able to find supported codec")
                return null
            }
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideAudioCodecInfo(mediaCodecParser: MediaCodecParser): AudioCodecInfo? = mediaCodecParser.findAudioCodec()

        @Provides
        @JvmStatic
        @Singleton
        fun provideAudioFileFormat(audioCodecInfo: AudioCodecInfo?): String {
            // With no audio codec the result is the four-letter text "null", not a Kotlin null, so
            // this binding stays non-nullable.
            return audioCodecInfo?.supportedFileFormat ?: "null"
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideVideoFileFormat(videoCodecInfo: VideoCodecInfo?): String {
            // Same fallback as the audio format: a missing video codec yields the text "null".
            return videoCodecInfo?.supportedFileFormat ?: "null"
        }

        @Provides
        @JvmStatic
        @Singleton
        fun provideDeviceInfoUtils(@ApplicationContext context: Context, videoFileFormat: String): DeviceInfoUtils {
            // Values are read once because this is a singleton. A null versionName becomes an
            // empty string, and the window service is fetched separately for the model and for the
            // screen size.
            return DeviceInfoUtils(
                androidVersion = Build.VERSION.RELEASE,
                appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
                device = DeviceUtils.getPhoneModel(context.getSystemService(WINDOW_SERVICE) as WindowManager),
                screenSize = DeviceUtils.getScreenSize(context.getSystemService(WINDOW_SERVICE) as WindowManager),
                videoFormat = videoFileFormat
            )
        }

        @Provides
        @JvmStatic
        fun provideHttpUnauthorisedCallback(@ApplicationContext context: Context) = context as? HttpUnauthorisedCallback

        @Provides
        @JvmStatic
        @Singleton
        fun provideAppLifecycleObserver(): AppLifecycleObserver {
            // Registering at creation means the observer receives process lifecycle events from
            // its first injection onward. The singleton scope keeps it registered only once.
            val appLifecycleObserver = AppLifecycleObserver()
            processLifecycleOwner.lifecycle.addObserver(appLifecycleObserver)
            return appLifecycleObserver
        }

        @Singleton
        @Provides
        fun provideTestRunningTimer(coroutineScope: CoroutineScope, appDispatchers: AppDispatchers) = TimerUseCase(coroutineScope, appDispatchers)

        @Singleton
        @Provides
        fun provideTestPauseTimer(coroutineScope: CoroutineScope, appDispatchers: AppDispatchers) = TimerUseCase(coroutineScope, appDispatchers)

        @Singleton
        @Provides
        fun provideApplicationCoroutineScope(): CoroutineScope = MainScope()

        @Provides
        @Singleton
        fun provideLocalBroadcastManager(@ApplicationContext applicationContext: Context): LocalBroadcastManager {
            // getInstance already returns one instance per process; the scope only caches it in
            // the graph.
            return LocalBroadcastManager.getInstance(applicationContext)
        }
    }

    /**
     * Unlike the unscoped bindings above, this one shares a single VideoCompressionManager across
     * the component.
     */
    @Binds
    @Singleton
    abstract fun bindVideoCompressionManager(videoCompressionManagerImpl: VideoCompressionManagerImpl): VideoCompressionManager
}
