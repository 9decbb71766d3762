/*
 * The path already carries detail=Y, and Retrofit appends lang_id and appstore as more query
 * parameters.
 */
package com.torberex.core.data.remote.api.v2

import com.torberex.core.data.remote.model.NewsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsAPI {

    @GET("news?detail=Y")
    suspend fun getNewsDetail(
        @Query("lang_id") langId: Int,
        @Query("appstore") appStore: String
    ): List<NewsResponse>
}
