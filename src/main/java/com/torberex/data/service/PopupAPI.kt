/*
 * Declares one paged GET for popup items, keyed by a language id and an optional cursor id that
 * Retrofit omits when null.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.PopupItemResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PopupAPI {

    @GET("1.3/popup")
    suspend fun getPopUpItemList(
        @Query("lang_id") systemLangId: Int,
        @Query("before_id") beforeId: String?
    ): PagingResponse<PopupItemResponse>

}
