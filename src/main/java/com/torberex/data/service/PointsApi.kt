/*
 * Declares Retrofit calls for points: paged history, the product list, ordering a product with a
 * billing type, and two consume overloads that post form fields either to a Play in-app path or to
 * one order.
 */
package com.torberex.data.service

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

interface PointsApi {

    @GET("1.3/points/histories")
    suspend fun getPointsHistory(
        @Query("per_page") perPage: Int,
        @Query("page") pageNumber: Int
    ): List<PointHistoryResponse>

    /**
     * Retrofit drops a null billing from the query.
     */
    @GET("1.3/points/buy")
    suspend fun getPointProducts(
        @Query("billing") billing: String? = null
    ): List<PointProductResponse>

    @FormUrlEncoded
    @POST("1.3/points/buy/{point_id}")
    suspend fun makeOrder(
        @Path("point_id") pointId: Long,
        @Field("billing") billingType: String
    ): PointOrderResponse

    @FormUrlEncoded
    @POST("1.3/points/buy/iap/play")
    suspend fun consume(
        @FieldMap params: Map<String, String>
    )

    /**
     * Kotlin picks this overload by its extra Long order id, which fills the path.
     */
    @FormUrlEncoded
    @POST("1.3/points/orders/{order_id}")
    suspend fun consume(
        @Path("order_id") orderId: Long,
        @FieldMap params: Map<String, String>
    )
}
