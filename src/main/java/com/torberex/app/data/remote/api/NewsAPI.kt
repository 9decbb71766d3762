/*
 * Retrofit endpoints for news: a suspending detail listing per language returning the raw
 * response, and a Call fetching one item by id.
 */
package com.torberex.app.data.remote.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsAPI {

    /**
     * The fixed detail=Y query sits in the path, so Retrofit appends lang_id and appstore after
     * it.
     */
    @GET("news?detail=Y")
    suspend fun getNewsDetail(
        @Query("lang_id")langId: Int,
        @Query("appstore") appStore: String
    ): Response<ResponseBody>

    @GET("news/{news_id}")
    fun getNews(
        @Path("news_id")newsId: Long,
        @Query("lang_id")langId: Int
    ): Call<ResponseBody>
}
