/*
 * Declares Retrofit endpoints for voice events, all under 1.3: paging through events, reading and
 * posting per-user stats, posting user metadata, getting an origin for an event and device, and
 * uploading a recording as multipart. The event id in the path links these calls, and both the
 * origin lookup and the upload return VoiceEventOriginResponse.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.payload.VoiceEventUserMetaPayload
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

interface VoiceEventApi {

    /**
     * Retrofit omits a null query parameter, so the default call sends no before_id.
     */
    @GET("1.3/voice-events")
    suspend fun getEvents(
        @Query("before_id") beforeId: Long? = null
    ): PagingResponse<VoiceEventResponse>

    @GET("1.3/voice-events/{event_id}/user-stats")
    suspend fun getUserStats(
        @Path("event_id") eventId: Long
    ): VoiceEventUserStatsResponse

    /**
     * With no declared return type the response body is ignored; an unsuccessful HTTP status still
     * makes the call throw.
     */
    @POST("1.3/voice-events/user-meta")
    suspend fun postUserMeta(
        @Body userMetaPayload: VoiceEventUserMetaPayload
    )

    /**
     * Posts with no body; the event id in the path is the only input.
     */
    @POST("1.3/voice-events/{event_id}/user-stats")
    suspend fun postUserStats(
        @Path("event_id") eventId: Long
    ): VoiceEventUserStatsResponse

    /**
     * Despite its name this is a GET, returning the same response type as the upload.
     */
    @GET("1.3/voice-events/{event_id}/origins")
    suspend fun assignEvent(
        @Path("event_id") eventId: Long,
        @Query("device_id") deviceId: String,
    ): VoiceEventOriginResponse

    @Multipart
    @POST("1.3/voice-events/{event_id}/origins/{origin_id}/records")
    suspend fun postVoiceEventRecord(
        @Path("event_id") eventId: Long,
        @Path("origin_id") originId: Int,
        @Part("device") deviceInfo: RequestBody,
        @Part file: MultipartBody.Part
    ): VoiceEventOriginResponse
}
