/*
 * A single GET that returns the service information response.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.ServiceInfoResponse
import retrofit2.http.GET

interface ServiceApi {
    @GET("util/service/info")
    suspend fun getServiceInfo(): ServiceInfoResponse
}
