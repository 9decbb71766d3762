/*
 * Retrofit endpoints for the product store: listing and categories, single products, donor
 * ranking, ordering, order history, Q&A and a price calculation. Return types vary. Some give a
 * raw ResponseBody for the caller to parse, and some give a Response wrapper whose status the
 * caller checks. getProduct and orderProduct return the parsed body directly, so an HTTP error
 * there surfaces as an exception from the suspend call.
 */
package com.torberex.app.network.api

import com.torberex.app.network.model.Product
import com.torberex.app.network.model.ProductCategory
import com.torberex.app.network.model.ProductOrder
import com.torberex.core.data.remote.model.ListResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductAPI {

    @GET("products?basic=Y")
    suspend fun getQAItems(@Query("lang_id") langId: Int): ResponseBody

    /**
     * Retrofit leaves out null query values, so countryId and categoryId are sent only when set,
     * while detail and priority default to "y" and "Y".
     */
    @GET("products")
    suspend fun getProducts(
        @Query("lang_id") langId: Int,
        @Query("page") page: String,
        @Query("country_id") countryId: Long? = null,
        @Query("category_id") categoryId: Long? = null,
        @Query("detail") detail: String = "y",
        @Query("priority") priority: String = "Y"
    ): ResponseBody

    @GET("products/categories")
    suspend fun getCategories(@Query("lang_id")langId: Int): Response<List<ProductCategory>>

    @GET("products/{productId}/donor_rank")
    suspend fun getDonorRank(@Path("productId") productId: Long): ResponseBody

    @GET("products/{productId}")
    suspend fun getProduct(
        @Path("productId") productId: Long,
        @Query("lang_id") langId: Int?
    ): Product

    /**
     * This overload takes a second path segment and returns a raw ResponseBody, unlike the
     * single-id version.
     */
    @GET("products/{id}/{subId}")
    suspend fun getProduct(
        @Path("id") id: Long,
        @Path("subId") subId: Long,
        @Query("lang_id") langId: Int?
    ): ResponseBody

    @FormUrlEncoded
    @POST("products/{productId}/order")
    suspend fun orderProduct(
        @Path("productId") productId: Long,
        @FieldMap params: Map<String, String>
    ): ProductOrder

    /**
     * Paged by before_id, with 20 items per page unless count is given.
     */
    @GET("products/orders")
    suspend fun getProductOrders(
        @Query("before_id") beforeId: String,
        @Query("count") count: Long = 20L
    ): Response<ListResponse<ProductOrder>>

    @GET("products/orders/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: Long): Response<ProductOrder>

    @GET("products/qna")
    suspend fun getQNA(@Query("before_id") beforeId: String): ResponseBody

    @FormUrlEncoded
    @POST("products/qna")
    suspend fun askQNA(
        @Field("product_id") productId: Long,
        @Field("content") content: String
    ): ResponseBody

    /**
     * A null countryId leaves country_id out of the query.
     */
    @GET("products/{productId}/calculate")
    suspend fun calculatePayment(
        @Path("productId") productId: Long,
        @Query("quantity") quantity: Int,
        @Query("country_id") countryId: Long?
    ): Response<ResponseBody>
}
