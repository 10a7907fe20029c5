/*
 * Provides the networking graph: a Gson that picks the TestTask subclass from a JSON type field, a
 * REST OkHttpClient, a separate upload OkHttpClient, and Retrofit with the API interface. Requests
 * on the REST client pass through the interceptors in the order they were added. JSON bodies are
 * signed with an HMAC and device headers are set, then the user's authorization header is added if
 * there is one, and 401 responses are reported. In debug builds the call is logged last. Retrofit
 * uses that client and this Gson, so API responses holding test tasks go through
 * TestTaskDeserializer.
 */
package com.valmerex.app.di.modules

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.valmerex.app.api.ApiConstants
import com.valmerex.app.api.OAuth2AuthorizationProvider
import com.valmerex.app.api.OAuth2AuthorizationProviderImpl
import com.valmerex.app.api.SerializedNames
import com.valmerex.app.api.SuspendApiEndPointInterface
import com.valmerex.app.database.dao.UserTokenDao
import com.valmerex.app.database.inmemory.TemporaryUserTokenDao
import com.valmerex.app.testtasks.TestTask
import com.valmerex.app.testtasks.TestTaskType
import com.valmerex.app.utils.HttpUnauthorisedCallback
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.BuildConfigProvider
import com.valmerex.utilities.HttpUnauthorisedInterceptor
import com.valmerex.utilities.UploadOkHttpClient
import com.valmerex.utilities.extensions.SecurityExtensions
import com.valmerex.utilities.extensions.deviceType
import com.valmerex.utilities.extensions.getAsJsonObject
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

