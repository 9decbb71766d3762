/*
 * Declares the Retrofit endpoints for voice events: listing regions and paged events, getting an
 * origin for an event and device, reading or posting per-event user stats, sending user metadata,
 * and uploading a recording as multipart data. The upload is addressed by both an event id and an
 * origin id, and it returns the same origin response type as assignEvent.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.payload.VoiceEventUserMetaPayload
import com.torberex.data.repository.event.model.RegionResponse
import com.torberex.data.repository.event.model.VoiceEventOriginResponse
import com.torberex.data.repository.event.model.VoiceEventResponse
import com.torberex.data.repository.event.model.VoiceEventUserStatsResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface VoiceEventAPI {
    @GET("voice-events/country-regions")
    suspend fun getRegions(
        @Query("lang_id") langId: Int
    ): List<RegionResponse>

    /**
     * A null beforeId is left out of the query, which sends the request with no cursor; later
     * pages pass an id as before_id.
     */
    @GET("voice-events")
    suspend fun getEvents(
        @Query("before_id") beforeId: Long? = null
    ): PagingResponse<VoiceEventResponse>

    @GET("voice-events/{event_id}/origins")
    suspend fun assignEvent(
        @Path("event_id") eventId: Long,
        @Query("device_id") deviceId: String
    ): VoiceEventOriginResponse

    @GET("voice-events/{event_id}/user-stats")
    suspend fun getUserStats(@Path("event_id") eventId: Long): VoiceEventUserStatsResponse

    @POST("voice-events/{event_id}/user-stats")
    suspend fun postUserStats(@Path("event_id") eventId: Long): VoiceEventUserStatsResponse

    @POST("voice-events/user-meta")
    suspend fun postUserMeta(@Body userMetaPayload: VoiceEventUserMetaPayload)

    /**
     * The device part takes its name from the annotation, while file must be a ready-built
     * MultipartBody.Part that carries its own name.
     */
    @Multipart
    @POST("voice-events/{event_id}/origins/{origin_id}/records")
    suspend fun postVoiceEventRecord(
        @Path("event_id") eventId: Long,
        @Path("origin_id") originId: Int,
        @Part("device") deviceInfo: RequestBody,
        @Part file: MultipartBody.Part
    ): VoiceEventOriginResponse
}
