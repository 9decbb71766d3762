/*
 * Declares the voice-event endpoints: listing events, posting user meta, getting an origin for a
 * device, uploading a recording for that origin, reading regions, and reading or posting user
 * stats. @JvmSuppressWildcards stops Kotlin from adding wildcards to the generic types that
 * Retrofit reads by reflection. Only getEvents and assignOrigin suspend; the rest return Call
 * objects the caller must execute or enqueue.
 */
package com.torberex.app.network.api.v3

import com.torberex.app.network.model.Region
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

@JvmSuppressWildcards
interface VoiceEventAPI {

    @GET("voice-events")
    suspend fun getEvents(@Query("before_id") beforeId: Long?): Response<PagedResult<VoiceEvent>>

    @POST("voice-events/user-meta")
    fun postUserMeta(@Body userMeta: VoiceEventUserMeta): Call<ResponseBody>

    @GET("voice-events/{event_id}/origins")
    suspend fun assignOrigin(@Path("event_id") eventId: Long, @Query("device_id") deviceId: String): Response<VoiceEventOrigin>

    /**
     * Multipart upload: device is a named RequestBody part, while file must be a
     * MultipartBody.Part that carries its own name. eventId and originId are Int here but Long in
     * assignOrigin.
     */
    @Multipart
    @POST("voice-events/{event_id}/origins/{origin_id}/records")
    fun postRecord(
            @Path("event_id") eventId: Int,
            @Path("origin_id") originId: Int,
            @Part("device") device: RequestBody,
            @Part file: MultipartBody.Part
    ): Call<VoiceEventOrigin>

    @GET("voice-events/{event_id}/user-stats")
    fun getUserStats(@Path("event_id") eventId: Long): Call<VoiceEventUserStats>

    @GET("voice-events/country-regions")
    fun getRegions(@Query("lang_id") langId: Int): Call<List<Region>>

    @POST("voice-events/{event_id}/user-stats")
    fun postUserStats(@Path("event_id") eventId: Long): Call<VoiceEventUserStats>
}
