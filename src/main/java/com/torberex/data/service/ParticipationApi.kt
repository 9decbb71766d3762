/*
 * Declares the assigned-request feed: a GET pages through it, and a POST to the same path returns
 * newly assigned items.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.archive.ArchiveFeedResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ParticipationApi {

    /**
     * A null beforeIds is left out of the query; cnt defaults to 20.
     */
    @GET("1.3/m/participation/assign")
    suspend fun fetchAssignedRequests(
        @Query("before_ids") beforeIds: String?,
        @Query("cnt") countPerPage: Int = 20
    ): PagingResponse<ArchiveFeedResponse>

    @POST("1.3/m/participation/assign")
    suspend fun fetchNewlyAssignedRequests(): PagingResponse<ArchiveFeedResponse>
}
