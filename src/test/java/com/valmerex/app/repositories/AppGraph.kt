/*
 * Builds the app's lower layers the way its Hilt graph does, with each object made by the app's
 * module functions and constructors. The order of the fields matters because each uses ones
 * declared above it. There are two databases. The file database holds user tokens, mails and test
 * results. The in-memory one holds temporary tokens and running-test data, so an invite login ends
 * with the run. The OkHttp client's OAuth2 interceptor reads tokens through authorization. Because
 * that reading is asynchronous, logIn and awaitAuthorization poll the header until it carries the
 * expected token.
 */
package com.valmerex.app.repositories

import android.app.Application
import com.valmerex.app.di.modules.DbModule
import com.valmerex.app.di.modules.KeysModule
import com.valmerex.app.di.modules.NetworkModule
import com.valmerex.app.di.modules.UtilitiesModule
import com.valmerex.app.testtasks.TestData
import com.valmerex.app.testtasks.TestTaskResult
import com.valmerex.app.usecases.LoginUseCaseImpl
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.impl.AnalyticsImpl
import com.valmerex.core.io.impl.data.repository.FileManagerImpl
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.BuildConfigProviderImpl
import com.valmerex.utilities.model.valueOrNull
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * The app's lower layers joined as its Hilt graph joins them, each object made by the app's own
 * module functions and constructors; the API is the one the app's setting (KeysModule) names.
 */
class AppGraph(val context: Application = RuntimeEnvironment.getApplication()) {
    val dispatchers = AppDispatchers()
    val gson = NetworkModule.provideGson()
    /**
     * The converters let Room store TestData and TestTaskResult values as text, through the same
     * Gson the network layer uses.
     */
    val database = DbModule.provideValmerexDatabase(
        context, setOf(TestData.RoomConverter(gson), TestTaskResult.RoomConverter(gson))
    )
    val inMemoryDatabase = DbModule.provideInMemoryDatabase(context)
    val userTokenDao = DbModule.provideUserTokenDao(database)
    val userEmailDao = DbModule.provideUserEmailDao(database)
    val testResultsDao = DbModule.provideTestResultsDao(database)
    /**
     * Kept in the in-memory database, so a token stored here does not survive the run.
     */
    val temporaryUserTokenDao = DbModule.provideTemporaryUserTokenDao(inMemoryDatabase)
    /**
     * Reads both token tables, so that permanent and temporary logins each reach the request
     * header.
     */
    val authorization = NetworkModule.provideOAuth2AuthorizationProvider(userTokenDao, temporaryUserTokenDao, dispatchers)
    val buildConfig = BuildConfigProviderImpl(context)
    /**
     * The interceptors are listed in the order the app's provider expects, and they include the
     * API key and the OAuth2 header.
     */
    val okHttpClient = NetworkModule.provideOkHttpClient(
        NetworkModule.provideHttpLoggingInterceptor(),
        NetworkModule.provideRequestDetailsInterceptor(context, KeysModule.provideApiKey()),
        NetworkModule.provideOAuth2Interceptor(authorization),
        NetworkModule.provideHttpUnauthorisedInterceptor(UtilitiesModule.provideHttpUnauthorisedCallback(context)),
        buildConfig,
        NetworkModule.provideOkHttpCache(context)
    )
    val api = NetworkModule.provideSuspendApiEndPointInterface(
        NetworkModule.provideRetrofit(KeysModule.provideBaseUrl(), gson, okHttpClient)
    )
    /**
     * No analytics sinks are given, so events are recorded nowhere.
     */
    val analytics: Analytics = AnalyticsImpl(emptySet())
    /**
     * Recordings are handled with the extensions .aac and .mp4, which match the files the upload
     * test writes.
     */
    val fileManager = FileManagerImpl(".aac", ".mp4", context, dispatchers, buildConfig)
    val temporaryTokens = TemporaryTokenRepositoryImpl(temporaryUserTokenDao, dispatchers)
    val users = UserRepositoryImpl(
        analytics, DbModule.provideUserIdDao(database), userTokenDao, userEmailDao, dispatchers, temporaryTokens
    )
    val testResults = TestResultsRepositoryImpl(
        DbModule.provideRunningTestDataDao(inMemoryDatabase), userEmailDao, dispatchers, testResultsDao, fileManager
    )
    /**
     * deviceType and gson are set after construction, and takeTest then reads deviceType from
     * here.
     */
    val tests = TestsRepositoryImpl(api, testResults, users, dispatchers).also {
        it.deviceType = UtilitiesModule.provideDeviceType(context)
        it.gson = gson
    }
    val login = LoginUseCaseImpl(LoginRepositoryImpl(temporaryTokens, api, users, dispatchers, analytics))

    /** Logs [mail] in as the login screen does, and waits for its token to reach the API client. */
    fun logIn(mail: String, password: String) = runBlocking { login.loginWithPassword(mail, password) }
        .also { result -> awaitAuthorization(result.valueOrNull()?.bearerToken) }

    /** Waits for the API client to send [token] (none: null), as it learns tokens from the database. */
    fun awaitAuthorization(token: String?) {
        val end = System.currentTimeMillis() + 5000
        // Compares the header value after its first space: "Bearer abc" gives "abc". With no
        // header the value is null, so waiting for null ends once the token is gone. The loop
        // gives up after 5 s.
        while (authorization.getAuthorizationHeader()?.second?.substringAfter(' ') != token && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
    }
}
