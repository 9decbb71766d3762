package com.torberex.app.network.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The response is a raw body, so callers parse the short link themselves.
 */
interface CommonAPI {
    /**
     * 입력한 링크를 단축 플리토 링크로 인코딩해서 반환한다.
     */
    @GET("util/short_torberex")
    fun getShortUrl(@Query("url") url: String): Call<ResponseBody>
}
