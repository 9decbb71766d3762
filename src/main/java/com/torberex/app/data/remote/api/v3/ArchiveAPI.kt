/*
 * Declares paged archive queries for participations and for requests. Each has a matching info
 * call that takes the same filters without the paging parameters.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.app.data.remote.model.ArchiveInfoResponse
import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.TypedItem
import com.torberex.core.data.remote.model.request.Request
import retrofit2.http.GET
import retrofit2.http.Query

interface ArchiveAPI {

    /**
     * Kotlin fills the defaults before Retrofit sees the call, so omitted arguments still send the
     * default category and cnt=20. A null status, selected or beforeIds is left out of the query.
     */
    @GET("m/archives/participation")
    suspend fun getArchiveParticipates(
        @Query("category") category: String = "__R",
        @Query("status") status: Char? = null,
        @Query("selected") selected: Char? = null,
        @Query("before_ids") beforeIds: String? = null,
        @Query("cnt") countPerPage: Int = 20
    ): ListResponse<TypedItem<Request>>

    @GET("m/archives/participation/info")
    suspend fun getArchiveParticipatesInfo(
        @Query("category") category: String,
        @Query("status") status: Char?,
        @Query("selected") selected: Char?
    ): ArchiveInfoResponse

    /**
     * Same as the participation query but without the selected filter, and category has no default
     * here.
     */
    @GET("m/archives/requests")
    suspend fun getArchiveRequests(
        @Query("category") category: String,
        @Query("status") status: Char? = null,
        @Query("before_ids") beforeIds: String? = null,
        @Query("cnt") countPerPage: Int = 20
    ): ListResponse<TypedItem<Request>>

    @GET("m/archives/requests/info")
    suspend fun getArchiveRequestsInfo(
        @Query("category") category: String,
        @Query("status") status: Char?
    ): ArchiveInfoResponse
}
