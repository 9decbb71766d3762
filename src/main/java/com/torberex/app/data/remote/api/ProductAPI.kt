/*
 * Retrofit interface for product catalog, donor ranking, ordering, order history, Q&A, category
 * and payment calculation requests, with each path resolved against the base URL of the Retrofit
 * instance that creates it. Methods that return a model or a raw ResponseBody hand back only the
 * body and throw on a non-2xx status. Those that return Response let the caller check the status
 * itself. Several calls return ResponseBody, so callers must parse those.
 */
package com.torberex.app.data.remote.api

import com.torberex.app.data.remote.model.Product
import com.torberex.app.data.remote.model.ProductCategory
import com.torberex.app.data.remote.model.ProductOrder
import com.torberex.app.data.remote.model.store.DonorRankResponse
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

    @GET("products/{productId}")
    suspend fun getProduct(@Path("productId")productId: Long,
                           @Query("lang_id")langId: Int?): Product

    /**
     * This overload adds a second path segment and is chosen by argument count, so getProduct(5,
     * 2, null) requests products/5/2 and drops lang_id, because Retrofit omits null query values.
     */
    @GET("products/{id}/{subId}")
    suspend fun getProduct(@Path("id")id: Long,
                           @Path("subId")subId: Long,
                           @Query("lang_id")langId: Int?): ResponseBody

    @GET("products/{productId}/donor_rank")
    suspend fun getDonorRank(@Path("productId")productId: Long)
            : DonorRankResponse

    @FormUrlEncoded
    @POST("products/{productId}/order")
    suspend fun orderProduct(@Path("productId")productId: Long,
                             @FieldMap params:  Map<String, String>
                                    )
            : ProductOrder

    /**
     * When only langId and page are given, the request carries detail=y and priority=Y, and the
     * null country and category filters are left out of the query.
     */
    @GET("products")
    suspend fun getProducts(
        @Query("lang_id")langId: Int,
        @Query("page")page: String,
        @Query("country_id")countryId: Long? = null,
        @Query("category_id")categoryId: Long? = null,
        @Query("detail")detail: String = "y",
        @Query("priority")priority: String = "Y"
    ): ResponseBody

    @GET("products?basic=Y")
    suspend fun getQAItems(@Query("lang_id")langId: Int): ResponseBody

    @GET("products/orders")
    suspend fun getProductOrders(
        @Query("before_id")beforeId: String,
        @Query("count")count: Long = 20
    ): ListResponse<ProductOrder>

    @GET("products/orders/{orderId}")
    suspend fun getOrder(@Path("orderId")orderId: Long): Response<ProductOrder>

    @FormUrlEncoded
    @POST("products/qna")
    suspend fun askQNA(@Field("product_id")productId: Long,
                       @Field("content")content: String
    ): ResponseBody

    @GET("products/qna")
    suspend fun getQNA(@Query("before_id")beforeId: String): ResponseBody

    @GET("products/categories")
    suspend fun getCategories(@Query("lang_id")langId: Int)
            : Response<List<ProductCategory>>

    @GET("products/{productId}/calculate")
    suspend fun calculatePayment(@Path("productId")productId: Long,
                                 @Query("quantity")quantity: Int,
                                 @Query("country_id")countryId: Long?)
            : Response<ResponseBody>
}
