/*
 * Retrofit interface for archived requests, split into requests and participation. Each has a
 * paged list call and an info call with the same filters. List calls page by sending the ids that
 * came before, and they return the parsed ListResponse directly. Info calls wrap ArchiveInfo in a
 * Retrofit Response, so the caller checks the status code. Null filter values are left out of the
 * query.
 */
package com.torberex.app.network.api.v3

import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.TypedItem
import com.torberex.core.data.remote.model.request.ArchiveInfo
import com.torberex.core.data.remote.model.request.Request

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ArchiveAPI {

    /**
     * Pages by before_ids with 20 items per page by default; a null status or before_ids drops
     * that filter from the query.
     */
    @GET("m/archives/requests")
    suspend fun getArchiveRequests(
        @Query("category")
        category: String,
        @Query("status")
        status: Char? = null,
        @Query("before_ids")
        beforeIds: String? = null,
        @Query("cnt")
        countPerPage: Int = 20,
    ): ListResponse<TypedItem<Request>>

    /**
     * Takes the same category and status filters as getArchiveRequests, but returns summary info
     * instead of items.
     */
    @GET("m/archives/requests/info")
    suspend fun getArchiveRequestsInfo(
        @Query("category")
        category: String,
        @Query("status")
        status: Char?,
    ): Response<ArchiveInfo>

    /**
     * Adds a selected filter to the request filters. The category defaults to __R, and null
     * status, selected or before_ids are left out.
     */
    @GET("m/archives/participation")
    suspend fun getArchiveParticipates(
        @Query("category")
        category: String = "__R",
        @Query("status")
        status: Char? = null,
        @Query("selected")
        selected: Char? = null,
        @Query("before_ids")
        beforeIds: String? = null,
        @Query("cnt")
        countPerPage: Int = 20,
    ): ListResponse<TypedItem<Request>>

    /**
     * The info call for participation; its status and selected must be passed explicitly, but may
     * be null.
     */
    @GET("m/archives/participation/info")
    suspend fun getArchiveParticipatesInfo(
        @Query("category")
        category: String,
        @Query("status")
        status: Char?,
        @Query("selected")
        selected: Char?,
    ): Response<ArchiveInfo>
}
