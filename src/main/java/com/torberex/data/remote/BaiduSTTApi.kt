/*
 * A single Retrofit call that posts a JSON-serialized BaiduSTTPayload and decodes the reply into a
 * BaiduSTTResponse.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.payload.BaiduSTTPayload
import com.torberex.data.model.remote.translate.BaiduSTTResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BaiduSTTApi {
    /**
     * The fixed header forces a JSON content type with UTF-8 for every call.
     */
    @POST("server_api")
    @Headers("Content-Type:application/json; charset=utf-8")
    suspend fun speechWithBaidu(@Body body: BaiduSTTPayload): BaiduSTTResponse
}
