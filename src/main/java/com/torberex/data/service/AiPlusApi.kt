/*
 * Declares Retrofit suspend calls for the AI-plus feature under version 1.3: a rate check, a POST
 * that sends an AiPlusRequestPayload as the body and returns its result, and GETs for document
 * info and settings. A non-2xx status surfaces as an HttpException.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.aiplus.AiPlusInfoResponse
import com.torberex.data.model.remote.aiplus.AiPlusResultResponse
import com.torberex.data.model.remote.aiplus.AiPlusSettingInfoResponse
import com.torberex.data.model.remote.aiplus.AiplusRequestAvailableResponse
import com.torberex.data.model.remote.payload.AiPlusRequestPayload
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AiPlusApi {

    @GET("1.3/ai-plus/rate")
    suspend fun getAiplusRequestAvailability(): AiplusRequestAvailableResponse

    /**
     * The fixed Accept header applies to this call only.
     */
    @Headers("Accept: application/json")
    @POST("1.3/ai-plus/mtpe")
    suspend fun getAiPlusResult(@Body requestPayload: AiPlusRequestPayload): AiPlusResultResponse

    @GET("1.3/ai-plus/mtpe/doc")
    suspend fun getAiPlusInfo(): AiPlusInfoResponse

    @GET("1.3/ai-plus/setting")
    suspend fun getAiplusSettingInfo(@Query("token") key: String = "YOUR_AIPLUS_SETTING_TOKEN"): AiPlusSettingInfoResponse
}
