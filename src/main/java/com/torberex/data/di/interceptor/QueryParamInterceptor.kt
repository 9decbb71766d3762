/*
 * OkHttp interceptor that adds os, v and store query parameters to each outgoing request's URL,
 * then passes the rebuilt request down the chain.
 */
package com.torberex.data.di.interceptor

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class QueryParamInterceptor(
    private val versionName: String,
    private val storeName: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        // addQueryParameter adds rather than replaces, so a URL that already has a v parameter
        // ends up with two v values.
        val newUrl: HttpUrl = request.url.newBuilder()
            .addQueryParameter("os", "a")
            .addQueryParameter("v", versionName)
            .addQueryParameter("store", storeName)
            .build()
        val newRequest: Request = request.newBuilder()
            .url(newUrl)
            .build()
        return chain.proceed(newRequest)
    }
}
