/*
 * Declares the point purchase calls: listing products, paging through history, creating an order
 * for a product, and confirming purchases through two consume overloads.
 */
package com.torberex.data.remote.v3

import com.torberex.data.model.remote.point.PointHistoryResponse
import com.torberex.data.model.remote.point.PointOrderResponse
import com.torberex.data.model.remote.point.PointProductResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PointsApiV3 {

    /**
     * billing defaults to "alipay" when the caller passes nothing.
     */
    @GET("points/buy")
    suspend fun getPointProducts(
        @Query("billing") billing: String = "alipay"
    ): List<PointProductResponse>

    @GET("points/histories")
    suspend fun getPointsHistory(
        @Query("per_page") perPage: Int,
        @Query("page") pageNumber: Int
    ): List<PointHistoryResponse>

    @FormUrlEncoded
    @POST("points/buy/{point_id}")
    suspend fun getPointOrder(
        @Path("point_id") pointId: Long,
        @Field("billing") billingType: String,
    ): PointOrderResponse

    /**
     * Both consume overloads send a caller-built map as form fields. This one targets a known
     * order id, and the other posts to the fixed points/buy/iap/play route.
     */
    @FormUrlEncoded
    @POST("points/orders/{order_id}")
    suspend fun consume(
        @Path("order_id") orderId: Long,
        @FieldMap params: Map<String, String>,
    )

    @FormUrlEncoded
    @POST("points/buy/iap/play")
    suspend fun consume(
        @FieldMap params: Map<String, String>,
    )
}
