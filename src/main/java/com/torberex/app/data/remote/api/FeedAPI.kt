/*
 * Declares the Retrofit calls for the feed and search.
 */
package com.torberex.app.data.remote.api

import com.torberex.app.data.remote.model.SnsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedAPI {

    /**
     * The fixed flags in the URL stay, and Retrofit appends before_ids and lang_id after them.
     */
    @GET("feeds?tr_langs=Y&detail=Y&rf_id=Y&pl=Y")
    suspend fun getFeeds(
            @Query("before_ids") beforeIds: String,
            @Query("lang_id")langId: Int
    ): Response<SnsResponse>

    /**
     * Because the body is returned directly, a non-2xx status throws HttpException.
     */
    @GET("search")
    suspend fun search(
            @Query("q") query: String,
            @Query("lang_id")langId: Int,
            @Query("type") type: String,
            @Query("page") page: String
    ): ResponseBody
}
