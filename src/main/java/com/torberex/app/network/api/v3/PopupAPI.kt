/*
 * Retrofit interface that pages popup items by before_id and returns them wrapped in a Retrofit
 * Response.
 */
package com.torberex.app.network.api.v3

import com.torberex.app.network.model.PopupItem
import com.torberex.core.data.remote.model.ListResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PopupAPI {

    @GET("popup")
    suspend fun getPopUpItemList(
        @Query("before_id")
        beforeId: String,
    ): Response<ListResponse<PopupItem>>
}
