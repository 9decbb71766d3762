/*
 * Declares Retrofit endpoints for videos: a paged list, detail, subtitles, likes and a view call.
 * The list suspends. The per-video calls return RxJava Observables keyed by an Int video id and
 * send nothing until subscribed.
 */
package com.torberex.app.network.api

import com.torberex.app.network.api.v3.PageResponse
import com.torberex.app.network.model.Transcribe
import com.torberex.app.network.model.VideoData
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoAPI {

    /**
     * A null beforeId drops before_id from the query, while maxCount is always sent as count.
     */
    @GET("videos")
    suspend fun getVideos(
        @Query("before_id") beforeId: Long?,
        @Query("count") maxCount: Int
    ): Response<PageResponse<VideoData>>

    @GET("videos/{video_id}")
    fun getVideoDetail(
        @Path("video_id") videoInfoId: Int
    ): Observable<VideoData>

    @GET("videos/{video_id}/subtitle")
    fun getVideoSubtitles(
        @Path("video_id") videoInfoId: Int
    ): Observable<List<Transcribe>>

    /**
     * Liking and unliking both post here, and the is_like form field carries the choice as a
     * string.
     */
    @FormUrlEncoded
    @POST("videos/{video_id}/like")
    fun likeVideo(
        @Path("video_id") videoInfoId: Int,
        @Field("is_like") isLike: String
    ): Observable<ResponseBody>

    @POST("videos/{video_id}/view")
    fun viewVideo(
        @Path("video_id") videoInfoId: Int
    ): Observable<ResponseBody>
}
