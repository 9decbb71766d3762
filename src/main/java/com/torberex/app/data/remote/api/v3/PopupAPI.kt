/*
 * Declares one GET that lists popup items, using a non-null String before_id cursor that is always
 * sent.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.app.data.remote.model.PopupItemResponse
import com.torberex.core.data.remote.model.ListResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PopupAPI {

    @GET("popup")
    suspend fun getPopUpItemList(
        @Query("before_id") beforeId: String
    ): ListResponse<PopupItemResponse>
}
