/*
 * Reads a user's participation and request archives. Each kind pairs an info call that returns
 * ArchivesSizeResponse with a list call that returns pages of ArchiveFeedResponse, using the same
 * category and status filters. Nullable filters are left out of the query when null.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.archive.ArchiveFeedResponse
import com.torberex.data.model.remote.archive.ArchivesSizeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ArchiveApi {

    @GET("1.3/m/archives/participation/info")
    suspend fun getParticipationCount(
        @Query("category") category: String,
        @Query("status") status: String? = null,
        @Query("selected") selected: String? = null
    ): ArchivesSizeResponse

    /**
     * Pages by before_ids and cnt: cnt defaults to 20 and is always sent, while before_ids is sent
     * only when non-null.
     */
    @GET("1.3/m/archives/participation")
    suspend fun getParticipationHistory(
        @Query("category") category: String,
        @Query("status") status: String? = null,
        @Query("selected") selected: String? = null,
        @Query("before_ids") beforeIds: String? = null,
        @Query("cnt") countPerPage: Int = 20,
    ): PagingResponse<ArchiveFeedResponse>

    /**
     * Unlike the participation count, this call takes no selected filter.
     */
    @GET("1.3/m/archives/requests/info")
    suspend fun getRequestCount(
        @Query("category") category: String,
        @Query("status") status: String? = null,
    ): ArchivesSizeResponse

    /**
     * Uses the same paging as participation history but without the selected filter.
     */
    @GET("1.3/m/archives/requests")
    suspend fun getRequestHistory(
        @Query("category") category: String,
        @Query("status") status: String? = null,
        @Query("before_ids") beforeIds: String? = null,
        @Query("cnt") countPerPage: Int = 20,
    ): PagingResponse<ArchiveFeedResponse>
}
