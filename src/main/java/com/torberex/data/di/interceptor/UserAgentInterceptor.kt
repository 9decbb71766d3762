/*
 * Sets three headers on each request before passing it on: the language id from the injected
 * lambda, read fresh on every call, the device model, and the system http.agent value with a
 * suffix.
 */
package com.torberex.data.di.interceptor

import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * interceptor class for adding user agent and device model, and add Applanguage to cookie
 */
class UserAgentInterceptor(
    private val getSystemLanguageId: () -> Int
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        // header() replaces any earlier value, so a Cookie set elsewhere is dropped; the model is
        // cut to 20 characters.
        val request: Request = original.newBuilder()
            .header("Cookie", "lang_id=${getSystemLanguageId()}")
            .header("Model", (Build.MODEL ?: "Unknown Model").take(20))
            .header("User-Agent", System.getProperty("http.agent") + " Torberex")
            .build()
        return chain.proceed(request)
    }
}
