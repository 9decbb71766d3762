/*
 * Declares the Retrofit endpoints under voice-events for listing events, getting an origin,
 * uploading a recording, and reading regions, user stats and user meta. getEvents and assignOrigin
 * are suspend functions wrapped in Response. Every other method returns a Call that the caller
 * must execute or enqueue itself.
 */
package com.torberex.app.data.remote.api.v3

import paging.PagedResponse
import com.torberex.app.data.remote.model.Region
import com.torberex.core.data.remote.model.event.VoiceEvent
import com.torberex.core.data.remote.model.event.VoiceEventOrigin
import com.torberex.core.data.remote.model.event.VoiceEventUserMeta
import com.torberex.core.data.remote.model.event.VoiceEventUserStats
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface VoiceEventAPI {

    /**
     * A null beforeId omits the cursor from the query string.
     */
    @GET("voice-events")
    suspend fun getEvents(
        @Query("before_id") beforeId: Long?
    ):Response<PagedResponse<VoiceEvent>>

    @GET("voice-events/{event_id}/origins")
    suspend fun assignOrigin(
        @Path("event_id")eventId: Long,
        @Query("device_id") deviceId: String?
    ): Response<VoiceEventOrigin>

    @POST("voice-events/{event_id}/origins/{origin_id}/records")
    @Multipart
    fun postRecord(
        @Path("event_id")eventId: Int,
        @Path("origin_id")originId: Int,
        @Part("device") device: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<VoiceEventOrigin>

    @GET("voice-events/country-regions")
    fun getRegions(
        @Query("lang_id") langId: Int
    ): Call<List<Region>>

    @GET("voice-events/{event_id}/user-stats")
    fun getUserStats(
        @Path("event_id")eventId: Long
    ): Call<VoiceEventUserStats>

    /**
     * A POST with no body, so the path alone identifies the event.
     */
    @POST("voice-events/{event_id}/user-stats")
    fun postUserStats(
        @Path("event_id")eventId: Long
    ): Call<VoiceEventUserStats>

    /**
     * Returns the raw ResponseBody, which the caller must close once read.
     */
    @POST("voice-events/user-meta")
    fun postUserMeta(
        @Body userMeta: VoiceEventUserMeta
    ): Call<ResponseBody>
}
