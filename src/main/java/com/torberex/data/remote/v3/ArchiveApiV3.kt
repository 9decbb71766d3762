/*
 * Declares archive endpoints in two pairs, participation and requests. Each pair has a count call
 * and a paged history call that take the same category and status filters, and the participation
 * calls also accept selected.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.archive.ArchiveFeedResponse
import com.torberex.data.model.remote.archive.ArchivesSizeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ArchiveApiV3 {

    @GET("m/archives/participation/info")
    suspend fun getParticipationCount(
        @Query("category") category: String,
        @Query("status") status: String? = null,
        @Query("selected") selected: String? = null,
    ): ArchivesSizeResponse

    @GET("m/archives/requests/info")
    suspend fun getRequestCount(
        @Query("category") category: String,
        @Query("status") status: String? = null
    ): ArchivesSizeResponse

    /**
     * Null status, selected and beforeIds are omitted from the query, and cnt is sent as 20 unless
     * the caller passes another value.
     */
    @GET("m/archives/participation")
    suspend fun getParticipationHistory(
        @Query("category") category: String,
        @Query("status") status: String? = null,
        @Query("selected") selected: String? = null,
        @Query("before_ids") beforeIds: String? = null,
        @Query("cnt") countPerPage: Int = 20
    ): PagingResponse<ArchiveFeedResponse>

    /**
     * Uses the same paging parameters as getParticipationHistory, but without selected.
     */
    @GET("m/archives/requests")
    suspend fun getRequestHistory(
        @Query("category") category: String,
        @Query("status") status: String? = null,
        @Query("before_ids") beforeIds: String? = null,
        @Query("cnt") countPerPage: Int = 20
    ): PagingResponse<ArchiveFeedResponse>

}
