package com.torberex.app.network.api

import com.torberex.core.data.remote.model.discovery.RankingResponse
import com.torberex.core.data.remote.model.payload.RequestAddTwitterPayload
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * All twitters/requests/{request_id} calls share one path, and the HTTP method alone selects
 * reading, voting or unvoting.
 */
interface TweetAPI {

    /**
     * 트위터 유저 og 정보
     */
    @GET("twitters/{twitter_id}/profile")
    suspend fun getTwitterProfile(@Path("twitter_id") twitterId: Long) : ResponseBody

    /**
     * SNS 추가 요청 목록에서 좋아요를 취소
     */
    @DELETE("twitters/requests/{request_id}")
    suspend fun unvoteSNSRequest(@Path("request_id") requestId: Long) : ResponseBody

    /**
     * 보낸 SNS 추가 요청
     */
    @GET("twitters/requests/{request_id}")
    suspend fun getSNSRequests(@Path("request_id") requestId: Long): ResponseBody

    /**
     * SNS 추가 요청 목록에서 좋아요를 누름
     */
    @POST("twitters/requests/{request_id}")
    suspend fun voteSNSRequest(@Path("request_id") requestId: Long) : ResponseBody

    /**
     * SNS 추가 요청 정보 확인
     */
    @GET("twitters/requests/preview")
    suspend fun getRequestAddTwitter(
        @Query("type") type: String,
        @Query("name_on_sns") nameOnSns: String
    ) : ResponseBody

    /**
     * SNS 추가 요청
     */
    @POST("twitters/requests")
    suspend fun requsetAddTwitter(@Body payload: RequestAddTwitterPayload) : ResponseBody

    /**
     * 트윗 번역 삭제
     */
    @DELETE("twitters/{twitter_id}/{tweet_id}/{translation_id}")
    suspend fun deleteTranslation(
        @Path("twitter_id") twitterId: Long,
        @Path("tweet_id") tweetId: Long,
        @Path("translation_id") translationId: Long

    ): ResponseBody

    /**
     * 지정한 Tweet의 번역상세 정보를 반환한다.
     *
     * @param twitterId 트위터 id
     * @param tweetId 트윗 id
     * @param langId 우선 순위가 될 언어.
     */
    @GET("twitters/{twitter_id}/{tweet_id}?tr_langs=Y")
    suspend fun getTweetDetail(
        @Path("twitter_id") twitterId: Long,
        @Path("tweet_id") tweetId: Long,
        @Query("lang_id") langId: Int?
    ): ResponseBody

    /**
     * This overload uses the tweets/ path and needs no twitterId. Both detail overloads fix
     * tr_langs=Y and drop lang_id when langId is null.
     */
    @GET("tweets/{tweet_id}?tr_langs=Y")
    suspend fun getTweetDetail(
        @Path("tweet_id") tweetId: Long,
        @Query("lang_id") langId: Int?
    ): ResponseBody

    /**
     * 지정한 Twitter의 tweets를 반환한다.
     *
     * @param langId 번역상태를 표시할 언어 id
     */
    @GET("twitters/{twitter_id}?tr_langs=Y")
    suspend fun getTweets(
        @Path("twitter_id") twitterId: Long,
        @Query("lang_id") langId: Int?,
        @Query("before_id") beforeId: String) : ResponseBody

    /**
     * langId is non-null here, so lang_id is always sent, unlike in getTweets.
     */
    @GET("twitters")
    suspend fun getItems(
        @Query("lang_id") langId: Int,
        @Query("before_id") beforeId: String) : ResponseBody

    /**
     * 트위터 Follow 취소
     */
    @DELETE("twitters/{twitter_id}/follow")
    suspend fun unfollow(@Path("twitter_id") twitterId: Long) : ResponseBody

    /**
     * Twitter Follow
     */
    @POST("twitters/{twitter_id}/follow")
    suspend fun follow(@Path("twitter_id") twitterId: Long) : ResponseBody

    /**
     * This is the only typed Response in this interface, so the caller must check the status.
     */
    @GET("twitters/{twitter_id}/ranking")
    suspend fun getDiscoveryRanking(@Path("twitter_id") twitterId: Long): Response<RankingResponse>
}
