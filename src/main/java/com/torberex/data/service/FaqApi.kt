/*
 * Fetches the FAQ list for one language id, sent as the lang_id query.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.FaqResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface FaqApi {
    @GET("1.2/faqs")
    suspend fun getFaqs(
        @Query("lang_id") systemLanguageId: Int
    ): List<FaqResponse>
}
