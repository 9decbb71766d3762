/*
 * Loads one ProTranslateRequest by id and returns the HTTP Response, so callers check for success
 * themselves.
 */
package com.torberex.app.network.api.v3

import com.torberex.app.network.model.translate.pro.ProTranslateRequest
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ProTranslateAPI {

    @GET("tr/pro/{id}")
    suspend fun getProTranslate(
        @Path("id") id: Long
    ): Response<ProTranslateRequest>
}
