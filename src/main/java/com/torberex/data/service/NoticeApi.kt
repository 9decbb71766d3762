/*
 * Declares one Retrofit GET that returns notice entries filtered by a language id query.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.NoticeInfoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface NoticeApi {

    @GET("1.3/notice-info")
    suspend fun getNoticeInfos(
        @Query("lang_id") languageId: Int,
    ): List<NoticeInfoResponse>
}
