/*
 * Declares calls for requests assigned to the user. A POST to m/participation/assign fetches newly
 * assigned requests, and a GET on the same path pages through them by before_ids, 20 per page by
 * default.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.archive.ArchiveFeedResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ParticipationApiV3 {

    @POST("m/participation/assign")
    suspend fun fetchNewlyAssignedRequests(): PagingResponse<ArchiveFeedResponse>

    @GET("m/participation/assign")
    suspend fun fetchAssignedRequests(
        @Query("before_ids") beforeIds: String,
        @Query("cnt") countPerPage: Int = 20,
    ): PagingResponse<ArchiveFeedResponse>
}
