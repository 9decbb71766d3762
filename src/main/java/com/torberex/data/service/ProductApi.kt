/*
 * Declares the store's Retrofit calls: products and categories, details and price calculation,
 * domestic and overseas orders, donor ranking, inquiries, order history, and translating product
 * cuts with likes and reports. Ids go in the URL path and options go in query strings. A regular
 * order posts a form field map, while an overseas order posts a payload object as the converted
 * body. Retrofit leaves nullable query parameters out of the URL when they are null.
 */
package com.torberex.data.service

import com.torberex.data.model.remote.payload.CutTranslationPayload
import com.torberex.data.model.remote.payload.OrderInfoPayload
import com.torberex.data.model.remote.store.CalculatedPriceResponse
import com.torberex.data.model.remote.store.OverseasOrderInfoResponse
import com.torberex.data.model.remote.store.ProductCutResponse
import com.torberex.data.model.remote.store.SimpleStoreItemListResponse
import com.torberex.data.model.remote.store.StoreDonorRankingWrapperResponse
import com.torberex.data.model.remote.store.StoreInquiryHistoryResponse
import com.torberex.data.model.remote.store.StoreItemCategoryResponse
import com.torberex.data.model.remote.store.StoreItemDetailResponse
import com.torberex.data.model.remote.store.StoreItemsPagingResponse
import com.torberex.data.model.remote.store.StoreOrderDetailResponse
import com.torberex.data.model.remote.store.StoreOrderHistoryResponse
import com.torberex.data.model.remote.store.StorePurchasedItemResponse
import com.torberex.data.model.remote.store.StorePurchasedOverseasItemResponse
import com.torberex.data.model.remote.store.TranslationLikeResponse
import com.torberex.data.model.remote.store.TranslationReportResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProductApi {

    /**
     * country_id and category_id are omitted when null, while detail and priority are sent as y
     * and Y unless the caller passes null. For example, getProducts(1, 2) requests
     * 1.2/products?lang_id=1&page=2&detail=y&priority=Y.
     */
    @GET("1.2/products")
    suspend fun getProducts(
        @Query("lang_id") langId: Int,
        @Query("page") page: Int,
        @Query("country_id") countryId: Int? = null,
        @Query("category_id") categoryId: Int? = null,
        @Query("detail") detail: String? = "y",
        @Query("priority") priority: String? = "Y"
    ): StoreItemsPagingResponse

    /**
     * basic=Y is part of the fixed URL, and lang_id is appended after it.
     */
    @GET("1.2/products?basic=Y")
    suspend fun getSimpleProductList(@Query("lang_id") langId: Int): SimpleStoreItemListResponse

    @GET("1.2/products/categories")
    suspend fun getCategories(
        @Query("lang_id") langId: Int,
    ): List<StoreItemCategoryResponse>

    @GET("1.2/products/{productId}")
    suspend fun getProductDetails(
        @Path("productId") productId: Int,
        @Query("lang_id") langId: Int? = null,
    ): StoreItemDetailResponse

    /**
     * countryId has no default, so callers must always pass it; a null value leaves country_id out
     * of the query.
     */
    @GET("1.2/products/{productId}/calculate")
    suspend fun calculatePrice(
        @Path("productId") productId: Int,
        @Query("quantity") quantity: Int,
        @Query("country_id") countryId: Int?,
    ): CalculatedPriceResponse

    /**
     * Each map entry becomes one form field, and the map type keeps keys and values non-null.
     */
    @FormUrlEncoded
    @POST("1.2/products/{productId}/order")
    suspend fun orderProduct(
        @Path("productId") productId: Int,
        @FieldMap params: Map<String, String>
    ): StorePurchasedItemResponse

    /**
     * Unlike orderProduct, this call has the configured converter write the payload as the request
     * body instead of sending form fields.
     */
    @POST("1.2/products/{productId}/overseas-order")
    suspend fun orderOverseasProduct(
        @Path("productId") productId: Int,
        @Body payload: OrderInfoPayload
    ): StorePurchasedOverseasItemResponse

    @GET("1.3/products/{productId}/overseas-order/latest")
    suspend fun getLatestOverseasProductInfo(
        @Path("productId") productId: Int,
    ): OverseasOrderInfoResponse

    @GET("1.2/products/orders/{orderId}")
    suspend fun getOrderDetail(
        @Path("orderId") orderId: Long,
    ): StoreOrderDetailResponse

    @GET("1.2/products/{productId}/donor_rank")
    suspend fun getDonorRank(
        @Path("productId") productId: Int,
    ): StoreDonorRankingWrapperResponse

    @FormUrlEncoded
    @POST("1.2/products/qna")
    suspend fun sendProductInquiry(
        @Field("product_id") productId: Int,
        @Field("content") content: String,
    )

    @GET("1.2/products/qna")
    suspend fun getInquires(
        @Query("before_id") beforeId: String?
    ): StoreInquiryHistoryResponse

    /**
     * Pages by a before_id cursor that is omitted when null, with 20 items per page by default.
     */
    @GET("1.2/products/orders")
    suspend fun getStoreOrderHistories(
        @Query("before_id") beforeId: String?,
        @Query("count") count: Long = 20
    ): StoreOrderHistoryResponse

    /**
     * This call has the same URL shape as submitCutTranslation and differs only in method.
     * getProductsCutWithLangId(5, 3, 1) is GET 1.2/products/5/3?lang_id=1, while the submit posts
     * its payload to 1.2/products/5/3.
     */
    @GET("1.2/products/{id}/{subId}")
    suspend fun getProductsCutWithLangId(
        @Path("id") productId: Int,
        @Path("subId") cutId: Int,
        @Query("lang_id") langId: Int
    ): ProductCutResponse

    @POST("1.2/products/{id}/{subId}")
    suspend fun submitCutTranslation(
        @Path("id") productId: Int,
        @Path("subId") cutId: Int,
        @Body translatePayload: CutTranslationPayload
    )

    /**
     * Adding and removing a like use one path and differ only by POST versus DELETE; both return a
     * TranslationLikeResponse.
     */
    @POST("1.2/products/{id}/{subId}/{tredId}/like")
    suspend fun addTranslationLike(
        @Path("id") id: Int,
        @Path("subId") subId: Int,
        @Path("tredId") tredId: Int
    ): TranslationLikeResponse

    @DELETE("1.2/products/{id}/{subId}/{tredId}/like")
    suspend fun deleteTranslationLike(
        @Path("id") id: Int,
        @Path("subId") subId: Int,
        @Path("tredId") tredId: Int
    ): TranslationLikeResponse

    /**
     * Reports the translation named by the three path ids, sending the reason as the form field
     * reason_id.
     */
    @FormUrlEncoded
    @POST("1.2/products/{id}/{subId}/{tredId}/report")
    suspend fun reportCutTranslation(
        @Path("id") id: Int,
        @Path("subId") subId: Int,
        @Path("tredId") tredId: Int,
        @Field("reason_id") reasonId: Int
    ): TranslationReportResponse
}
