package com.torberex.data.remote.v3

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.PopupItemResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Popup API
 */
interface PopupAPI {

    /**
     * 팝업 리스트 조회
     */
    @GET("popup")
    suspend fun getPopUpItemList(
        @Query("lang_id") systemLangId: Int,
        @Query("before_id") beforeId: String
    ): PagingResponse<PopupItemResponse>

}
