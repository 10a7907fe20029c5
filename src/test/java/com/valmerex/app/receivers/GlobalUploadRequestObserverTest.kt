/*
 * Uploads a result's recording folder through the app's upload use case and follows it through the
 * app's globalUploadRequestObserver until it reports the upload finished. The fields run in order
 * when each test instance is built: log in, take test 102 to get a result id, then write a folder
 * with a 3000-byte audio file and a 9000-byte video file. upload() builds the repository and use
 * case, polls the observer while idling the main looper, and returns its final state. One test
 * expects a completed upload, after which the stored result and its folder are deleted. The other
 * releases the test first and expects the server's 409 refusal.
 */
package com.valmerex.app.receivers

import android.os.Looper
import com.valmerex.app.App
import com.valmerex.app.AppRunner
import com.valmerex.app.di.modules.KeysModule
import com.valmerex.app.repositories.AppGraph
import com.valmerex.app.repositories.TestFilesUploadRepositoryImpl
import com.valmerex.app.standInResult
import com.valmerex.app.usecases.TestRecordingFilesUploadUseCaseImpl
import com.valmerex.core.common.entities.ResultId
import com.valmerex.core.test.api.domain.entity.ReleaseTestReason
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J18, J19: the recording upload through the upload service (stubs/libraries) to the stand-in backend, with
 * the app's signature, as App's GlobalUploadRequestObserver follows it.
 */
@RunWith(AppRunner::class)
class GlobalUploadRequestObserverTest {

    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Logs in as the fields are built, because the take call on the next line needs the token.
     */
    private val graph = AppGraph(app).apply { logIn("tester@example.com", "secret") }
    /**
     * Each instance takes test 102 afresh, so every test has its own result id and folder.
     */
    private val testData = runBlocking { graph.tests.takeTest(102, graph.tests.deviceType, null).data }
    /**
     * The files' sizes and their order, audio then video, are what the first test expects the
     * server to list.
     */
    private val recording = File(app.filesDir, "Test #${testData.resultId}").apply {
        mkdirs()
        File(this, "audio_1.aac").writeBytes(ByteArray(3000) { 1 })
        File(this, "video_1.mp4").writeBytes(ByteArray(9000) { 2 })
    }

    private fun upload(): UploadState = runBlocking {
        // The base URL and API key are set after construction, from the same KeysModule values the
        // graph's client uses.
        val repository = TestFilesUploadRepositoryImpl(graph.authorization, graph.dispatchers, app).apply {
            baseUrl = KeysModule.provideBaseUrl()
            apiKey = KeysModule.provideApiKey()
        }
        TestRecordingFilesUploadUseCaseImpl(repository, graph.fileManager)
            .uploadTestRecordingFiles(ResultId(testData.resultId), recording.path)
        val end = System.currentTimeMillis() + 20_000
        // Waits at most 20 s, idling the main looper every 20 ms so that the observer's updates
        // posted there can run.
        while (!app.globalUploadRequestObserver.isUploadFinished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A short pause and one more idle let the final state, posted after the finished flag is
        // set, reach uploadStateFlow.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        app.globalUploadRequestObserver.uploadStateFlow.value
    }

    @Test
    fun `the recording parts reach the server and the finished test is dropped with its recording`() = runBlocking {
        graph.testResults.saveTestResults(testData, emptyList(), emptyList(), emptyList(), null, recording.path)
        // The result is marked as stored with its upload status set before uploading, which is
        // what lets the finished upload drop it.
        graph.testResults.updateTestResultsUploadStatus(testData.resultId, true)

        val state = upload()

        // The upload id the observer reports is the result id as text.
        assertEquals(testData.resultId.toString(), (state as UploadState.Completed).uploadInfo.uploadId)
        val files = standInResult(testData.resultId)["files"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("audio_1.aac" to 3000, "video_1.mp4" to 9000), files.map { it["name"].asString to it["size"].asInt })
        val end = System.currentTimeMillis() + 5000
        // Deletion follows the upload, so the loop waits up to 5 s for both the Room row and the
        // folder to disappear.
        while ((graph.testResultsDao.getTestResult(testData.resultId) != null || recording.exists()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(graph.testResultsDao.getTestResult(testData.resultId))
        assertFalse(recording.exists())
    }

    @Test
    fun `an upload the server refuses ends in the error state with its answer`() = runBlocking {
        // Releasing the test first makes the server refuse the later upload.
        graph.tests.releaseTest(testData.resultId, ReleaseTestReason.TesterQuitTest)

        val state = upload()

        assertEquals(409, (state as UploadState.Error).serverResponse!!.code)
    }
}
