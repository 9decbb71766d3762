/*
 * Reads point info and the paged point history.
 */
package com.torberex.app.network.api.v3

import com.torberex.core.data.remote.model.ListResponse
import com.torberex.core.data.remote.model.PointHistory
import com.torberex.core.data.remote.model.PointInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PointAPI {

    @GET("points")
    suspend fun getPoints(): Response<PointInfo>

    /**
     * Returns the body directly, so unlike getPoints an HTTP error throws. A null beforeId drops
     * the cursor, and orderType defaults to "update", which is always sent.
     */
    @GET("points/history")
    suspend fun getPointsHistory(
            @Query("before_id") beforeId: String? = null,
            @Query("order_type") orderType: String = "update"
    ): ListResponse<PointHistory>
}
