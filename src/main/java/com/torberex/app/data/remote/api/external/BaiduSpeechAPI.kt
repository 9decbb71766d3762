/*
 * Declares one POST that sends a speech payload as a JSON body. It returns the full Response, so
 * callers can read the status code before the body.
 */
package com.torberex.app.data.remote.api.external

import com.torberex.app.data.remote.model.BaiduSpeechPayload
import com.torberex.core.data.remote.model.request.SpeechForBaidu
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BaiduSpeechAPI {
    @Headers("Content-Type:application/json; charset=utf-8")
    @POST("server_api")
    suspend fun speechWithBaidu(
        @Body body: BaiduSpeechPayload
    ): Response<SpeechForBaidu>
}
