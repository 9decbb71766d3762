/*
 * Declares one GET that loads a pro translation request by id, wrapped in Response so errors come
 * back as a status.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.app.data.remote.model.translate.pro.ProTranslateRequest
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface ProTranslateAPI {
    @GET("tr/pro/{id}")
    suspend fun getProTranslate(
        @Path("id") id: Long
    ): Response<ProTranslateRequest>
}
