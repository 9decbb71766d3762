/*
 * Declares one paged GET of point history.
 */
package com.torberex.app.data.remote.api.v3

import com.torberex.core.data.remote.model.PointHistory
import retrofit2.http.GET
import retrofit2.http.Query

interface PointAPI {
    @GET("points/histories")
    suspend fun getPointsHistory(
        @Query("per_page") perPage: Int = 20,
        @Query("page") pageNumber: Int
    ): List<PointHistory>
}
