/*
 * Retrofit suspend calls for tweet listings and details, SNS account requests and votes,
 * following, comment reports, translation deletion and rankings. Most return a raw ResponseBody:
 * the caller parses it, and a non-2xx status throws. reportComment and getDiscoveryRanking return
 * Response instead, so their HTTP errors come back as values. Paired actions such as follow and
 * unfollow, or vote and unvote, share one path and differ only in POST versus DELETE.
 */
package com.torberex.app.data.remote.api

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

interface TweetAPI {

    /**
     * The fixed tr_langs=Y stays in the URL and lang_id is appended after it. A null langId leaves
     * only tr_langs.
     */
    @GET("tweets/{tweet_id}?tr_langs=Y")
    suspend fun getTweetDetail(
        @Path("tweet_id") tweetId: Long,
        @Query("lang_id") langId: Int?
    ): ResponseBody

    /**
     * A null langId or beforeId drops that query parameter, unlike getItems, whose before_id is
     * always sent.
     */
    @GET("twitters/{twitter_id}?tr_langs=Y")
    suspend fun getTweets(
        @Path("twitter_id") twitterId: Long,
        @Query("lang_id") langId: Int?,
        @Query("before_id") beforeId: String?
    ): ResponseBody

    /**
     * This overload is picked by passing two ids and reads the tweet under its twitter path rather
     * than the top-level tweets path.
     */
    @GET("twitters/{twitter_id}/{tweet_id}?tr_langs=Y")
    suspend fun getTweetDetail(
        @Path("twitter_id") twitterId: Long,
        @Path("tweet_id") tweetId: Long,
        @Query("lang_id") langId: Int?
    ): ResponseBody

    @GET("twitters/requests/{request_id}")
    suspend fun getSNSRequests(@Path("request_id") requestId: Long): ResponseBody

    @GET("twitters/requests/preview")
    suspend fun getRequestAddTwitter(
        @Query("type") type: String,
        @Query("name_on_sns") nameOnSns: String
    ): ResponseBody

    /**
     * The Retrofit converter serializes the payload as the request body, rather than sending it as
     * form fields.
     */
    @POST("twitters/requests")
    suspend fun requsetAddTwitter(@Body payload: RequestAddTwitterPayload): ResponseBody

    @POST("twitters/requests/{request_id}")
    suspend fun voteSNSRequest(@Path("request_id") requestId : Long): ResponseBody

    @DELETE("twitters/requests/{request_id}")
    suspend fun unvoteSNSRequest(@Path("request_id") requestId: Long): ResponseBody

    @GET("twitters/{twitter_id}/profile")
    suspend fun getTwitterProfile(@Path("twitter_id") twitterId: Long): ResponseBody

    @POST("twitters/{twitter_id}/follow")
    suspend fun follow(@Path("twitter_id") twitterId: Long): ResponseBody

    @DELETE("twitters/{twitter_id}/follow")
    suspend fun unfollow(@Path("twitter_id")twitterId: Long): ResponseBody

    @POST("twitters/{twitter_id}/{tweet_id}/comments/{comment_id}/report")
    suspend fun reportComment(
        @Path("twitter_id") twitterId: Long,
        @Path("tweet_id") tweetId: Long,
        @Path("comment_id") commentId: Long
    ): Response<Unit>

    @DELETE("twitters/{twitter_id}/{tweet_id}/{translation_id}")
    suspend fun deleteTranslation(
        @Path("twitter_id") twitterId: Long,
        @Path("tweet_id") tweetId: Long,
        @Path("translation_id") translationId: Long
    ): ResponseBody

    @GET("twitters/{twitter_id}/ranking")
    suspend fun getDiscoveryRanking(@Path("twitter_id") twitterId: Long): Response<RankingResponse>

    @GET("twitters")
    suspend fun getItems(
        @Query("lang_id") langId: Int,
        @Query("before_id") beforeId: String
    ): ResponseBody
}
