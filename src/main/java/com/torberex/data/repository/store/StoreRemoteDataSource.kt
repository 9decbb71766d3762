/*
 * Declares the remote store calls: item and category listing, item details and donor rankings,
 * order and inquiry histories, pricing and purchases, product inquiries, and cut translations with
 * their likes and reports. Most methods are suspend calls returning domain entities.
 * sendProductInquiry and submitCutTranslation return nothing, and submitCutTranslation alone takes
 * a data-layer CutTranslationPayload rather than plain values.
 */
package com.torberex.data.repository.store

import com.torberex.data.model.remote.payload.CutTranslationPayload
import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.model.store.CutTranslationLikeResultEntity
import com.torberex.domain.model.store.MediaryBankInfoEntity
import com.torberex.domain.model.store.OverseasOrderInfoEntity
import com.torberex.domain.model.store.PurchasePriceEntity
import com.torberex.domain.model.store.ReportResultEntity
import com.torberex.domain.model.store.SimpleStoreItemEntity
import com.torberex.domain.model.store.StoreDonorRankingsEntity
import com.torberex.domain.model.store.StoreInquiryHistoryEntity
import com.torberex.domain.model.store.StoreItemCategoryEntity
import com.torberex.domain.model.store.StoreItemDetailsEntity
import com.torberex.domain.model.store.StoreItemEntity
import com.torberex.domain.model.store.StoreOrderDetailEntity
import com.torberex.domain.model.store.StoreOrderHistoryEntity
import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.domain.model.store.StorePurchasedOverseasItemEntity

interface StoreRemoteDataSource {

    /**
     * categoryId is nullable while the other three arguments are required. Paging here is by an
     * Int page, unlike the histories below, which page by a nullable String key.
     */
    suspend fun getItems(
        systemLangId: Int,
        page: Int,
        userCountryId: Int,
        categoryId: Int?
    ): List<StoreItemEntity>

    suspend fun getCategories(systemLangId: Int): List<StoreItemCategoryEntity>

    suspend fun getItemDetails(
        id: Int,
        systemLangId: Int,
    ): StoreItemDetailsEntity

    suspend fun getDonorRankings(
        id: Int,
    ): StoreDonorRankingsEntity

    /**
     * nextKey is nullable, so a request can be made without a key; getInquiries pages the same
     * way.
     */
    suspend fun getStoreOrderHistories(
        nextKey: String?,
    ): StoreOrderHistoryEntity

    /**
     * orderId is a Long, while the product and item ids elsewhere in this contract are Int.
     */
    suspend fun getStoreOrderDetails(
        orderId: Long,
    ): StoreOrderDetailEntity

    /**
     * countryId is nullable here, although getItems requires a non-null userCountryId.
     */
    suspend fun getPurchasePrice(
        productId: Int,
        quantity: Int,
        countryId: Int?
    ) : PurchasePriceEntity

    suspend fun purchaseItem(
        productId: Int,
        params: Map<String, String>
    ): StorePurchasedItemEntity

    /**
     * Takes the same arguments as purchaseItem plus a list of MediaryBankInfoEntity, and returns a
     * different result type.
     */
    suspend fun purchaseOverseasItem(
        productId: Int,
        params: Map<String, String>,
        mediaryBankInfos: List<MediaryBankInfoEntity>
    ): StorePurchasedOverseasItemEntity

    suspend fun getSimpleProductList(
        systemLangId: Int
    ): List<SimpleStoreItemEntity>

    suspend fun getInquiries(
        nextKey: String?
    ): StoreInquiryHistoryEntity

    suspend fun sendProductInquiry(
        productId: Int,
        inquiry: String,
    )

    suspend fun getProductsCutTranslationsWithLangId(
        productId: Int,
        cutId: Int,
        langId: Int
    ): List<CutTranslationEntity>

    suspend fun submitCutTranslation(
        productId: Int,
        cutId: Int,
        payload: CutTranslationPayload
    )

    /**
     * Adding and deleting a like take the same three ids and return the same result type.
     */
    suspend fun addCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResultEntity


    suspend fun deleteCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResultEntity

    /**
     * The report is aimed at one translation within a cut of a product, identified by three ids
     * plus a reasonId.
     */
    suspend fun reportCutTranslation(
        productId: Int,
        cutId: Int,
        translationId: Int,
        reasonId: Int
    ): ReportResultEntity


    suspend fun getLatestOverseasProductInfo(
        productId: Int
    ): OverseasOrderInfoEntity
}
