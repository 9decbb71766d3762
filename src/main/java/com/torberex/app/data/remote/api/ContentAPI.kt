/*
 * Declares the Retrofit calls for contents, their cuts, likes, comments and curators. Most return
 * a Call of raw ResponseBody that the caller must run and parse. getContents and the curator
 * follow calls suspend and return parsed Responses. Comment endpoints are generic: category and
 * key1 name the parent, and an optional key2 picks a nested item, with an overload for each shape.
 */
package com.torberex.app.data.remote.api

import com.torberex.core.data.remote.model.CuratorFollowResponse
import content.ContentList
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentAPI {

    /**
     * Same request as getContents, but as a Call of raw body. Null torberex_pick and curator_id
     * are left out of the query, and count defaults to 20.
     */
    @GET("contents")
    fun getContentsLegacy(
            @Query("lang_id") langId: Int,
            @Query("before_id") beforeId: String,
            @Query("torberex_pick") torberexPick: String? = null,
            @Query("curator_id") curatorId: Long? = null,
            @Query("count") count: Int = 20
    ): Call<ResponseBody>

    @GET("contents")
    suspend fun getContents(
            @Query("lang_id") langId: Int,
            @Query("before_id") beforeId: String,
            @Query("torberex_pick") torberexPick: String? = null,
            @Query("curator_id") curatorId: Long? = null,
            @Query("count") count: Int = 20
    ): Response<ContentList>

    @GET("contents/{content_id}")
    fun getContentDetail(
            @Path("content_id") contentId: Long,
            @Query("lang_id") langId: Int
    ): Call<ResponseBody>

    @GET("contents/{content_id}/{cut_id}")
    fun getContentCut(
            @Path("content_id") contentId: Long,
            @Path("cut_id") cutId: Long,
            @Query("lang_id") langId: Int
    ): Call<ResponseBody>

    /**
     * Like and unlike share a path and differ only by method: POST adds, DELETE removes.
     */
    @POST("contents/{content_id}/like")
    fun likeContent(
            @Path("content_id") contentId: Long
    ): Call<ResponseBody>

    @DELETE("contents/{content_id}/like")
    fun unlikeContent(
            @Path("content_id") contentId: Long
    ): Call<ResponseBody>

    /**
     * Cut likes also need the cut_tr_id segment, so all three ids form the path.
     */
    @POST("contents/{content_id}/{cut_id}/{cut_tr_id}/like")
    fun likeContentCut(
            @Path("content_id") contentId: Long,
            @Path("cut_id") cutId: Long,
            @Path("cut_tr_id") cutTrId: Long
    ): Call<ResponseBody>

    @DELETE("contents/{content_id}/{cut_id}/{cut_tr_id}/like")
    fun unlikeContentCut(
            @Path("content_id") contentId: Long,
            @Path("cut_id") cutId: Long,
            @Path("cut_tr_id") cutTrId: Long
    ): Call<ResponseBody>

    /**
     * With key2 the comments sit under category/key1/key2; the next overload drops key2 for
     * category/key1.
     */
    @GET("{category}/{key1}/{key2}/comments")
    fun getComments(
            @Path("category") category: String,
            @Path("key1") key1: Long,
            @Path("key2") key2: Long,
            @Query("before_id") beforeId: String
    ): Call<ResponseBody>

    @GET("{category}/{key1}/comments")
    fun getComments(
            @Path("category") category: String,
            @Path("key1") key1: Long,
            @Query("before_id") beforeId: String
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("{category}/{key1}/{key2}/comments")
    fun postComment(
            @Path("category") category: String,
            @Path("key1") key1: Long,
            @Path("key2") key2: Long,
            @Field("comment_content") comment: String
    ): Call<ResponseBody>

    /**
     * Multipart: the comment text goes as a RequestBody part and the file as its own part.
     * Retrofit skips a null file part, which leaves a text-only post.
     */
    @Multipart
    @POST("{category}/{key1}/{key2}/comments")
    fun postCommentWithFile(
            @Path("category") category: String,
            @Path("key1") key1: Long,
            @Path("key2") key2: Long,
            @Part("comment_content") comment: RequestBody,
            @Part file: MultipartBody.Part?
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("{category}/{key1}/comments")
    fun postComment(
            @Path("category") category: String,
            @Path("key1") key1: Long,
            @Field("comment_content") comment: String
    ): Call<ResponseBody>

    /**
     * The multipart counterpart of the form overload above; here the String comment_content part
     * goes through the configured converter.
     */
    @Multipart
    @POST("{category}/{key1}/comments")
    fun postComment(
            @Path("category") category: String,
            @Path("key1") key1: Long,
            @Part("comment_content") comment: String,
            @Part file: MultipartBody.Part?
    ): Call<ResponseBody>

    /**
     * Deletes by comment id under the same parent path used for posting.
     */
    @DELETE("{category}/{key1}/{key2}/comments/{commentId}")
    fun deleteComment(
            @Path("category") category: String,
            @Path("key1") key1: Long,
            @Path("key2") key2: Long,
            @Path("commentId") commentId: Long
    ): Call<ResponseBody>

    @DELETE("{category}/{key1}/comments/{commentId}")
    fun deleteComment(
            @Path("category") category: String,
            @Path("key1") key1: Long,
            @Path("commentId") commentId: Long
    ): Call<ResponseBody>

    /**
     * Curator
     * */
    @GET("curators/{curator_id}")
    fun getCurator(@Path("curator_id") curatorId: Long): Call<ResponseBody>

    /**
     * Follow and unfollow share a path, and both parse into CuratorFollowResponse.
     */
    @POST("curators/{curator_id}/follow")
    suspend fun followCurator(
            @Path("curator_id") curatorId: Long
    ): Response<CuratorFollowResponse>

    @DELETE("curators/{curator_id}/follow")
    suspend fun unFollowCurator(
            @Path("curator_id") curatorId: Long
    ): Response<CuratorFollowResponse>
}
