package com.valmerex.app.apptesting

import android.os.IBinder
import com.valmerex.app.apptesting.model.RecordingRequestResult
import com.valmerex.utilities.extensions.safeLaunchAppWithPackageName
import timber.log.Timber

/**
 * Actions the app testing screen asks the [AppTestingService] to perform.
 */
sealed class ApplicationTestingAction {

    /** Starts the test of the app with [appPackageName]: shows the start prompt and opens the app. */
    data class StartTest(val appPackageName: String) : ApplicationTestingAction()
}

/**
 * Performs the action in the [service].
 */
internal fun ApplicationTestingAction.handleTestViewAction(service: AppTestingService) {
    when (this) {
        is ApplicationTestingAction.StartTest -> {
            Timber.d("starting the test of app: $appPackageName")
            // The package is stored on the service before the prompt is shown and the app is
            // launched, so both steps run with it already set.
            service.appPackageName = appPackageName
            service.showTestStartPrompt()
            service.applicationContext.safeLaunchAppWithPackageName(appPackageName)
        }
    }
}

/**
 * Updates the [service]'s test state and windows after a recording request has been handled.
 */
internal fun RecordingRequestResult.handleRecordingRequestResult(service: AppTestingService) {
    val webTestingDelegate = service.webTestingDelegate
    when (this) {
        is RecordingRequestResult.RecordingStarted -> {
            Timber.d("recording started, showing test tasks")
            webTestingDelegate.onRecordingStarted(recordingOutputPath)
            service.showTestTasks()
        }
        RecordingRequestResult.RecordingPaused -> {
            Timber.d("recording paused, showing pause timer")
            webTestingDelegate.onRecordingPaused()
            // A pause also stops the countdown, and the pause/resume button is enabled again once
            // the paused state has been applied.
            webTestingDelegate.pauseCountdownTimer()
            service.showPauseTimerView()
            service.appTestingViewData.setPaused(true)
            service.appTestingViewData.setPauseResumeBtnEnabled(true)
        }
        RecordingRequestResult.RecordingResumed -> {
            Timber.d("recording resumed, removing pause timer")
            // This mirrors the pause branch: the countdown continues and the pause timer view is
            // removed.
            webTestingDelegate.onRecordingResumed()
            webTestingDelegate.resumeCountdownTimer()
            service.removePauseTimerView()
            service.appTestingViewData.setPaused(false)
            service.appTestingViewData.setPauseResumeBtnEnabled(true)
        }
        is RecordingRequestResult.RecordingStopped -> {
            Timber.d("recording stopped")
            // A stop only hands the output path to the delegate; no windows or view data change
            // here.
            webTestingDelegate.onRecordingStopped(recordingOutputPath)
        }
    }
}

/**
 * The [AppTestingService] behind a binder received when binding the service, or null.
 */
fun getAppTestingServiceOrNull(binder: IBinder?): AppTestingService? =
    (binder as? AppTestingService.AppTestingServiceBinder)?.getAppTestingService()
