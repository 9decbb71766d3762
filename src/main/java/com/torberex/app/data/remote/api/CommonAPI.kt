/*
 * Requests a shortened URL; the url goes as a query parameter.
 */
package com.torberex.app.data.remote.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CommonAPI {

    @GET("util/short_torberex")
    fun getShortUrl(@Query("url") url: String): Call<ResponseBody>
}
