/*
 * Store endpoints covering product lists and detail, categories, price calculation, domestic and
 * overseas orders with history, product Q&A, and per-translation likes, reports and edits.
 * Translation entries nest as products/{id}/{subId}/{tredId}, so they are addressed by three ids.
 * addTranslationLike and deleteTranslationLike use the same route with POST and DELETE, and both
 * decode a TranslationLikeResponse. Paged lists take a before_id cursor and return a
 * PagingResponse.
 */
package com.torberex.data.remote

import com.torberex.data.model.remote.PagingResponse
import com.torberex.data.model.remote.payload.CutTranslationPayload
import com.torberex.data.model.remote.store.CalculatedPriceResponse
import com.torberex.data.model.remote.store.ProductCutResponse
import com.torberex.data.model.remote.store.SimpleStoreItemListResponse
import com.torberex.data.model.remote.store.StoreDonorRankingWrapperResponse
import com.torberex.data.model.remote.store.StoreInquiryResponse
import com.torberex.data.model.remote.store.StoreItemCategoryResponse
import com.torberex.data.model.remote.store.StoreItemDetailResponse
import com.torberex.data.model.remote.store.StoreItemsPagingResponse
import com.torberex.data.model.remote.store.StoreOrderDetailResponse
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

interface StoreApi {
    /**
     * detail and priority go out as "y" and "Y" unless overridden, and a null countryId or
     * categoryId is dropped. Omitting both therefore sends only lang_id, page, detail and
     * priority.
     */
    @GET("products")
    suspend fun getProducts(
        @Query("lang_id") langId: Int,
        @Query("page") page: String,
        @Query("country_id") countryId: Int? = null,
        @Query("category_id") categoryId: Int? = null,
        @Query("detail") detail: String = "y",
        @Query("priority") priority: String = "Y"
    ): StoreItemsPagingResponse

    /**
     * basic=Y is fixed in the relative URL, and Retrofit appends lang_id after it. For langId 3
     * this gives products?basic=Y&lang_id=3.
     */
    @GET("products?basic=Y")
    suspend fun getSimpleProductList(
        @Query("lang_id") langId: Int
    ): SimpleStoreItemListResponse

    // 제품에 대한 상세 정보 조회
    @GET("products/{productId}")
    suspend fun getProductDetails(
        @Path("productId") productId: Int,
        @Query("lang_id") langId: Int? = null
    ): StoreItemDetailResponse

    @GET("products/categories")
    suspend fun getCategories(
        @Query("lang_id") langId: Int
    ): List<StoreItemCategoryResponse>

    /**
     * Both order methods take their order data as a free form map, so the caller sets every field
     * name. The two methods differ only in route and response type.
     */
    @FormUrlEncoded
    @POST("products/{productId}/order")
    suspend fun orderProduct(
        @Path("productId") productId: Int,
        @FieldMap params: Map<String, String>
    ): StorePurchasedItemResponse

    @FormUrlEncoded
    @POST("products/{productId}/overseas-order")
    suspend fun orderOverseasProduct(
        @Path("productId") productId: Int,
        @FieldMap params: Map<String, String>
    ): StorePurchasedOverseasItemResponse

    /**
     * before_id is a non-null String, so every call sends a cursor, and count defaults to 20.
     */
    @GET("products/orders")
    suspend fun getStoreOrderHistories(
        @Query("before_id") beforeId: String,
        @Query("count") count: Long = 20
    ): PagingResponse<StorePurchasedItemResponse>

    @GET("products/orders/{orderId}")
    suspend fun getOrderDetail(
        @Path("orderId") orderId: Long
    ): StoreOrderDetailResponse

    /**
     * 특정 문장 수정
     * */
    @POST("{itemType}/{id}/{subId}")
    suspend fun submitCutTranslation(
        @Path("itemType") itemType: String = "products",
        @Path("id") productId: Int,
        @Path("subId") cutId: Int,
        @Body translatePayload: CutTranslationPayload
    )

    @FormUrlEncoded
    @POST("products/qna")
    suspend fun sendProductInquiry(
        @Field("product_id") productId: Int,
        @Field("content") content: String
    )

    /**
     * Cursor paging follows the same pattern as order history, and before_id is required here as
     * well.
     */
    @GET("products/qna")
    suspend fun getInquires(
        @Query("before_id") beforeId: String,
    ): PagingResponse<StoreInquiryResponse>

    /**
     * 좋아요
     * */
    @POST("products/{id}/{subId}/{tredId}/like")
    suspend fun addTranslationLike(
        @Path("id") id: Int,
        @Path("subId") subId: Int,
        @Path("tredId") tredId: Int
    ): TranslationLikeResponse

    /**
     * countryId has no default, so every caller must pass it, but a null value is still left out
     * of the query.
     */
    @GET("products/{productId}/calculate")
    suspend fun calculatePrice(
        @Path("productId") productId: Int,
        @Query("quantity") quantity: Int,
        @Query("country_id") countryId: Int?,
    ): CalculatedPriceResponse

    /**
     * 좋아요 취소
     * */
    @DELETE("products/{id}/{subId}/{tredId}/like")
    suspend fun deleteTranslationLike(
        @Path("id") id: Int,
        @Path("subId") subId: Int,
        @Path("tredId") tredId: Int
    ): TranslationLikeResponse

    /**
     * 신고
     * */
    @FormUrlEncoded
    @POST("products/{id}/{subId}/{tredId}/report")
    suspend fun reportCutTranslation(
        @Path("id") id: Int,
        @Path("subId") subId: Int,
        @Path("tredId") tredId: Int,
        @Field("reason_id") reasonId: Int
    ): TranslationReportResponse

    /**
     * 특정 제품의 도네이터들.
     * */
    @GET("products/{productId}/donor_rank")
    suspend fun getDonorRank(
        @Path("productId") productId: Int,
    ): StoreDonorRankingWrapperResponse

    /**
     * This reads the same products/{id}/{subId} resource that submitCutTranslation posts to with
     * its default itemType, and lang_id is required here.
     */
    @GET("products/{id}/{subId}")
    suspend fun getProductsCutWithLangId(
        @Path("id") productId: Int,
        @Path("subId") cutId: Int,
        @Query("lang_id") langId: Int,
    ): ProductCutResponse
}
