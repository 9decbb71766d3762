/*
 * OkHttp interceptor whose every call fails with IllegalStateException; it accepts its constructor
 * parameters but never reads them.
 */
package com.torberex.data.di.interceptor

import android.content.Context
import com.torberex.domain.preference.PreferenceStorage
import okhttp3.Interceptor
import okhttp3.Response

@Suppress("UNUSED_PARAMETER")
class ArcadeCardMockInterceptor(
    private val context: Context,
    private val preferenceStorage: PreferenceStorage
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // error() throws before chain.proceed is reached, so no request through this interceptor
        // gets a response.
        error("MockInterceptor is only meant for Testing Purposes")
    }
}
