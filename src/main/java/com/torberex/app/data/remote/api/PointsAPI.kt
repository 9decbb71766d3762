package com.torberex.app.data.remote.api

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
 * Point balance and purchase calls. getPoints and getPointInfo hit the same endpoint, one as a
 * Call and one as a suspend Response.
 */
interface PointsAPI {

    /**
     * Gets point information.
     *
     */
    @GET("points")
    fun getPoints(): Call<PointInfo>

    /**
     * Returns the Response itself, so callers check the status code rather than catching an
     * exception.
     */
    @GET("points")
    suspend fun getPointInfo() : Response<PointInfo>

    /**
     * Fetches point prices from the server.
     *
     * @param billing the billing type
     */
    @GET("points/buy")
    suspend fun getPointProducts(@Query("billing") billing: String)
            : Response<List<ProductPoint>>

    /**
     * Initiate an order for purchasing point products.
     *
     * @param billingType  The billing type
     * @param pointId point id
     */
    @FormUrlEncoded
    @POST("points/buy/{point_id}")
    suspend fun makeOrder(
        @Path("point_id") pointId: Long,
        @Field("billing") billingType: String
    ): Response<Order>


    /**
     * Posts the params map as form fields under the given order id; the overload below posts to
     * points/buy/iap/play with no order id.
     */
    @FormUrlEncoded
    @POST("points/orders/{order_id}")
    suspend fun requestOrderProcessing(
        @Path("order_id") orderId: Long,
        @FieldMap params: Map<String, String>
    ): Response<PointInfo>

    /**
     * Overload chosen only by its argument list: passing just the map selects this endpoint.
     */
    @FormUrlEncoded
    @POST("points/buy/iap/play")
    suspend fun requestOrderProcessing(
        @FieldMap params: Map<String, String>
    ): Response<PointInfo>

}
