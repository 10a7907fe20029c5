/*
 * Declares the web API as Retrofit suspend functions, each bound to a CalledMethod path. Functions
 * returning a model have the body converted and, in Retrofit, throw HttpException on a non-2xx
 * status; those returning Response<Unit> hand back the status for the caller to check; those
 * returning ResponseBody leave parsing to the caller.
 */
package com.valmerex.app.api

import com.google.gson.JsonObject
import com.valmerex.app.model.BaseModel
import com.valmerex.app.model.BaseResponse
import com.valmerex.app.model.ForceAppUpdate
import com.valmerex.app.model.TestCardsData
import com.valmerex.app.model.TestRestoreResponse
import com.valmerex.app.model.UserData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

interface SuspendApiEndPointInterface {

    /**
     *  AUTHORIZATION
     */
    @POST(CalledMethod.LOGIN)
    suspend fun login(@Body jsonBody: JsonObject): BaseResponse<UserData>

    /**
     * Returns the raw response, so a failed logout shows up in its status rather than as an
     * exception.
     */
    @GET(CalledMethod.LOGOUT)
    suspend fun logout(): Response<Unit>

    /**
     *  STATUS
     */
    @GET(CalledMethod.GET_USER_STATUS)
    suspend fun getUserStatus(): UserData

    /**
     *  APP VERSION
     */
    @GET(CalledMethod.FETCH_LATEST_REQUIRED_APP_VERSION)
    suspend fun fetchLatestRequiredAppVersion(): ForceAppUpdate

    /**
     *  TEST CARDS
     */
    @Headers("show-disabled:true")
    @POST(CalledMethod.GET_TEST_CARDS)
    suspend fun getTestCards(): TestCardsData

    /**
     * TEST
     */
    @POST(CalledMethod.RESTORE_TEST)
    suspend fun restoreTest(@Body jsonObject: JsonObject): TestRestoreResponse

    @POST(CalledMethod.RELEASE_TEST)
    suspend fun releaseTest(@Body jsonObject: JsonObject): BaseModel

    @POST(CalledMethod.PREVIEW_TEST)
    suspend fun previewTest(@Body jsonObject: JsonObject): ResponseBody

    @POST(CalledMethod.TAKE_TEST)
    suspend fun takeTest(@Body jsonBody: JsonObject): ResponseBody

    @POST(CalledMethod.FINISH_TEST)
    suspend fun finishTest(@Body jsonBody: JsonObject): BaseModel

    /**
     * Multipart upload: the video part carries its own name inside MultipartBody.Part, while id
     * and signature are sent as parts under those names.
     */
    @POST(CalledMethod.UPLOAD_RESULT)
    @Multipart
    suspend fun uploadResult(
        @Part video: MultipartBody.Part,
        @Part("id") id: RequestBody,
        @Part("signature") signature: RequestBody
    ): BaseModel

    /**
     * SCREENER
     */
    @POST(CalledMethod.CHANGE_TEST_STATUS)
    suspend fun changeTestStatus(@Body jsonBody: JsonObject): BaseModel

    @POST(CalledMethod.VALIDATE_SCREENER)
    suspend fun validateScreener(@Body jsonBody: JsonObject): Response<Unit>

    @POST(CalledMethod.VALIDATE_PREVIEW_SCREENER)
    suspend fun validatePreviewScreener(@Body jsonBody: JsonObject): Response<Unit>

    /**
     * Posts to the same path as validatePreviewScreener.
     */
    @POST(CalledMethod.SEND_PREVIEW_TEST_SCREENERS)
    suspend fun sendPreviewTestScreeners(@Body jsonBOdy: JsonObject): Response<Unit>

    @GET
    @Streaming
    suspend fun downloadFile(@Url url: String): ResponseBody
}
