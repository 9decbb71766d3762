/*
 * Retrofit interface for requests assigned to the user. A GET pages through the assignments
 * already made, and a POST to the same path asks for more to be assigned.
 */
package com.torberex.app.network.api.v3

import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.TypedItem
import com.torberex.core.data.remote.model.request.Request

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ParticipationAPI {

    /**
     * beforeIds is not nullable here, so it is always sent; cnt defaults to 20.
     */
    @GET("m/participation/assign")
    suspend fun getAssignedRequest(
        @Query("before_ids")
        beforeIds: String,
        @Query("cnt")
        countPerPage: Int = 20,
    ): ListResponse<TypedItem<Request>>

    /**
     * Takes no parameters and returns the updated list in the same shape as the GET.
     */
    @POST("m/participation/assign")
    suspend fun assignMoreRequest(): ListResponse<TypedItem<Request>>

}