/**
 * DI Module for networking: Gson, the OkHttp clients with their interceptors, and Retrofit
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    private const val HTTP_CACHE_DIRECTORY = "http_cache"
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes; OkHttp evicts cached responses once the directory grows
     * past this.
     */
    private const val HTTP_CACHE_SIZE_BYTES = 10L * 1024 * 1024
    /**
     * Applied separately to connect, write and read. Each one bounds its own phase rather than the
     * whole call.
     */
    private const val UPLOAD_TIMEOUT_MINUTES = 5L

    /**
     * Provides the app [Gson], able to read the polymorphic [TestTask] items of a test
     */
    @Provides
    @Singleton
    internal fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(TestTask::class.java, TestTaskDeserializer())
        .create()

    /**
     * Logs through Timber under the OkHttp tag. The REST client adds this interceptor only in
     * debug builds.
     */
    @Provides
    @Singleton
    internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor =
        HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }.apply {
            // BASIC keeps streamed downloads (APK) unbuffered
            level = HttpLoggingInterceptor.Level.BASIC
        }

    /**
     * Adds the device details headers to every request, and the signature made with
     * the api key to every JSON body
     */
    @Provides
    @Singleton
    fun provideRequestDetailsInterceptor(
        @ApplicationContext context: Context,
        apiKey: String
    ): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // Signing runs first, so the HMAC covers the body as the caller built it. header() then
        // replaces any same-named header the request already had.
        chain.proceed(
            request.signed(apiKey).newBuilder()
                .header(ApiConstants.Headers.CONTENT_TYPE, ApiConstants.Headers.APPLICATION_JSON)
                .header(ApiConstants.Headers.DEVICE, context.deviceType)
                .header(ApiConstants.Headers.OS, ApiConstants.Headers.OS_ANDROID)
                .build()
        )
    }

    @Provides
    @Singleton
    internal fun provideOAuth2AuthorizationProvider(
        userTokenDao: UserTokenDao,
        temporaryUserTokenDao: TemporaryUserTokenDao,
        appDispatchers: AppDispatchers
    ): OAuth2AuthorizationProvider =
        OAuth2AuthorizationProviderImpl(userTokenDao, temporaryUserTokenDao, appDispatchers)

    /**
     * Adds the authorization header of the logged in user, if any
     */
    @Provides
    @Singleton
    fun provideOAuth2Interceptor(authorizationProvider: OAuth2AuthorizationProvider): Interceptor =
        Interceptor { chain ->
            val request = chain.request()
            // A null header means no logged-in user, and the request goes on untouched.
            val authorizationHeader = authorizationProvider.getAuthorizationHeader()
                ?: return@Interceptor chain.proceed(request)
            val (headerKey, headerValue) = authorizationHeader
            chain.proceed(request.newBuilder().header(headerKey, headerValue).build())
        }

    /**
     * Reports every HTTP 401 response to [HttpUnauthorisedCallback], which logs the user out
     */
    @Provides
    @Singleton
    @HttpUnauthorisedInterceptor
    fun provideHttpUnauthorisedInterceptor(httpUnauthorisedCallback: HttpUnauthorisedCallback?): Interceptor =
        Interceptor { chain ->
            chain.proceed(chain.request()).also { response ->
                if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // The response is passed back unchanged whatever its code. The callback only
                    // adds a side effect, and a null callback leaves just this log line.
                    Timber.w("received http unauthorised response: ${response.request.url}")
                    httpUnauthorisedCallback?.onHttpUnauthorisedReceived()
                }
            }
        }

    /**
     * Only the REST client uses this cache; the upload client is built without one.
     */
    @Provides
    @Singleton
    internal fun provideOkHttpCache(@ApplicationContext context: Context): Cache =
        Cache(File(context.cacheDir, HTTP_CACHE_DIRECTORY), HTTP_CACHE_SIZE_BYTES)

    /**
     * Provides the client of the REST API, logging only in debug builds
     */
    @Provides
    @Singleton
    internal fun provideOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        requestDetailsInterceptor: Interceptor,
        oAuth2Interceptor: Interceptor,
        @HttpUnauthorisedInterceptor httpUnauthorisedInterceptor: Interceptor,
        buildConfigProvider: BuildConfigProvider,
        cache: Cache
    ): OkHttpClient = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(requestDetailsInterceptor)
        .addInterceptor(oAuth2Interceptor)
        .addInterceptor(httpUnauthorisedInterceptor)
        .apply {
            // Added last, so it logs the request after every earlier interceptor has changed it.
            if (buildConfigProvider.isDebug) {
                addInterceptor(httpLoggingInterceptor)
            }
        }
        .build()

    /**
     * Provides the listener logging the calls of the upload client
     */
    @Provides
    internal fun provideOkHttpEventListener(): EventListener = object : EventListener() {
        // This provider is not scoped, so each injection makes a new listener; its only shown user
        // is the singleton upload client, which is why the messages say upload.
        override fun callStart(call: Call) {
            Timber.d("upload call started: ${call.request().url}")
        }

        // This can fire once per route tried. OkHttp may still succeed on another route, so it is
        // not always followed by callFailed.
        override fun connectFailed(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
            ioe: IOException
        ) {
            Timber.w(ioe, "upload connection failed: $inetSocketAddress")
        }

        // byteCount is the number of body bytes written, so the size of a large upload can be
        // checked in the logs.
        override fun requestBodyEnd(call: Call, byteCount: Long) {
            Timber.d("upload request body sent: $byteCount bytes")
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            Timber.d("upload response received: ${response.code}")
        }

        // Fires once when the call finally fails, after any retries.
        override fun callFailed(call: Call, ioe: IOException) {
            Timber.w(ioe, "upload call failed: ${call.request().url}")
        }
    }

    /**
     * Provides the client of the recording upload, without the API interceptors
     * (the upload request sets its headers itself) and with long timeouts for large files
     */
    @Provides
    @Singleton
    @UploadOkHttpClient
    internal fun provideUploadOkHttpClient(eventListener: EventListener): OkHttpClient =
        OkHttpClient.Builder()
            .eventListener(eventListener)
            .connectTimeout(UPLOAD_TIMEOUT_MINUTES, TimeUnit.MINUTES)
            .writeTimeout(UPLOAD_TIMEOUT_MINUTES, TimeUnit.MINUTES)
            .readTimeout(UPLOAD_TIMEOUT_MINUTES, TimeUnit.MINUTES)
            .build()

    /**
     * Retrofit requires baseUrl to end with '/', and otherwise baseUrl() throws
     * IllegalArgumentException.
     */
    @Provides
    @Singleton
    internal fun provideRetrofit(baseUrl: String, gson: Gson, okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /**
     * Creates a proxy whose methods run through this Retrofit's client and Gson converter.
     */
    @Provides
    @Singleton
    internal fun provideSuspendApiEndPointInterface(retrofit: Retrofit): SuspendApiEndPointInterface =
        retrofit.create(SuspendApiEndPointInterface::class.java)

    /**
     * Adds the "signature" field, the HMAC of the compact JSON body keyed with the api key,
     * as the upload does for its parameters
     */
    private fun Request.signed(apiKey: String): Request {
        // Requests without a body, such as GET, pass unsigned.
        val requestBody = body ?: return this
        // Only bodies whose media subtype is json are signed. For example, 'application/json;
        // charset=utf-8' qualifies, while multipart or form bodies do not.
        if (requestBody.contentType()?.subtype != "json") return this
        // The whole body is read into memory. If it does not give a JSON object, the request is
        // left as it was.
        val json = Buffer().also { requestBody.writeTo(it) }.readUtf8().getAsJsonObject() ?: return this
        // The HMAC is taken before the field is added, over Gson's compact form. For example,
        // {"a":1} is hashed as is and then sent with the signature field appended after "a".
        val signature = SecurityExtensions.calculateHmac(json.toString(), apiKey)
        // The field is added even when calculateHmac gives null, through orEmpty.
        json.addProperty(ApiConstants.RequestFields.SIGNATURE, signature.orEmpty())
        // Rebuilds the body from the same JSON object and content type, keeping the method, so the
        // server receives the compact text that was hashed plus the new field.
        return newBuilder().method(method, json.toString().toRequestBody(requestBody.contentType())).build()
    }

    /**
     * Reads a test task (task, question or screener) as the [TestTask] class its "type" names
     */
    private class TestTaskDeserializer : JsonDeserializer<TestTask> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): TestTask {
            // A missing or JSON-null type becomes an empty string before the lookup. A task
            // element that is not a JSON object makes asJsonObject throw.
            val type = json.asJsonObject.get(SerializedNames.TYPE)
                ?.takeUnless { it.isJsonNull }
                ?.asString
                .orEmpty()
            // The when has no else branch, so every value findTestTaskType can return must be
            // listed here; a new type fails to compile until it is mapped.
            val taskClass = when (TestTaskType.findTestTaskType(type)) {
                TestTaskType.MULTIPLE -> TestTask.MultipleTestTask::class.java
                TestTaskType.RATING -> TestTask.RatingTestTask::class.java
                TestTaskType.VERBAL -> TestTask.VerbalTestTask::class.java
                TestTaskType.TASK -> TestTask.TaskTestTask::class.java
                TestTaskType.WRITTEN -> TestTask.WrittenTestTask::class.java
                TestTaskType.URL -> TestTask.UrlTestTask::class.java
                TestTaskType.SUS_QUESTION -> TestTask.SusQuestionTestTask::class.java
            }
            // Deserializing as the concrete subclass avoids recursion: the adapter is registered
            // for TestTask exactly, so Gson does not route the subclass back here.
            return context.deserialize(json, taskClass)
        }
    }
}
