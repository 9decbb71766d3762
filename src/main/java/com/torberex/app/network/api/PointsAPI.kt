/*
 * Retrofit endpoints for the point balance and point purchases. A purchase can fetch products for
 * a billing type and create an Order for a point id. It then reports the result as form fields,
 * either per order id or to points/buy/iap/play, and both reporting calls return a PointInfo.
 */
package com.torberex.app.network.api

import com.torberex.core.data.remote.model.PointInfo
import com.torberex.core.data.remote.model.payment.Order
import com.torberex.core.data.remote.model.payment.ProductPoint
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The points path is exposed twice, as a Call for callback code and as a suspend Response for
 * coroutines. The two requestOrderProcessing overloads are told apart only by whether an order id
 * comes first.
 */
interface PointsAPI {

    /**
     * 포인트 정보
     */
    @GET("points")
    fun getPoints(): Call<PointInfo>

    /**
     * 포인트 정보
     */
    @GET("points")
    suspend fun getPointInfo(): Response<PointInfo>

    /**
     * point 충전 상품리스트
     */
    @GET("points/buy")
    suspend fun getPointProducts(@Query("billing") billing: String): Response<List<ProductPoint>>

    /**
     * 포인트 충전 ORDER 생성
     *
     * @param pointId 포인트 ID
     */
    @FormUrlEncoded
    @POST("points/buy/{point_id}")
    suspend fun makeOrder(
        @Path("point_id") pointId: Long,
        @Field("billing") billingType: String
    ): Response<Order>

    /**
     * 충전 결과를 서버에 전달
     */
    @FormUrlEncoded
    @POST("points/orders/{order_id}")
    suspend fun requestOrderProcessing(
        @Path("order_id") orderId: Long,
        @FieldMap params: Map<String, String>
    ): Response<PointInfo>

    /**
     * 포인트 충전 ORDER 생성 (GOOGLE)
     */
    @FormUrlEncoded
    @POST("points/buy/iap/play")
    suspend fun requestOrderProcessing(@FieldMap params: Map<String, String>): Response<PointInfo>
}
