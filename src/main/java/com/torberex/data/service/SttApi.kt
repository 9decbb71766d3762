/*
 * Declares a multipart upload that posts a file with named parts for token, timestamp, language
 * code and duration, returning an SttResult.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.stt.SttResult
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SttApi {

    @Multipart
    @POST("stt/file")
    suspend fun transcribe(
        @Part file: MultipartBody.Part,
        @Part("stt_access_token") accessToken: String = "accessToken",
        @Part("timestamp") timestamp: Long = System.currentTimeMillis(),
        @Part("lang_code") langCode: String = "",
        @Part("duration") duration: Float
    ): SttResult
}
