/*
 * Declares a single JSON POST to "server_api" that sends a BaiduSpeechPayload body. The
 * SpeechForBaidu reply is wrapped in Response, so HTTP error codes are returned rather than
 * thrown.
 */
package com.torberex.app.network.api.external

import com.torberex.app.network.model.BaiduSpeechPayload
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
