package com.torberex.app.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * detail=Y is fixed in the path and Retrofit appends the query arguments, giving for example
 * news?detail=Y&lang_id=1&appstore=x.
 */
interface NewsAPI {

    /**
     * 하나의 뉴스글을 반환 한다.
     *
     * @param langId 적용할 언어 Id
     * @param newsId 조회할 뉴스 Id
     */
    @GET("news/{news_id}")
    fun getNews(
        @Path("news_id") newsId: Long,
        @Query("lang_id") langId: Int
    ): Call<ResponseBody>

    /**
     * 뉴스(News&Event) 상세 조회
     */
    @GET("news?detail=Y")
    suspend fun getNewsDetail(@Query("lang_id") langId: Int, @Query("appstore") appStore: String) : Response<ResponseBody>

}
