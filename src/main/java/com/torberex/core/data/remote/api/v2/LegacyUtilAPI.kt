/*
 * Retrofit suspend endpoints for service info and a language set. getLangSet returns the raw
 * ResponseBody, which the caller must parse and close.
 */
package com.torberex.core.data.remote.api.v2

import com.torberex.core.data.remote.model.util.ServiceInfoResponse
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path

interface LegacyUtilAPI {

    @GET("util/service/info")
    suspend fun getServiceInfo(): ServiceInfoResponse

    @GET("util/lang_set/{langCode}")
    suspend fun getLangSet(
        @Path("langCode") langCode: String
    ): ResponseBody
}
