/*
 * Declares two suspend Retrofit calls, one for the feed and one for search.
 */
package com.torberex.app.network.api

import com.torberex.app.network.model.SnsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface FeedAPI {

    /**
     * The fixed query pairs in the annotation are sent on every call, and before_ids and lang_id
     * are added to them.
     */
    @GET("feeds?tr_langs=Y&detail=Y&rf_id=Y&pl=Y")
    suspend fun getFeeds(
        @Query("before_ids") beforeIds: String,
        @Query("lang_id") langId: Int,
    ): Response<SnsResponse>

    /**
     * Returning the body directly means a non-2xx reply throws instead of returning.
     */
    @GET("search")
    suspend fun search(
        @Query("q") query: String,
        @Query("lang_id") langId: Int,
        @Query("type") type: String,
        @Query("page") page: String
    ): ResponseBody

}
