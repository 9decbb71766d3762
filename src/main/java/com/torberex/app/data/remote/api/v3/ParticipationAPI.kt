/*
 * Declares two calls on the same assign path. GET pages through requests already assigned, and
 * POST with no body asks for more and returns the same list type.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.TypedItem
import com.torberex.core.data.remote.model.request.Request
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ParticipationAPI {

    @GET("m/participation/assign")
    suspend fun getAssignedRequest(
        @Query("before_ids") beforeIds: String,
        @Query("cnt") countPerPage: Int = 20
    ): ListResponse<TypedItem<Request>>

    @POST("m/participation/assign")
    suspend fun assignMoreRequest(): ListResponse<TypedItem<Request>>
}
